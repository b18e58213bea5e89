package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The answer to a music play heartbeat: the server's heartbeat interval in seconds. */
@JsonClass(generateAdapter = true)
data class MusicPlayHeartBeatJson(
    var second: Long? = null,
)
