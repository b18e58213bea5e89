package com.global.live.ui.live.funmanager

/**
 * Every field has a default, so an empty constructor gives the plain bar with no refresh callback.
 */
data class LiveRoomBottomBarConfig(
    val alwaysShowSound: Boolean = false,
    val hideRechargeForOwner: Boolean = false,
    val afterRechargeRefresh: (() -> Unit)? = null
)
