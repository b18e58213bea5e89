/*
 * Holds one member's PK score, rank, exp and level data; every field defaults to null.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class PkVipPersonDataJson(
    var member: MemberJson? = null,
    var pk_score: Long? = null,
    var rank: Int? = null,
    var exp:Int?=null,
    var level:Int?=null,
    var level_icon:String? = null,
)
