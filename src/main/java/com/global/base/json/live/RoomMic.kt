/*
 * Holds one room's microphone state: regular, special and unsupported seat lists, the anchor and
 * boss seats, counts, a scoreboard, two blocking flags and relation effects keyed by string. Moshi
 * generates its adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.MicJson

/**
 * The last four properties default to null, so a missing key leaves them null through the
 * generated adapter's defaults path.
 */
@JsonClass(generateAdapter = true)
data class RoomMic(var mic_list: ArrayList<MicJson>?
                   , var special_mic_list: ArrayList<MicJson>?
                   , var mic_apply_cnt: Int?
                   , var max_mic_cnt: Int?
                   , var anchor_mic: MicJson?
                   , var boss_mic: MicJson?
                   , var scoreboard: Long?
                   , var is_block_birthday_mic: Boolean?= null
                   , var is_block_greedy_mic: Boolean?= null
                   , var unsupported_mic_list: ArrayList<MicJson>? = null
                   , var relation_effects: Map<String, MicChainJson>? = null
) {
}
