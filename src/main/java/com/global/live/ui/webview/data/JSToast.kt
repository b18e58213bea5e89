package com.global.live.ui.webview.data

/** toast and the like: the text to show or report. */
class JSToast : JSData {
    @JvmField
    var text: String? = null
}
