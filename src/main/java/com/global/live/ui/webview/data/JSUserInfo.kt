package com.global.live.ui.webview.data

/** getUserDetail: the member whose card to open. */
class JSUserInfo : JSData {
    @JvmField
    var mid: Long? = null
}
