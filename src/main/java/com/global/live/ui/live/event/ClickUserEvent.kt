package com.global.live.ui.live.event

/** Asks the room to show the member [id]; from tells where the tap came from. */
class ClickUserEvent(val id: Long, val from: String)
