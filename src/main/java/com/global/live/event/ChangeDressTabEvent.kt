/*
 * Wraps one read-only integer, type, as the whole payload of an event.
 */
package com.global.live.event

class ChangeDressTabEvent(val type: Int)
