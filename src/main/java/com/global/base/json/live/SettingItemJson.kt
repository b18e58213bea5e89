package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A push setting row: type 0 is a switch (status 0 on), type 1 a choice (status 0 all, 1 followed,
 * 2 friends, 3 none).
 */
@JsonClass(generateAdapter = true)
data class SettingItemJson(
    var id: Long? = null,
    var icon: String? = null,
    var desc: String? = null,
    var type: Int? = null,
    var status: Long? = null,
)
