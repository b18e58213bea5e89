package com.global.base.json.account

import com.squareup.moshi.JsonClass

/** A welcome pop-up that leads into a room: the room and the text shown. */
@JsonClass(generateAdapter = true)
data class UserPopupStJson(
    var room_id: Long? = null,
    var content: String? = null,
)
