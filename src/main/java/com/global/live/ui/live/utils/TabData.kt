/*
 * Process-wide mutable holder of the square tab list, the current tab id, type and sub-type, and
 * the fixed sub-type codes 1 to 5.
 */
package com.global.live.ui.live.utils

import com.global.live.ui.live.net.json.TabJson

object TabData {

    var square_tabs: ArrayList<TabJson>? = null
    var main_tab_id = 0
    var main_kind_id = 0
    var ab_date = false
    var dateTabId = 0
    var mvpTabId = 0
    var curTabId = 0
    var curTabType = 0
    var curSub_type = 0
    val SUB_TYPE_DATE = 1
    val SUB_TYPE_HOT = 2
    val SUB_TYPE_PLAY = 3
    val SUB_TYPE_COUNTRY = 4
    val SUB_TYPE_MVP = 5

}
