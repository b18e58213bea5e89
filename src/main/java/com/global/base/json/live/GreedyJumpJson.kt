/*
 * Holds a nullable jump-prompt payload: text, icon, button label, type codes, visibility, scheme,
 * room id and popup priority config.
 */
package com.global.base.json.live

data class GreedyJumpJson constructor(
    var text: String? = null,
    var icon: String? = null,
    var button_text: String? = null,
    var show_type: Int? = null,
    var game_type: Int? = null,
    var is_show: Boolean? = null,
    var scheme: String? = null,
    var room_id: Long? = null,
    var desc: String? = null,
    var popup_priority: ProductSheetConfigJson? = null
)
