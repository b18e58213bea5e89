package com.global.base.json.account

import com.squareup.moshi.JsonClass

/** The moods a user can set. */
@JsonClass(generateAdapter = true)
class MoodListJson(
    var list: List<MoodDataJson>? = null,
)
