package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/** The boss seat (mic pos 6000): who sits there, its status (1 = taken) and its coin prices. */
@JsonClass(generateAdapter = true)
data class BossSeatInfoJson(
    var member: MemberJson? = null,
    var status: Int? = null,
    var base_coins: Long? = null,
    var coins: Long? = null,
)
