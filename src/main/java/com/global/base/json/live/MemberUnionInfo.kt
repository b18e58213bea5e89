package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A member's union (guild): id (0 = none), name, avatar, member count and, for a reception union,
 * its rank (0-based); its page, and whether the member may enter it from chat.
 */
@JsonClass(generateAdapter = true)
data class MemberUnionInfo(
    var union_id: Long? = null,
    var union_name: String? = null,
    var union_avatar: String? = null,
    var union_cnt: Long? = null,
    var is_reception_union: Boolean? = null,
    var union_rank: Int? = null,
    var link_url: String? = null,
    var union_enter: Boolean? = null,
)
