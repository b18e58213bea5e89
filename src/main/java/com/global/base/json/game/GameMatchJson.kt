/*
 * Holds a game match reply: a room id, a needed currency count, a scheme, content and an optional
 * MsgBoxJson, all nullable.
 */
package com.global.base.json.game

import com.global.base.json.live.MsgBoxJson

data class GameMatchJson(
    var room_id: Long? = null,
    var need_currency_count: Int? = null,
    var scheme: String? = null,
    var content: String? = null,
    var msg_box: MsgBoxJson? = null
)
