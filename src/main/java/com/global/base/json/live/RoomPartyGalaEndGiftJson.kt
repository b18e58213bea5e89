/*
 * Moshi data class holding reward items, admin show info and jump_url, each defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomPartyGalaEndGiftJson(
    var common_user_reward:List<GalaRewardItemJson>? = null,
    var admin_show_info: AdminShowJson? = null,
    var jump_url: String?=null
)
