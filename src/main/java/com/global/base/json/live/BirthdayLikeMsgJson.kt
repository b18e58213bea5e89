package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Push body shared by the birthday-like, award-dialog and two-room-task messages: the like count
 * for the member on mic, its effect (dynamic_url, with voice_url as its sound), the award text
 * and image, or a toast, and the task duration. Reward lists use it for one reward (img_url, desc).
 */
@JsonClass(generateAdapter = true)
data class BirthdayLikeMsgJson(
    var on_mic_mid: Long? = null,
    var likes: Long? = null,
    var dynamic_url: String? = null,
    var voice_url: String? = null,
    var img_url: String? = null,
    var desc: String? = null,
    var title: String? = null,
    var toast: String? = null,
    var duration: Long? = null,
)
