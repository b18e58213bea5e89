package com.global.live.event

/** A voice recording was published: its uri and length. */
class RecordDoneEvent(val uri: String?, val duration: Long)
