package com.global.live.event

/** A banner of the given type was tapped. */
class ClickBannerEvent(val type: Int)
