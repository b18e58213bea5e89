package com.global.live.ui.live.event

/** Asks the game score sheet to close. */
class GameScoreSheetCloseEvent
