/*
 * Pairs two nullable lists of tool entries: play and activity.
 */
package com.global.live.ui.live.net.json

data class LiveToolListJson(
        var play_list: ArrayList<LiveToolFunctionJson>?,
        var activity_list: ArrayList<LiveToolFunctionJson>?
)
