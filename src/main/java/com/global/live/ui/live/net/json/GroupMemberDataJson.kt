/*
 * Holds one page of group members plus paging data: more flags that further pages exist, and
 * offset is passed back to fetch the next page.
 */
package com.global.live.ui.live.net.json

import com.google.gson.annotations.SerializedName

class GroupMemberDataJson {
    //房间总的成员数
    var member_cnt: Int? = null

    //房间在线数
    var tips: String? = null

    //成员
    @SerializedName("list")
    var list: List<MemberDataJson>? = null

    //上拉加载更多的标记
    @SerializedName("more")
    var more = 0

    //下一页的偏移量（透传）
    @SerializedName("offset")
    var offset: String? = null

    //是否是刷新会话返回的结果
    var isRefresh = false

}
