/*
 * Groups the optional parts a chat message payload may carry; any part absent from the input stays
 * null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroupChatPayloadJson(
    val text: RoomGroupChatTextJson? = null,
    val image: RoomGroupChatImageJson? = null,
    val notify: RoomGroupChatNotifyJson? = null,
    val visible: RoomGroupChatVisibleJson? = null,
    val gift: RoomGroupChatGiftJson? = null,
)
