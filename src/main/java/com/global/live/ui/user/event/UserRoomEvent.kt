package com.global.live.ui.user.event

/**
 * The own account joined ([isJoin]) or left a room; a non-negative [joinCount] is the new total.
 */
class UserRoomEvent(val isJoin: Boolean, val joinCount: Long = -1L)
