/*
 * Groups live tool entries into four function lists, plus optional change entries and a tab bar
 * action, with a generated Moshi adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveToolListJson(
    var play_list: ArrayList<LiveToolFunctionJson>?,
    var activity_list: ArrayList<LiveToolFunctionJson>?,
    var tool_list: ArrayList<LiveToolFunctionJson>?,
    var interaction_list: ArrayList<LiveToolFunctionJson>?,
    var change_list: ArrayList<LiveToolChangeJson>? = null,
    var tab_bar_action: TabBarActionJson? = null
)
