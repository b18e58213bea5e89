package com.global.live.push.event

/** The unread message counts changed. */
class MessageCrumbEvent
