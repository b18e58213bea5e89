/*
 * Wraps a single info object with no default, so every caller must pass it.
 */
package com.global.live.ui.live.net.json

data class PrivilegeDetailDataJson(
    var info: PrivilegeDetailJson?,
)
