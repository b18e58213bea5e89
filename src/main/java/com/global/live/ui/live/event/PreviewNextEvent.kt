package com.global.live.ui.live.event

/** The background preview goes on; isReselect is true when the user picks again. */
class PreviewNextEvent(val isReselect: Boolean)
