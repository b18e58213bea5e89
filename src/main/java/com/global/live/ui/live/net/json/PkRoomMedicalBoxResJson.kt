/*
 * Holds one medical-box result for a PK room; every property is nullable and defaults to null, so
 * any subset of keys decodes.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use PkRoomMedicalBoxResJsonJsonAdapter, found by name, rather
 * than reflecting over this class.
 */
@JsonClass(generateAdapter = true)
data class PkRoomMedicalBoxResJson(
    var id: Int? = null,            // 玩法id
    var type: Int? = null,           // 类型
    var is_me: Boolean? = null,           // 是否是我
    var diff_score: Int? = null,           // diff_score 差值
    var medical_user: PkRoomMemberJson? = null, // 操作人
    var content: LanguageJson? = null,    // 内容
    var res_content: LanguageJson? = null,    // 结果内容
    var res: Int? = null,            // 结果
)
