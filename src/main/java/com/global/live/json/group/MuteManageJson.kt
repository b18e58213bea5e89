/*
 * Carries muted members as GroupMemberInfoJson entries plus an all flag.
 */
package com.global.live.json.group

data class MuteManageJson(
    var list: List<GroupMemberInfoJson>? = null,
    var all: Boolean? = null
)
