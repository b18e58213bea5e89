package com.global.live.event

/** A post was published; feed is the server's copy of it. */
class SendPostEvent(val feed: Any?)
