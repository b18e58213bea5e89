package com.global.live.ui.live.event

/** The backpack changed; remainCnt is what is left of the item. */
class RefreshBackpackEvent(val remainCnt: Int?)
