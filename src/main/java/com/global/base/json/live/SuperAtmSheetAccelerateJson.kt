package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The super ATM accelerate pop-up: the amount, the reunion coins, its end time and the page it links to. */
@JsonClass(generateAdapter = true)
data class SuperAtmSheetAccelerateJson(
    var currency_amount: String? = null,
    var reunion_coins: Long? = null,
    var et: Long? = null,
    var link_url: String? = null,
)
