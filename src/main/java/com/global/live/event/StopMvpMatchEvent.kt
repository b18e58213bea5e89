package com.global.live.event

/**
 * Carries a single Long time value with no other data.
 */
class StopMvpMatchEvent(val time: Long) {
}
