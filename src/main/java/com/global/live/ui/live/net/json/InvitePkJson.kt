package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * @Description: 邀请连麦
 */
@JsonClass(generateAdapter = true)
data class InvitePkJson(
    var invite_id: Int = 0,
    var invite_member: MemberJson? = null,
    var type: Int? = null,
    var origin: Int? = null
)
