package com.global.live.ui.live.event

/** The savings changed. */
class RefreshSavingsEvent
