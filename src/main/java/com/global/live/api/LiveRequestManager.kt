/*
 * Fetches preload resources into LiveConfig.preloadResourceJson, and calls made after it is set
 * return at once. The RoomApi is created on demand and released only after a successful response.
 */
package com.global.live.api

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.utils.LiveConfig

object LiveRequestManager {

    private var roomApi: RoomApi? = null

    fun requestPreloadResource() {
        if (LiveConfig.preloadResourceJson == null) {
            if (roomApi == null) {
                roomApi = RoomApi()
            }
            roomApi?.getPreloadResource()?.mainThread()?.progressSubscribe({
                LiveConfig.preloadResourceJson = it
                roomApi = null
            })
        }
    }
}
