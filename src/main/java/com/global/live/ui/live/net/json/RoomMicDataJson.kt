/*
 * Wraps one nullable RoomMic, so readers must null-check before reaching any mic field.
 */
package com.global.live.ui.live.net.json

data class RoomMicDataJson(
    var mic_room_info: RoomMic?,
)
