package com.global.live.ui.live.event

/** Asks the game screen to cover (action 1) or uncover its top area. */
class AlertMaskEvent(val action: Int)
