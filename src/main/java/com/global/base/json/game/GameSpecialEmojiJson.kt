/*
 * Holds a game's special emoji state: status, fragment counts, an optional send flag, the image
 * and tag for sent fragments, and an optional message box.
 */
package com.global.base.json.game

import com.global.base.json.live.MsgBoxJson

data class GameSpecialEmojiJson(
    var status: Int = 0,
    var fragments: Int = 0,
    var is_send: Boolean ?= null,
    var send_fragments: Int = 0,
    var send_fragments_img: String? = null,
    var game_tag: String? = null,
    var msg_box: MsgBoxJson? = null
)
