package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 创建视频房间响应数据 JSON
 */
@JsonClass(generateAdapter = true)
data class VideoCreateJson(
    val video_room_id: Long? = null
)
