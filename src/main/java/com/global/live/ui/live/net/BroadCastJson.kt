/*
 * Broadcast payload in which cost and expires_in are required and content, member and room_id
 * default to null.
 */
package com.global.live.ui.live.net

import com.global.live.json.account.MemberJson

data class BroadCastJson(
        var content: String? = null,
        var cost: Int,
        var expires_in: Int,
        var member: MemberJson? = null,
        var room_id: Long? = null)
