package com.global.base.json.account

import com.squareup.moshi.JsonClass

/**
 * A mood (status) a user shows: its id, name and animated picture.
 */
@JsonClass(generateAdapter = true)
data class MoodDataJson(
    var id: Long? = null,
    var name: String? = null,
    var gif: String? = null,
)
