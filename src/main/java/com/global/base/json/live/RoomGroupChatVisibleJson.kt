/*
 * Moshi-serializable holder pairing an optional visible_mids list with an optional LanguageJson
 * msg_map.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson

@JsonClass(generateAdapter = true)
data class RoomGroupChatVisibleJson(
    val visible_mids: List<Long>? = null, val msg_map: LanguageJson? = null
)
