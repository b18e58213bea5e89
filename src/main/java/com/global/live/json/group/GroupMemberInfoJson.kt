/*
 * Describes one group member, nesting GroupLevelInfo and URLStruct; id is the only non-null field.
 */
package com.global.live.json.group

import com.global.live.api.push.URLStruct

data class GroupMemberInfoJson(
    var id: Long,
    var name: String?,
    var avatar: String?,
    var gender: Int?,
    var avatar_urls: URLStruct?,
    var level_info: GroupLevelInfo?,
    var role: Int? = null,
    var mute: Int? = null//是否被禁言
)
