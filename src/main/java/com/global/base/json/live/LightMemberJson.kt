package com.global.base.json.live

import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass

/**
 * The few member fields a card shows: id, name, avatar and zy_id.
 */
@JsonClass(generateAdapter = true)
data class LightMemberJson(
    var user_id: Long? = null,
    var name: String? = null,
    var avatar_urls: URLStruct? = null,
    var zy_id: String? = null,
)
