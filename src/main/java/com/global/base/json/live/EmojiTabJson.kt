/*
 * Describes one panel tab with its id, type, url, author, emoji list and untyped local panel data.
 */
package com.global.base.json.live

data class EmojiTabJson(
    var tab_id: Long? = null,
    var tab_type: Int? = null,//1-表情(emoji) 2-其他面板
    var tab_url: String? = null,
    var tab_author: String? = null,
    var emojis: ArrayList<EmojiJson>? = null,
    var localOtherPanelData: Any? = null
)
