/*
 * Describes a round's outcome: a required list of losing members, an optional winner, the
 * turntable id and rewards.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class TurntableStartJson(
    var lose_user: List<MemberJson>,
    var win_user: MemberJson?,
    var turntable_id: Long?,
    var rewards: Long?,
)
