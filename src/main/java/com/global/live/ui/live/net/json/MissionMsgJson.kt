/*
 * Carries a mission message style, which defaults to 0, and an optional com_nums count.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * With this annotation Moshi looks up the adapter class named MissionMsgJsonJsonAdapter for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class MissionMsgJson(
    var style: Int = 0,
    var com_nums: Int?
)
