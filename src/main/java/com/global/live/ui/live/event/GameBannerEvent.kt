package com.global.live.ui.live.event

/** Asks the game screen to show (action 1) or hide its banner. */
class GameBannerEvent(val action: Int)
