/*
 * Holds one offer payload with reward lists, price strings, a countdown and a product id; every
 * field is nullable, so keys absent from the input stay null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * Moshi reads and writes this type through FirstReunionDownJsonJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class FirstReunionDownJson(
        var err_msg: String?,
        var is_down: Boolean?,
        var title_image: String?,
        var big_reward_list: ArrayList<FirstReunionRewardJson>?,
        var reward_list: ArrayList<FirstReunionRewardJson>?,
        var origin_amount: String?,
        var amount: String?,
        var half: String?,
        var countdown: Long?,
        var action_url: String?,
        var android_product_id: String?,
        var from :String?
)
