package com.global.live.ui.live.view

/** The room pendants' expand states as LiveRoomPendantManager keeps them in preferences, with the time they were saved. */
data class PendantJson(
    var list: MutableList<PendantItemJson>? = mutableListOf(),
    var saveTime: Long? = null
)
