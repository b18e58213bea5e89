package com.global.live.json

import com.global.base.json.account.MedalJson
import com.squareup.moshi.JsonClass

/** A user's title medals: the ones shown big on the profile head (list) and the ones shown in its body (body_list). */
@JsonClass(generateAdapter = true)
data class UserTitleDataJson(
    var list: List<MedalJson>? = null,
    var body_list: List<MedalJson>? = null,
)
