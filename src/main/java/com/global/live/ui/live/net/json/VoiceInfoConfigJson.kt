/*
 * Pairs an optional title with an optional list of content strings, both defaulting to null.
 */
package com.global.live.ui.live.net.json

data class VoiceInfoConfigJson(
        var title: String? = null,
        var contents: ArrayList<String>? = null
)
