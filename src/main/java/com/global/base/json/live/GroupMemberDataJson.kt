/*
 * Carries a page of group members with paging values, and Gson reads list, more and offset under
 * their SerializedName keys.
 */
package com.global.base.json.live

import com.google.gson.annotations.SerializedName

class GroupMemberDataJson {
    @SerializedName(value = "list")
    var list: List<MemberDataJson>? = null

    @SerializedName(value = "more")
    var more: Int = 0

    @SerializedName(value = "offset")
    var offset: String? = null

    /**
     * 其他字段
     */
    var limit: Int? = null
    var isRefresh: Boolean = false
    var member_cnt: Int? = null
    var tips: String? = null
}
