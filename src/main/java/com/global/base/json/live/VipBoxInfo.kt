package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipBoxInfo(
    var available: Boolean? = null,
    var level_required: Int? = null,
)
