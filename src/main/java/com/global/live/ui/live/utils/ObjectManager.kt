package com.global.live.ui.live.utils

import com.global.live.ui.live.net.api.LiveApi

/** Holds the one shared LiveApi that the room's sheets read. */
object ObjectManager {
    private val sharedLiveApi: LiveApi by lazy { LiveApi() }

    fun getLiveApi(): LiveApi = sharedLiveApi
}
