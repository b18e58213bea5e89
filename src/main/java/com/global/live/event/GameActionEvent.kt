package com.global.live.event

/**
 * Carries a mutable, nullable string payload that defaults to null.
 */
class GameActionEvent(var data: String? = null)
