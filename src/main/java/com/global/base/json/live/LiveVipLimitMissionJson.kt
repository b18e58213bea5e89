package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The push that offers the VIP limited-time mission in a room; from is the page VipLimitMissionSheet2 logs. */
@JsonClass(generateAdapter = true)
class LiveVipLimitMissionJson(
    var title: String? = null,
    var content: String? = null,
    var icon: String? = null,
    var button_text: String? = null,
    var from: Int? = null,
)
