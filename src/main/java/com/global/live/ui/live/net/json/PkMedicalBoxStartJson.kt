package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * 描述: 随机发医药箱 服务器通知 JSON
 */
@JsonClass(generateAdapter = true)
data class PkMedicalBoxStartJson(
    var id: Long? = null,
    var type: Long? = null,
    var count_down: Long? = null,
    var content: LanguageJson? = null,
    var medical_desc: LanguageJson? = null
)
