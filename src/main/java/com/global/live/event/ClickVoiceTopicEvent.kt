package com.global.live.event

/** The voice topic at this position was picked. */
class ClickVoiceTopicEvent(val position: Int)
