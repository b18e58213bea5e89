package com.global.live.ui.webview.data

/** saveImage: the url of the image to save. */
class JSUrl : JSData {
    var url: String? = null
}
