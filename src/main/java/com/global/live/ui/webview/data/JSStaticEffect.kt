package com.global.live.ui.webview.data

/** showStaticImgEffect: a picture preview with two lines of text. */
class JSStaticEffect : JSData {
    var url: String? = null
    var txt1: String? = null
    var txt2: String? = null
}
