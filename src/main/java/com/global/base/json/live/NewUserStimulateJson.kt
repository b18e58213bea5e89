package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * New-user stimulation: a toast shown when its status is 1, and the job whose count the room's
 * banner shows while its status is 1.
 */
@JsonClass(generateAdapter = true)
data class NewUserStimulateJson(
    var toast: StatusJson? = null,
    var job_info: StatusJson? = null,
) {
    @JsonClass(generateAdapter = true)
    data class StatusJson(var status: Int? = null, var count: Int? = null)
}
