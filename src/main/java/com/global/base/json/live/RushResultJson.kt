package com.global.base.json.live

import com.global.base.json.account.SimpleMemberJson
import com.squareup.moshi.JsonClass

/** Push 2039: the end of a rush-song round, the singers ranked by score. */
@JsonClass(generateAdapter = true)
class RushResultJson(
    var result: ArrayList<RushResultItem>? = null,
) {
    @JsonClass(generateAdapter = true)
    class RushResultItem(
        var member: SimpleMemberJson? = null,
        var score: Long? = null,
    )
}
