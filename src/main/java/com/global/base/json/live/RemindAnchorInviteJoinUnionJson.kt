package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** Reminds the host to invite a member (mid) into the host's union; id, union_id and kind go back with the confirmation. */
@JsonClass(generateAdapter = true)
class RemindAnchorInviteJoinUnionJson(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var mid: Long? = null,
    var name: String? = null,
    var avatar: String? = null,
    var union_id: Long? = null,
    var kind: Int? = null,
)
