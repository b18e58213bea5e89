package com.global.live.ui.live.funmanager

/**
 * Every field has a default, so an empty constructor gives the plain bar with no refresh callback.
 */
data class LiveRoomBottomBarConfig(
    val alwaysShowSound: Boolean = false,
    val hideRechargeForOwner: Boolean = false,
    /** The video room hides the bar's video-PK entry. */
    val hideVideoPkEntry: Boolean = false,
    /** Whether the link-mic badge shows from the start. */
    val initialLinkMicBadge: Boolean = false,
    val afterRechargeRefresh: (() -> Unit)? = null
)
