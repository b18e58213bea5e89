/*
 * Wraps a nullable, mutable list of emoji tab entries in a data class.
 */
package com.global.base.json.live

import java.util.ArrayList

data class EmojisList(var emoji_tab_list : ArrayList<EmojiTabJson>?)
