/*
 * Nullable session id, mid and VideoPkInfo, all defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPkStateJson(
    var video_session_id: Long? = null,
    var mid: Long? = null,
    var pk_info: VideoPkInfo? = null,
)
