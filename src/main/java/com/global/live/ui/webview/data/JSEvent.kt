package com.global.live.ui.webview.data

/** reportEvent: an analytics event; data is a JSON object of its parameters. */
class JSEvent : JSData {
    var action: String? = null
    var otype: String? = null
    var data: String? = null
}
