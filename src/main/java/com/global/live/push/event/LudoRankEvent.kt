/*
 * Moshi-serialisable Ludo game message: a numeric state code, the room id, ranked members and a
 * scheme string.
 */
package com.global.live.push.event

import com.global.base.json.game.GameRankMember
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LudoRankEvent {
    var state = 0//1：开始游戏，2：进度更新，3：游戏结束，5：房间已解散，6：房间冷却ing，7：房主选择当前游戏局，房主选择进入下一局，非房主等待开始，9，点数绑定变化，10.房间名变化，11，房间号变化
    var room_id: Long = 0
    var members: ArrayList<GameRankMember>? = null
    var v_v_scheme: String? = null


}
