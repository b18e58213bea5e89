/*
 * Holds one reply receiver's id, avatar, gender and name, each optional and null by default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrtQuickReplayToChatItemH5(
    val user_id: Long? = null,  //接收者user_id
    val user_avatar: String? = null,  //接收者头像
    val user_gender: String? = null,  //接收者性别
    val user_name: String? = null,  //接收者名字
)
