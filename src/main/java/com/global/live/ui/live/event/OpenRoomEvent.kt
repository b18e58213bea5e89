package com.global.live.ui.live.event

/** A room is opening. */
class OpenRoomEvent
