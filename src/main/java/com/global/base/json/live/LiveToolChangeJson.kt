package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A room tool moved from one list to another (e.g. play_list to activity_list) at a position.
 */
@JsonClass(generateAdapter = true)
data class LiveToolChangeJson(
    var name: String? = null,
    var from_list: String? = null,
    var to_list: String? = null,
    var position: Int? = null,
)
