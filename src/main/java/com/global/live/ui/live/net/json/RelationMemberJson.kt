package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

/**
 * Every field is nullable, so callers must handle absent lists and flags.
 */
data class RelationMemberJson(
    /*关系成员列表*/
    var relation_mids: ArrayList<MemberJson>?,
    /*cp成员列表*/
    var couple_mids: ArrayList<MemberJson>?,
    //是否购买特权卡
    var buy_special: Boolean?,
    var buy_cp: Boolean?,
    /* the members the gift sheet lists for its cp/sp tab */
    var list: ArrayList<MemberJson>? = null,
)
