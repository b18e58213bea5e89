/*
 * Holds the VIP task status decoded from JSON; every property is nullable and defaults to null, so
 * any key may be absent from the input.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVipTaskInfoJson(
	var level: Int? = null,
	var pre_level: Int? = null,
	var level_image: String? = null,
	var reunion: Int? = null,
	var reunion_target: Int? = null,
	var task_msg: String? = null, // 任务提示语
	var high_light: List<String>? = null,
	var countdown: Long? = null, // 倒计时
	var status: Int? = null,
	var list: List<ItemJson?>? = null, // 任务列表
	var msg_box: MsgBoxJson? = null
)
