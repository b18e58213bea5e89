package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * h5 传递过来的 回复的参数
 */
@JsonClass(generateAdapter = true)
data class MrtQuickReplayToChatH5(
    val list: ArrayList<MrtQuickReplayToChatItemH5>? = null,  //h5 传递过来的 回复的参数
    val from: String? = null,  //来源
)
