package com.global.live.ui.live.bean

/**
 * A point on the screen in pixels, where a gift flies to.
 */
data class UserLocation(var x: Int = 0, var y: Int = 0)
