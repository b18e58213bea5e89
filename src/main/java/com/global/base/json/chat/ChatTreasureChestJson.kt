/*
 * Holds a treasure-chest chat card's eight optional fields, each defaulting to null, for Moshi to
 * read and write.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTreasureChestJson(
    var title: String? = null,
    var icon: String? = null,
    var bg_img: String? = null,
    var duration_msg: String? = null,
    var content: String? = null,
    var highlight: List<String>? = null,
    var url: String? = null,
    val expire_at: Long? = null,
)
