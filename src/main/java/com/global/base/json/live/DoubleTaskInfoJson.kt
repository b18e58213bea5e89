package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The two-room task's timing: its duration, when the task was finished and the interval between tasks. */
@JsonClass(generateAdapter = true)
data class DoubleTaskInfoJson(
    var duration: Long? = null,
    var finish_task_time: Long? = null,
    var task_interval: Long? = null,
)
