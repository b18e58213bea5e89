/*
 * Holds room guide data; is_ok, room_id and gift_cnt must be non-null, while every String field
 * may be null.
 */
package com.global.live.ui.live.net.json

data class RoomGuideJson(
    var is_ok: Boolean,
    var room_id: Long,
    var gift_url: String?,
    var gift_cnt: Int,
    var background: String?,
    var button_text: String?,
    var url: String?,
    var gift_tag: String?,
    var title: String?,
    var desc: String?,
    var beckoning_info: String?
    )
