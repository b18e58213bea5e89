package com.global.live.ui.live.floatingview

/** Hears the room bubble: a tap, and its removal. */
interface MagnetViewListener {
    fun onRemove(magnetView: FloatingMagnetView)

    fun onClick(magnetView: FloatingMagnetView)
}
