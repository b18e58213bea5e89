package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 视频连麦申请列表数据
 */
@JsonClass(generateAdapter = true)
data class VideoApplyMicListJson(
    val err_msg: String = "",
    val seat_used: Int = 0,
    val seat_total: Int = 4,
    val allow_apply: Int = 0,
    val apply_scope: Int = 0,
    val apply_count: Int = 0,
    val member_cnt: Int? = null,
    val list: List<VideoLinkListItemJson> = emptyList(),
    val offset: String = "",
    val more: Int = 0
)
