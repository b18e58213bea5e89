package com.global.live.event

/**
 * Notification of WebSheet close
 */
class WebSheetDismissEvent(val isRank : Boolean = false) {
}
