package com.global.live.ui.live.event

/** The stranger message setting changed; isShut is true when strangers are muted. */
class ChangeStrangerDisturbEvent(val isShut: Boolean)
