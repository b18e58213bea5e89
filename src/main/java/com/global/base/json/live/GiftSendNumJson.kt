/*
 * Holds a last count, a default, and a left and right range, all nullable.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftSendNumJson(
    var last:Int? =null,
    /** 默认 */
    val default:Int? = null,
    /** 左边区间*/
    val range_left:Int? = null,
    /** 右边区间 */
    val range_right:Int? = null,
)
