package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * The new user's first charge offer: the store product, its price and what it is worth, the
 * seconds left (counted down in place by the sheets), the header art, the rewards (icon and text,
 * six shown) and the rule lines.
 */
@JsonClass(generateAdapter = true)
data class NewUserFCJson(
    var official_product_id: String? = null,
    var price: String? = null,
    var original_price: String? = null,
    var count_down: Long? = null,
    var title_icon: String? = null,
    var pri_list: List<PriItem?>? = null,
    var rule_list: List<String>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class PriItem(
        var icon: String? = null,
        var reward_desc: String? = null,
    )
}
