/*
 * Data holder for one optional JSON flag, show_bubble, which defaults to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomDashBoardJson(
    val show_bubble: Boolean? = null
)
