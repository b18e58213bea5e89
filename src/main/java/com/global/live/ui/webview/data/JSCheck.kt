package com.global.live.ui.webview.data

/** checkHandler: the name of the bridge handler that the page asks about. */
class JSCheck : JSData {
    var name: String? = null
}
