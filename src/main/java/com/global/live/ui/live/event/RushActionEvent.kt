package com.global.live.ui.live.event

/** An action of the rush game: 1 and 2 per the game. */
class RushActionEvent(private val type: Int) {
    fun getType(): Int = type
}
