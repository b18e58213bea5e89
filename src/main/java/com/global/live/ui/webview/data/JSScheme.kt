package com.global.live.ui.webview.data

/** openScheme: the app link to open. */
class JSScheme : JSData {
    @JvmField
    var url: String? = null
}
