/*
 * Holds a game rank reply with an optional list of GameRankMember entries and an optional
 * MsgBoxJson.
 */
package com.global.base.json.game

import com.global.base.json.live.MsgBoxJson

/**
 * The Int fields default to 0 rather than null, while members, scheme, content and msg_box default
 * to null.
 */
data class GameRankMemberJson(
    var status: Int = 0,
    var state: Int = 0,
    var fragments: Int = 0,
    var members: ArrayList<GameRankMember>? = null,
    var remind_sec: Int = 0,
    var scheme: String? = null,
    var content: String? = null,
    var msg_box: MsgBoxJson? = null
)
