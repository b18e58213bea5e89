package com.global.live.ui.live.event

/** Asks to show the first top-up offer; from tells where, type which offer. */
class ShowFirstTopUpEvent(val from: String, val type: Int)
