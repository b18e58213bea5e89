package com.global.base.json.live

import com.squareup.moshi.JsonClass

//弹窗数据
@JsonClass(generateAdapter = true)
data class MsgBoxJson(
        val link:String? = null,
        val button:String? = null,
        val content:String? = null
)
