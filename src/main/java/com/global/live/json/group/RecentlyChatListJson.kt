/*
 * Holds lists of recent members and groups, plus offset and more, both defaulting to null.
 */
package com.global.live.json.group

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.ChatGroupJson

data class RecentlyChatListJson(
    var list: List<MemberJson>?,
    var group_list: List<ChatGroupJson>?,
    var offset: Long? = null,
    var more: Boolean? = null
)
