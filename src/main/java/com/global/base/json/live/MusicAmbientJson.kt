package com.global.base.json.live

//music 列表
data class MusicAmbientJson(
        val music_id:Long? = null,
        val name:String? = null,
        val url:String? = null,
        val unlocked:Boolean? = null,//是否解锁
        val image:String? = null,//音乐背景圖片
)
