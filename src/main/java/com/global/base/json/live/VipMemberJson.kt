package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The member greeted by the VIP birthday sheet: how many days and birthdays they have been a VIP.
 */
@JsonClass(generateAdapter = true)
data class VipMemberJson(
    var mid: Long? = null,
    var name: String? = null,
    var day: Int? = null,
    var avatar: String? = null,
    var birthday_times: Int? = null,
)
