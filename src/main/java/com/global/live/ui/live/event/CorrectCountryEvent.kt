package com.global.live.ui.live.event

/** The user's country was set; isCorrect tells whether it changed. */
class CorrectCountryEvent(val isCorrect: Boolean)
