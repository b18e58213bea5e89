/*
 * Moshi model with six optional fields, where content and bottom_content are parsed as
 * LanguageJson.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson

@JsonClass(generateAdapter = true)
data class VipExchangeRemindJson(

    val name: String? = null,
    //内容
    val content: LanguageJson? = null,
    //图标
    val icon: String? = null,
    val coin: Int? = null,
    //底部内容
    val bottom_content: LanguageJson? = null,
    //跳转路径
    val jump_url: String? = null

)
