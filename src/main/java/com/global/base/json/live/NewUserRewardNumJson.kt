package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A new user's game reward: how many, and the two animations its sheet plays. */
@JsonClass(generateAdapter = true)
class NewUserRewardNumJson(
    var new_user_reward_num: Int? = null,
    var box_animation: String? = null,
    var shining_animation: String? = null,
)
