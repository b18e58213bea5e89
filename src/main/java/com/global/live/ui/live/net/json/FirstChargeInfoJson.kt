package com.global.live.ui.live.net.json

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * is_show is nullable, so null is a third case besides true and false.
 */
@Keep
data class FirstChargeInfoJson(
    var description: String? = null,
    var gift_list: ArrayList<GiftInfoJson>? = null,
    var price: Int? = null,
    var money: Float? = null,
    var super_bonus: String? = null,
    var second: Long? = null,
    var is_show: Boolean? = null,
    var first_union_page_url: String? = null,
    var expire_seconds: Int = 0 // seconds left of the first-charge offer (the gift sheet's countdown)
)
