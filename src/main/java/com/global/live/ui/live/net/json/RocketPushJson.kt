package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * 开启火箭消息
 */
@JsonClass(generateAdapter = true)
data class RocketPushJson(
    /**
     * 谁升起了火箭
     */
    var member: MemberJson?,
    /**
     * 直播间id
     */
    var room_id: Long?,
    /**
     * 新的火箭等级
     */
    var level: Int?,
    /**
     * 新的火箭
     * 初始化为空
     */
    var rocket: RocketJson? = null,
)
