package com.global.base.json.dress

import com.squareup.moshi.JsonClass

/** What a member wears: the member's mid and the ids of the dresses put on. */
@JsonClass(generateAdapter = true)
data class MemberDressJson(
    var mid: Long? = null,
    var dress_ids: ArrayList<Long>? = null,
)
