package com.global.live.push.event

import com.global.base.json.chat.Chat

/** A chat message was added locally. */
class ChatInsertEvent(val chat: Chat)
