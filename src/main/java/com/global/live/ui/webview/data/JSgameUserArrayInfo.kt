package com.global.live.ui.webview.data

/** The players of the running game. */
class JSgameUserArrayInfo : JSData {
    var list: List<JSgameUser>? = null

    class JSgameUser {
        var uid: Long? = null
        // The player's seat in the game page, as fractions of the screen width.
        var width: Float = 0f
        var left: Float = 0f
        var top: Float = 0f
    }
}
