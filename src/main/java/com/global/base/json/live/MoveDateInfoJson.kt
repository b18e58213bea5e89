package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Dating-room state: whether the dating function is on (enable), whether the choice round is
 * finished, the matched pairs' avatars (each an animation url and the pair's user info) and the
 * rewards per mid.
 */
@JsonClass(generateAdapter = true)
data class MoveDateInfoJson(
    var enable: Boolean? = null,
    var is_finish_choice: Boolean? = null,
    var pair_member_avatar: ArrayList<PairMemberAvatarJson>? = null,
    var move_date_reward_info: MoveDateRewardInfo? = null,
)
