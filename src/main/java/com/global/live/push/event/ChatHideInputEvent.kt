package com.global.live.push.event

/** Hides the chat input. */
class ChatHideInputEvent
