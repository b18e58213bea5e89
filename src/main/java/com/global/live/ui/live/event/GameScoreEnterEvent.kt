package com.global.live.ui.live.event

/** Turns the room's game score entrance on or off. */
class GameScoreEnterEvent(val open: Boolean)
