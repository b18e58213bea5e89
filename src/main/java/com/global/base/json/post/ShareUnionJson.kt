package com.global.base.json.post

import com.squareup.moshi.JsonClass

/** A union to share: its id and the sharer's mid. */
@JsonClass(generateAdapter = true)
data class ShareUnionJson(
    var union_id: Long? = null,
    var mid: Long? = null,
)
