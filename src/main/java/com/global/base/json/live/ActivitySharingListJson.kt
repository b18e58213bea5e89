package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room activities the sharing sheet lists. */
@JsonClass(generateAdapter = true)
data class ActivitySharingListJson(
    var list: List<ActivitySharingJson>? = null,
)
