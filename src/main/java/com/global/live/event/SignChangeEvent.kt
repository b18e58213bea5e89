package com.global.live.event

/** The user's bio was set for the first time. */
class SignChangeEvent
