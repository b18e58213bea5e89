/*
 * Holds process-wide mutable home-tab state as plain fields on a singleton, with no
 * synchronization or persistence. Values start at the defaults shown and last only as long as the
 * process.
 */
package com.global.live.utils

import com.global.live.ui.live.net.json.KindJson
import com.global.live.ui.live.net.json.TabJson
import java.util.ArrayList

object TabData {
    var main_tab_id_v2: Int = 0
    var curTabType = 0
    var curTabId = 0
    var main_tab_id: Int = 0

    var main_kind_id: Int = 0
    var ab_date: Boolean = false

    var bottom_tab_facetime_switch: Int = 0


    var country_tab: TabJson? = null
    var select_country = arrayListOf<KindJson>()
    /**
     * The reference is fixed, but its contents can still change. The other country lists are vars
     * and can be replaced outright.
     */
    val select_country_live_tab = arrayListOf<KindJson>()
    var select_country_hot_tab = arrayListOf<KindJson>()

    var isShowRefresh = false

    var square_tabs_v2: ArrayList<TabJson>? = null

    /**
     * The custom getters return the backing field unchanged. The defaults are 1 and true.
     */
    var dark_mode_ab: Int = 1
        get() {
            return field
        }
    var is_new_homepage:Boolean = true
        get() {
            return field
        }

}
