package com.global.live.event

/** A topic of the voice guide was picked; 0 when none. */
class ClickVoiceGuideTopicEvent(val voice_tid: Long)
