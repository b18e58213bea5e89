package com.global.live.ui.live.event

/** Asks the home list to show the rejoin room prompt with [data]. */
class ShowSecondJoinRoomEvent(val data: Any?)
