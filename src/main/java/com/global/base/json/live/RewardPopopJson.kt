package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A reward pop-up with a title; each reward is drawn by RewardAwardLayout, which takes a BirthdayLikeMsgJson. */
@JsonClass(generateAdapter = true)
data class RewardPopopJson(
    var title: String? = null,
    var rewards: ArrayList<BirthdayLikeMsgJson>? = null,
)
