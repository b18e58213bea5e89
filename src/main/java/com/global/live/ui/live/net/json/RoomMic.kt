/*
 * Holds a room's mic seat list, two counts and two nullable single mics, plus an optional
 * scoreboard.
 */
package com.global.live.ui.live.net.json

data class RoomMic(
    var mic_list: ArrayList<MicJson>?,
    var mic_apply_cnt: Int,
    var mic_cnt: Int,
    var anchor_mic: MicJson?,
    var boss_mic: MicJson?,
    var scoreboard: Long?,
)
