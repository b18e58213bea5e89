/*
 * Carries PK privilege data: a member, last-level info, level cards, current level with its icon,
 * and an id, all nullable.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class PkPrivilegeDataJson(
    var member: MemberJson? = null,
    var last_level: PkRichLevelInfoJson? = null,
    var level_card_list: List<LevelCardJson>? = null,
    var cur_level: Int? = null,
    var cur_level_icon: String? = null,
    var mid: Long? = null
)
