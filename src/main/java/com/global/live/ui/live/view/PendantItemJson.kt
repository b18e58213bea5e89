package com.global.live.ui.live.view

/** One pendant's expand state (LiveRoomPendantManager.PENDANT_STATE_*). */
data class PendantItemJson(
    var state: Int,
    var pendantName: String
)
