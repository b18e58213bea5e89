package com.global.live.ui.webview.data

/** The game's tag; type 1 is one kind of game start. */
class JSgameTagInfo : JSData {
    @JvmField
    var type: Int? = null
}
