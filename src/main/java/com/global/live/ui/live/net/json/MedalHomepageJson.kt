/*
 * Groups achievement and activity medal lists with a URL, all nullable.
 */
package com.global.live.ui.live.net.json

data class MedalHomepageJson(
    var achievement_list: List<MedalInfoJson>?,
    var activity_list: List<MedalInfoJson>?,
    var url: String?
)
