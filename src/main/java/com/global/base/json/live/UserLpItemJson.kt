package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * 用户红包数据
 * @property url [String]?
 * @property scheme [String]?
 * @property show_bubble [Boolean]?
 * @property bubble_icon [String]?
 * @property bubble_text [String]?
 * @property lp_type [Int]?
 * @property remain_secs [Long]?
 * @property is_show [Boolean]?
 */
@JsonClass(generateAdapter = true)
data class UserLpItemJson(
    val url: String? = null,
    val scheme: String? = null,
    val show_bubble: Boolean? = null,
    val bubble_icon: String? = null,
    val bubble_text: String? = null,
    val lp_type: Int? = null,
    val remain_secs: Long? = null,
    val is_show: Boolean? = null,
)
