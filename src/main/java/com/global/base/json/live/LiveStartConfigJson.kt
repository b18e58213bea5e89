package com.global.base.json.live

import com.global.base.json.masterUnion.TaskCenterEntranceJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.net.json.RoomTypesJson

/**
 * 开播配置

 */
data class LiveStartConfigJson(
    var config: LiveConfigJson?,
    var get_gifts_list: GiftUserJson?,
    var get_fmrc_property_list: ArrayList<GiftJson>? = null,
    var room_types: RoomTypesJson? = null,//房间类型
    var assets_list: List<AssetsStructJson>? = null,
    var assets_list_when_in_use: List<AssetsStructJson>? = null,
    var task_center_entrance: TaskCenterEntranceJson? = null,
    var popup_queue_config: MarketngSheetConfigJson? = null//营销位依赖配置
)
