/*
 * Holds nullable icon strings, each defaulting to null, for the game room list, the room entry,
 * room status, the user's own bet and entry prompts.
 */
package com.global.live.ui.live.net.json

data class GameIconJson(
    val room_list: String? = null, // 房间列表图标
    val room_enter: String? = null,// 房间入口图标
    val status_wait: String? = null,// 房间内状态等待
    val status_gaming: String? = null,// 房间内状态游戏中
    val game_self: String? = null,// 自己的竞猜下注
    val new_enter: String? = null,// 最新全服入场提示
)
