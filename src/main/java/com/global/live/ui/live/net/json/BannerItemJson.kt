/*
 * Describes one banner group: its banner list, a duration and a close setting.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.LiveBannerJson
import java.util.ArrayList

data class BannerItemJson(
    var banners: ArrayList<LiveBannerJson>?,
    var duration: Long,
    var enable_close: Int
)
