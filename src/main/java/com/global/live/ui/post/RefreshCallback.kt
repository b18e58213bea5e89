package com.global.live.ui.post

/** A screen whose pull-to-refresh a child page ends once its data is loaded. */
interface RefreshCallback {
    fun finishRefresh()
}
