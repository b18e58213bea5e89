/*
 * Holds banner entries and one mission entry; both arguments are required, even when null.
 */
package com.global.live.ui.live.net.json

data class CornerBannerListJson(
    var corner_banners: List<ActivityEnterJson>?,
    var user_mission: ActivityEnterJson?,
)
