package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson

/**
 * 开播的配置
 */
data class LiveStartConfigJson(
    var config: LiveConfigJson?,
    var get_gifts_list: GiftUserJson?,//礼物列表
    var get_fmrc_property_list: ArrayList<GiftJson>? = null,
    var room_types: RoomTypesJson? = null
)
