/*
 * Groups six nullable voice settings, all defaulting to null, so an absent value stays distinct
 * from zero or false.
 */
package com.global.live.ui.live.net.json

data class VoiceConfigJson(
        var enable: Boolean? = null,
        var like_cnt: Int? = null,
        var protect_cnt: Int? = null,
        var force_pos1: Int? = null,
        var force_pos2: Int? = null,
        var max_exposure_cnt: Int? = null
)
