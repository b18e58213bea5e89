package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A reward pop-up: the rewards won. Each reward is shown by PrizeAwardLayout, whose setData takes
 * a BirthdayLikeMsgJson (img_url, desc), so that is the element type.
 */
@JsonClass(generateAdapter = true)
data class PrizePopopJson(
    var rewards: ArrayList<BirthdayLikeMsgJson>? = null,
)
