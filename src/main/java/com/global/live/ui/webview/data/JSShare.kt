package com.global.live.ui.webview.data

/** shareWithCustom: the message to share and its data. */
class JSShare : JSData {
    var msg_id: String? = null
    var share_data: String? = null
}
