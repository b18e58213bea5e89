package com.global.live.ui.webview.data

/**
 * sendGift: open the gift sheet of room [roomId] for member [mid] (0: the host), at gift [gift_id]
 * or else at tab [selectIndex] of pack [segmentIndex]; close_current 1 closes the page.
 */
class JSSendGift : JSData {
    var roomId: Long = 0L
    var mid: Long = 0L
    var from: String? = null
    var gift_id: Long = 0L
    var selectIndex: Int = 0
    var segmentIndex: Int = 0
    var close_current: Int = 0
}
