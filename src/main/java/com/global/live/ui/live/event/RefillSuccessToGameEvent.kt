package com.global.live.ui.live.event

/** A refill went through while a game was open. */
class RefillSuccessToGameEvent
