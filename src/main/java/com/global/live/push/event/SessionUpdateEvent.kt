package com.global.live.push.event

/** The chat session list changed. */
class SessionUpdateEvent
