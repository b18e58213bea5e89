package com.global.live.push.event

/** The chat with this user changed and is to be reloaded. */
class ChatRefreshEvent(val userId: Long)
