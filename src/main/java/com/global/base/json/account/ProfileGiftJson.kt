package com.global.base.json.account

import com.squareup.moshi.JsonClass

/**
 * A reward on the profile completeness bar: its icon, its place on the bar (rate, 0..100) and its
 * status (1 not reached, 2 claimable, 3 claimed).
 */
@JsonClass(generateAdapter = true)
data class ProfileGiftJson(
    var icon: String? = null,
    var rate: Int = 0,
    var status: Int? = null,
)
