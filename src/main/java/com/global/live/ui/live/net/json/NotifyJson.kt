package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

/**
 * 用于下发房间各类通知
 */
data class NotifyJson(
    var atted_user: MemberJson?, // @的用户信息 非@直播间类型的此值为{}
    var title: String?,
    var desc: String?,
    var cover: String?,
    var cover_title: String?,
    var kind: Int, // @信息种类 0 @直播间  1 @评论
    var ct: Long, // 通知时间
    var fid: Long, // 直播间编号
    var cid: Long,
    var is_del_comment: Boolean // 评论是否已被删除
)
