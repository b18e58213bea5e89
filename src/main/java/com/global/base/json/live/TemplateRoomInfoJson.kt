package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** State of the room's template (dating, boss seat, birthday, two-room task). */
@JsonClass(generateAdapter = true)
data class TemplateRoomInfoJson(
    var move_date_info: MoveDateInfoJson? = null,
    var vip_mic_info: BossSeatInfoJson? = null,
    var birthday_like_info: BirthdayLikeInfoJson? = null,
    var double_task_info: DoubleTaskInfoJson? = null,
)
