package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The super ATM pop-up. The coin amounts arrive in hundredths and LiveContentView rebuilds the
 * object with them divided by 100; status 0 to 2 opens the bag sheet, any other the failure sheet.
 */
@JsonClass(generateAdapter = true)
data class SuperAtmSheetJson(
    var title: String? = null,
    var currency_amount: String? = null,
    var cur_coins: Float? = null,
    var max_coins: Float? = null,
    var remain_text: String? = null,
    var add_coins: Float? = null,
    var add_ext_coins: Float? = null,
    var et: Long? = null,
    var status: Int? = null,
    var user_type: Int? = null,
    var super_atm_image: String? = null,
    var add_ext_title: String? = null,
    var popup_priority: ProductSheetConfigJson? = null,
    var kind: Int? = null,
)
