package com.global.live.ui.live.event

/** Asks the room to clear its screen. */
class ClickClearScreenEvent
