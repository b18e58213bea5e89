package com.global.live.ui.webview.data

/** showRewardTip: the chips won in a Ludo game. */
class JSLudochip : JSData {
    @JvmField
    var chipAmount: Long? = null
}
