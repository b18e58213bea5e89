/*
 * Holds one nullable icon URL.
 */
package com.global.live.ui.live.net.json

data class IconJson(
        var icon_url: String?
)
