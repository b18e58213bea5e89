/*
 * Holds a task dialog's data. Moshi generates its adapter at build time, and status falls back to
 * 0 when absent.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskDialogJson(
    var status: Int = 0,
    var msg: String?,
    var desc: String?,
    var btn: String?,
    var reward_icon: String?,
    var reward_num: String?,
    var url: String?,
    var task_id: Long?
)
