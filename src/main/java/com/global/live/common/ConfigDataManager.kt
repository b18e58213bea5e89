package com.global.live.common

import com.global.live.api.live.LiveApi

/**
 * Config data the app loads in the background after the main screen starts.
 */
object ConfigDataManager {

    /**
     * Fetches the list of apps to detect and reports their install states. AppDetectList names
     * no apps yet (it has no fields), so the report that follows holds none.
     */
    @JvmStatic
    fun checkAppDetectList() {
        val liveApi = LiveApi()
        liveApi.liveGetAppDetect()
            .flatMap { liveApi.liveReportAppDetect(emptyList()) }
            .subscribe({}, {})
    }
}
