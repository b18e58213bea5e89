/*
 * Data class holding a nullable list of EmojiTabJson tabs; equality compares that list.
 */
package com.global.live.ui.live.net.json

data class EmojiDataJson(var emoji_tab_list: ArrayList<EmojiTabJson>?)
