package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The aristocracy discount pop-up: icons, price, discount percent and countdown (60 when absent). */
@JsonClass(generateAdapter = true)
data class DiscountPopupJson(
    var icon: String? = null,
    var title_icon: String? = null,
    var price: Long? = null,
    var discount: Int? = null,
    var countdown: Long? = null,
)
