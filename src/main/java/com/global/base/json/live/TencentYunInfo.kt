package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room's Tencent cloud login: the TRTC app id and the user's signature (token). */
@JsonClass(generateAdapter = true)
data class TencentYunInfo(
    var app_id: Int? = null,
    var token: String? = null,
)
