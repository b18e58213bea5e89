/*
 * Holds one page of invite entries, with a paging offset, a more-pages flag and counts, for Moshi.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GreedyInviteListJson constructor(
    var list: ArrayList<GreedyInviteJson>? = null,
    var offset: Int? = null,
    var more: Boolean = false,
    var remain_invite_times: Int? = null,
    var member_count: Int? = null
)
