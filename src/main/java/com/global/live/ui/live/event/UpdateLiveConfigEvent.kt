package com.global.live.ui.live.event

/** The live config was loaded again; isRefresh is true when it comes from the server. */
class UpdateLiveConfigEvent @JvmOverloads constructor(val isRefresh: Boolean = false)
