/*
 * Holds the feed tab icon and refresh interval, which defaults to 120 seconds.
 */
package com.global.live.ui.live.net.json

import androidx.annotation.Keep

@Keep
data class FeedConfigJson(
    // icon
    var tab_icon: String? = null,
    // 请求时间间隔（单位s）
    var refresh_duration: Long? = 120,
)
