package com.global.live.api.room

/** The answer to an invitation into the lucky (greedy) game room: invites left, the refusal text, and when the member was last invited. */
data class GreedyInviteJson(
    var remain_invite_times: Int? = null,
    var err_msg: String? = null,
    var last_invite_time: String? = null,
)
