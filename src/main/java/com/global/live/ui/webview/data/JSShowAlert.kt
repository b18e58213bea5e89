package com.global.live.ui.webview.data

/** showAlert: a dialog's title, text and button labels (no left button when empty). */
class JSShowAlert : JSData {
    var title: String? = null
    var desc: String? = null
    var btn_text_left: String? = null
    var btn_text_right: String? = null
}
