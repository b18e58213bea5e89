package com.global.base.json.live

import com.squareup.moshi.JsonClass

//music 播放
@JsonClass(generateAdapter = true)
data class MusicAmbientPlayJson(
        var mid:Long? = null,
        var music_id:Long? = null,
        var music_url:String? = null,
)
