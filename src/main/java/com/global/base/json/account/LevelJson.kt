package com.global.base.json.account

import com.squareup.moshi.JsonClass

/**
 * One VIP level: its kind, number and the experience it takes.
 */
@JsonClass(generateAdapter = true)
data class LevelJson(
    var vip_type: String? = null,
    var level: Int? = null,
    var exp: Long? = null,
)
