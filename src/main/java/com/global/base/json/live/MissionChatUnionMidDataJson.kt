package com.global.base.json.live

import com.global.live.ui.live.net.json.MissionMidJson
import com.squareup.moshi.JsonClass

/**
 * The chat union reception mission of a member: rank, income and counts, the members it concerns
 * (mids, and those not yet replied to), the help page url and the running summon, if any.
 */
@JsonClass(generateAdapter = true)
data class MissionChatUnionMidDataJson(
    var rank: Int? = null,
    var period_income: Long? = null,
    var invite_num: Int? = null,
    var paid_num: Int? = null,
    var url: String? = null,
    var mids: ArrayList<MissionMidJson>? = null,
    var no_reply_mids: ArrayList<Long>? = null,
    var summon_info: SummonInfo? = null,
) {
    /**
     * A summon to a room: status 1 to 4, the countdowns in seconds (counted down in place), how
     * many answered, and the room and link it leads to.
     */
    @JsonClass(generateAdapter = true)
    data class SummonInfo(
        var summon_status: Int? = null,
        var summon_freeze_countdown: Long? = null,
        var summon_end_countdown: Long? = null,
        var summon_people: Int? = null,
        var summon_room_id: Long? = null,
        var summon_url: String? = null,
    )
}
