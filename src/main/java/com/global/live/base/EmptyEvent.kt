package com.global.live.base

/** An event with no payload, for screens that only need to be woken. */
class EmptyEvent
