package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** One matched pair of a dating room: its animation url and the pair's user info (avatar entries). */
@JsonClass(generateAdapter = true)
data class PairMemberAvatarJson(
    var url: String? = null,
    var pair_user_info: ArrayList<Map<String, String>>? = null,
)
