/*
 * Wraps one nullable content string, null when the field is absent.
 */
package com.global.live.ui.live.net.json

data class ContentJson(
    var content: String? = null,
)
