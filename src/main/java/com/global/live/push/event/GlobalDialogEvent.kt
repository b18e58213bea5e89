package com.global.live.push.event

/** A dialog the server pushed to every screen; content is its JSON text. */
class GlobalDialogEvent(val type: Int, val content: String)
