package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 数据
 *
 */

@JsonClass(generateAdapter = true)
data class MrtCardJson(
        val type: Int? = null,
        val tag: String? = null,
        val picture: String? = null,
        var mrt_member: LightMemberJson? = null,
        var cur_value: Double? = null,
        var cn_value: Double? = null,
        val action: MrtActionJson? = null,
        val text_color: String? = null,
        val bg_picture: String? = null,
        val bg_color: String? = null
)
