package com.global.live.base

/** Asks the home room lists to reload. */
class HomeRoomRefreshEvent
