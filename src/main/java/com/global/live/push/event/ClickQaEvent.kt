package com.global.live.push.event

/** A suggested question was picked for the chat. */
class ClickQaEvent(val question: String?)
