/*
 * Holds a backpack list: two item lists, two links and several flags, three of which default to
 * null.
 */
package com.global.base.json.live


import com.global.live.ui.live.net.json.BackPackJson
data class BackPackListJson(
    var list: ArrayList<BackPackJson>?,
    var url: String?,
    var enable: Int,
    var dot: Boolean?,
    var outfit_dot:Boolean? = null,
    var insert_gift_list: ArrayList<BackPackJson>? = null,
    var is_value: Boolean? = null,
    var alchemy_url: String?
)
