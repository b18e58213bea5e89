package com.global.live.ui.live.event

/** A room music message: type is its action, data its raw text. */
class LiveRoomMusicPlayEvent(val type: Int, val data: String?)
