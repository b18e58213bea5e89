package com.global.live.json

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.ui.live.net.json.ChatGroupJson

/**
 * description：编辑信息页面数据
 */
data class FamilEditInfoJson(
    var family_info: FamilyBaseInfoJson? = null,
    var member_list: ArrayList<MemberJson>? = ArrayList(),
    var group_info: ChatGroupJson? = null
) {
}
