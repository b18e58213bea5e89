package com.global.live.ui.live.event

/** Asks the main screen to load its landing data; from tells who asked. */
class LandingRequestEvent(val from: String)
