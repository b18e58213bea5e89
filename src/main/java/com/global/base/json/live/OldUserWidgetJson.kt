/*
 * Holds two nullable icon strings, each defaulting to null when absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldUserWidgetJson(
    //阳光标签数量图标
    var sunlight_icon: String? = null,
    //近期点赞数量图标
    var lk_icon: String? = null,
)
