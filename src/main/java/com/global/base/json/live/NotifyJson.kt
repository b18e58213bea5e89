package com.global.base.json.live

import com.global.live.json.account.MemberJson

data class NotifyJson (
    //At用户
    var atted_user: MemberJson?,
    //@信息
    var title: String?,
    //评论内容
    var desc: String? = "",
    //封面
    var cover: String?,
    //封面备用字段
    var cover_title: String?,
    //点赞kind=0，评论kind=1
    var kind: Int,
    //时间戳
    var ct: Long,
    //视频ID
    var fid: Long,
    //评论ID
    var cid: Long,
    //是否已删除
    var is_del_comment: Boolean,
    //跳转链接
    var link: String? = null
)
