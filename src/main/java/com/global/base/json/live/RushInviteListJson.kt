package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A page of members the rush game may invite: the page, the next offset and whether more follow (1). */
@JsonClass(generateAdapter = true)
data class RushInviteListJson(
    var list: List<RushInviteJson>? = null,
    var offset: Int? = null,
    var more: Int? = null,
)
