package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** A monthly red packet of an influential user, as a scheme opens it: room, giver, reward and task. */
@JsonClass(generateAdapter = true)
data class InfluencePeopleLuckyBagJson(
    var room_id: Long? = null,
    var mid: Long? = null,
    var name: String? = null,
    var reward_coins: Int? = null,
    var avartar: String? = null,
    var url: String? = null,
    var task_id: Long? = null,
    var time_id: Long? = null,
)
