package com.global.live.ui.webview.data

/** inviteFriend: the game round to invite into; invite_online opens the online list. */
class JSgameInfo : JSData {
    var game_id: Long? = null
    var round_id: Long? = null
    var invite_online: Boolean = false
}
