package com.global.live.push.event

/** Asks to close the web page of this url. */
class CloseWebEvent(val url: String?)
