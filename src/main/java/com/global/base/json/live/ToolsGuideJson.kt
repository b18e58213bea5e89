/*
 * Holds an optional RoomDashBoardJson and an optional boolean flag, both null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolsGuideJson(
    val room_dashboard: RoomDashBoardJson? = null,
    val more_show_red: Boolean? = null
)
