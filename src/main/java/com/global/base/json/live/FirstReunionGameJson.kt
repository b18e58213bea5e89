/*
 * Holds a game-package variant of the offer payload with one reward list; unlike
 * FirstReunionDownJson, it carries no @JsonClass annotation.
 */
package com.global.base.json.live

import java.util.ArrayList

data class FirstReunionGameJson(
        var err_msg: String?,
        var has_game_package: Boolean?,
        var title_image: String?,
        var reward_list : ArrayList<FirstReunionRewardJson>?,
        var origin_amount: String?,
        var amount: String?,
        var half: String?,
        var countdown: Long?,
        var android_product_id: String?,
        var from :String?
)
