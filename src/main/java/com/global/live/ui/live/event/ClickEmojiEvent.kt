package com.global.live.ui.live.event

/** An emoji was picked; name is the text put into the input. */
class ClickEmojiEvent(val name: String?)
