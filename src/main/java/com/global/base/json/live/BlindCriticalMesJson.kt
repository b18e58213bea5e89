package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Push 1034: a member (mid, name) hit a critical on a blind gift (gift_id, icon). */
@JsonClass(generateAdapter = true)
data class BlindCriticalMesJson(
    var mid: Long? = null,
    var name: String? = null,
    var icon: String? = null,
    var gift_id: Long? = null,
)
