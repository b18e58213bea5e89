package com.global.live.ui.webview.data

/** A game's background music: the file, relative to the game's main path. */
class JSMusic : JSData {
    @JvmField
    var mainpath: String? = null

    @JvmField
    var filepath: String? = null
}
