package com.global.live.ui.live.event

/** A refill went through. */
class RefillSuccessEvent
