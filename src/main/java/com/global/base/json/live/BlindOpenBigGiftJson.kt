package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * Push 1031: a member opened a big gift from a blind gift for another member. The banner shows the
 * sender, receiver, both gifts and its background, frame and tag images; the last four fields are
 * its frequency limit.
 */
@JsonClass(generateAdapter = true)
data class BlindOpenBigGiftJson(
    var member: MemberJson? = null,
    var to_member: MemberJson? = null,
    var gift: GiftJson? = null,
    var blind_gift: GiftJson? = null,
    var background: String? = null,
    var frame: String? = null,
    var tag: String? = null,
    var freq_limit: Boolean? = null,
    var priority: Int? = null,
    var no_limit_mid: Long? = null,
    var no_limit_room_id: Long? = null,
)
