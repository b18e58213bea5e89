/*
 * Holds a decoded mission-guide payload of coin counts, gift details and text, with nested popup
 * and message-box objects; every field is nullable and defaults to null when its key is absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperAtmMissionGuideJson(
    var title: String? = null,
    var currency_amount: String? = null,
    var cur_coins: Float? = null,
    var max_coins: Float? = null,
    var remain_text: String? = null,
    var add_coins: Float? = null,
    var add_ext_coins: Float? = null,
    var et: Long? = null,
    var kind: Int? = null,
    var user_type: Int? = null,
    var image: String? = null,
    var desc: String? = null,
    var gift_price: Long? = null,
    var gift_id: Long? = null,
    var button_text: String? = null,
    var popup_priority: ProductSheetConfigJson? = null,
    var msg_box: MsgBoxJson? = null,
)
