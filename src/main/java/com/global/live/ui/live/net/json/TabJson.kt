/*
 * Holds a tab with a list of KindJson. Only tab_id has a default, which is 0.
 */
package com.global.live.ui.live.net.json

data class TabJson(
    var tab_id: Int = 0,
    var name: String?,
    var tab_type: Int?,
    var list: ArrayList<KindJson>?,
)
