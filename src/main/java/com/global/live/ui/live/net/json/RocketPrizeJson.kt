package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * 礼物火箭信息表
 */
@JsonClass(generateAdapter = true)
data class RocketPrizeJson(
    /**
     * 礼物图标
     */
    var icon: String? = null,
    /**
     * 礼物名称
     */
    var name: String? = null,
    /**
     * 礼物标签
     */
    var tag: String? = null,
)
