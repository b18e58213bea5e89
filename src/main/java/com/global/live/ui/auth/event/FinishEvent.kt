package com.global.live.ui.auth.event

/** Asks every open screen to finish. */
class FinishEvent
