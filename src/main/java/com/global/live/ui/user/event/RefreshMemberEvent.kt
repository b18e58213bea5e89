package com.global.live.ui.user.event

/**
 * Asks the screens that show member [mid1] or [mid2] to reload it; [isRefresh] forces a hidden
 * screen to reload at once.
 */
class RefreshMemberEvent(val mid1: Long?, val mid2: Long? = null, val isRefresh: Boolean = false)
