package com.global.live.ui.user.event

/**
 * Posted when member [mid], shown at list [position], was blocked ([isBlock] true) or unblocked.
 */
class UserBlockEvent(val position: Int, val mid: Long, val isBlock: Boolean)
