package com.global.base.json.account

import com.squareup.moshi.JsonClass

/** Whether the profile shows its fill-in guide. */
@JsonClass(generateAdapter = true)
data class ProfileGuideJson(
    var show: Boolean? = null,
)
