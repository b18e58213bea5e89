package com.global.live.ui.webview.data

/** The players of the running game. */
class JSgameUserArrayInfo : JSData {
    var list: List<JSgameUser>? = null

    class JSgameUser {
        var uid: Long? = null
    }
}
