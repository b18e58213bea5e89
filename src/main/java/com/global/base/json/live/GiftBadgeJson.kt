/*
 * Every property is nullable, defaults to null and can be reassigned; GiftBadgeJsonJsonAdapter
 * maps each one to the JSON key with the same name.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftBadgeJson(
    var msg: String? = null,
    var left_avatar: String? = null,
    var left_frame: String? = null,
    var right_avatar: String? = null,
    var right_frame: String? = null,
    var status: Int? = null,
    var title: String? = null,
    var suit_medal: List<GiftSuitMedalJson>? = null,
    var pag_url: String? = null,
    var jump_scheme: String? = null,
)
