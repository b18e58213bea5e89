package com.global.live.ui.live.event

/** Asks the room to open the gift sheet for the member [id]; giftId preselects a gift. */
class ClickUserGiftEvent @JvmOverloads constructor(val id: Long?, val from: String, val giftId: Long = 0L)
