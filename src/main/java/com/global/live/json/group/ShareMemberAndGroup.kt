/*
 * Holds a member, a group and an isInvite flag, all defaulting to null.
 */
package com.global.live.json.group

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.ChatGroupJson

data class ShareMemberAndGroup(
    var member:MemberJson? = null,
    var group_info:ChatGroupJson? = null,
    var isInvite:Boolean? = null
)
