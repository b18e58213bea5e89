/*
 * Holds four nullable Int and two nullable String fields, all defaulting to null.
 */
package com.global.live.ui.live.net.json

data class PkRichLevelInfoJson(
    var level: Int? = null,
    var exp: Int? = null,
    var upgrade_exp: Int? = null,
    var cur_rate: Int? = null,
    var gift_color: String? = null,
    var icon: String? = null,
)
