package com.global.base.json.post

import com.squareup.moshi.JsonClass

/** A user @-mentioned in a post: the user's id and the mention text ("@" + name). */
@JsonClass(generateAdapter = true)
data class AtUserSt(
    var id: Long? = null,
    var name: String? = null,
)
