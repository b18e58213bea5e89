/*
 * Holds one lucky-gift record read from JSON; every property is nullable with a null default, so
 * keys absent from the payload stay null instead of failing parsing.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each property by its exact name, since none carries a rename.
 */
@JsonClass(generateAdapter = true)
data class LuckGiftJson(
    var rate: Int? = null,
    var mid: Long? = null,
    var member: MemberJson? = null,
    var target_mid: Long? = null,
    var room_id: Long? = null,
    var cash_back: Long? = null,
    var path: String? = null,
    var lucky_level: Int? = null,
    var icon: String? = null,
    var gift_id: Long? = null,
    var tab_id: Int? = null,
    var bg_url: String? = null,
    var is_animate: Boolean? = null,
    var freq_limit: Boolean? = null,
    var priority: Int? = null,
    var no_limit_mid: Long? = null,
    var no_limit_room_id: Long? = null
)
