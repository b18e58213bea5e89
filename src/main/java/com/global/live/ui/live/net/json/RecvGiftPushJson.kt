/*
 * Carries a gift push: the member, room id, gift and count, the returned gifts and a message id.
 * Only gift_id is non-null, and it defaults to 0.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftMsgJson
import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecvGiftPushJson(
    var member: MemberJson? = null,
    var room_id: Long? = null,
    var gift_id: Long = 0L,
    var gift: GiftJson? = null,
    var cnt: Long? = null,
    var return_gifts: List<GiftMsgJson>? = null,
    var union_msg_id:Long? = null
)
