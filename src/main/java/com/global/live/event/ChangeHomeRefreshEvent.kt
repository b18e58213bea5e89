package com.global.live.event

/** Whether the home tab shows its refresh button. */
class ChangeHomeRefreshEvent(val isRefresh: Boolean)
