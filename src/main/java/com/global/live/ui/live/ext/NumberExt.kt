package com.global.live.ui.live.ext

/** Whether [value] is set and above 0; the call form of [Long?.thanZero]. */
fun thanZero(value: Long?): Boolean = value.thanZero()
