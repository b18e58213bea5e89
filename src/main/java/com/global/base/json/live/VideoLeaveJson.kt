/*
 * Holds twelve nullable values, each defaulting to null, which VideoLeaveJsonJsonAdapter reads and
 * writes under the same snake_case JSON names.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLeaveJson(
    val err_msg: String? = null,
    val member_cnt: Long? = null,
    val ended_copy: String? = null,
    val end_reason: String? = null,
    val show_reason: Boolean? = null,
    val duration: Long? = null,
    val uv: Long? = null,
    val new_fans: Long? = null,
    val comment_uv: Long? = null,
    val gift_uv: Long? = null,
    val diamond: Long? = null,
    val mid: Long? = null)
