package com.global.live.ui.webview.data

/** The Ludo game's scene (status) that the game reports. */
class JSgameStatusInfo : JSData {
    var scene: Int = 0
}
