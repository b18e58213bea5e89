/*
 * Holds one turntable round's state as nullable fields, nesting its outcome as a
 * TurntableStartJson and listing the joined members.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class TurntableInfoJson(
    var result: TurntableStartJson?,
    var status: Int?,
    var ticket: Int?,
    var max_user: Int?,
    var mode: Int?,
    var remain_sec: Long?,                  //剩余时间
    var join_users: List<MemberJson>?,
    var turntable_id: Long?,
    var rewards: Long?,
    var timestamp : Long? ,
    var elapsed_mil_sec : Long? ,
)
