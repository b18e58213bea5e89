package com.global.live.push.event

/** A date match was found; content is the match as JSON text. */
class DateMatchSuccessEvent(val content: String)
