package com.global.live.ui.live.event

/** Asks the home list to show the app score prompt with [data]. */
class ShowAppScore(val data: Any?)
