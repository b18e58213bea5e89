package com.global.live.event

/** Turns the main tabs on or off. */
class TabEnableEvent(val enable: Boolean)
