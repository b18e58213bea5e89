package com.global.live.ui.live.event

/** Asks the room to wear or take off ([action]) the privilege. */
class RefreshWearEvent(val privilege_id: Long?, val action: String?)
