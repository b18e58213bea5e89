package com.global.live.ui.live.event

/** A call into the room's game sheet: 1 music, 2 effect, 3 help, 4 and on per the game. */
class CallGameEvent(val type: Int, val data: String? = null)
