package com.global.live.ui.webview.data

/** reportEventToOthers: the event names for the outside trackers. */
class JSEventOthers : JSData {
    var adjustKey: String? = null
    var firebaseName: String? = null
    var branchName: String? = null
}
