/*
 * A member's gift luck result: the member, its lucky_level and max_rate, each null when absent.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftLuckJson(
    var member: MemberJson? = null,
    var lucky_level: Int? = null,
    var max_rate: Int? = null,
)
