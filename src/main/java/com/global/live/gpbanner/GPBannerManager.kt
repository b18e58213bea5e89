package com.global.live.gpbanner

import android.net.Uri
import com.global.live.analytics.liveEvent

/**
 * Deeplinks that come from a Google Play banner: the splash reports the link that opened the app,
 * and the main screen leaves such a link unopened as an external url.
 */
object GPBannerManager {
    /** The "from" value that marks a link as coming from a Google Play banner. */
    const val FROM_GP_BANNER = "gp_banner"

    fun isGPBannerDeeplink(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            Uri.parse(url).getQueryParameter("from") == FROM_GP_BANNER
        } catch (e: Exception) {
            false
        }
    }

    fun reportEvent(uri: Uri) {
        if (!isGPBannerDeeplink(uri.toString())) return
        liveEvent("click", FROM_GP_BANNER, hashMapOf<String, Any?>("url" to uri.toString()))
    }
}
