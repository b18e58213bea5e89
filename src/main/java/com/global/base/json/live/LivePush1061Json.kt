/*
 * A data holder parsed by Moshi, with nullable fields for a background, a left avatar and frame,
 * three text lines (the third grouped under string keys), a right icon with top and bottom
 * captions, a scheme and an activity id.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, so JSON keys must match the property names exactly; any key that is
 * absent keeps its default, which is null for most fields and false for isOldSrc.
 */
@JsonClass(generateAdapter = true)
data class LivePush1061Json(
    var bg_url: String? = null,
    var bg_type: Int? = null,
    var left_avatar: String? = null,
    var left_frame: String? = null,
    var left_frame_type: Int? = null,
    var animation_time: Long? = null,
    var first_text: String? = null,
    var first_text_colors: MutableList<String>? = null,
    var badge_member: MemberJson? = null,
    var second_text: String? = null,
    var third_rich_text: Map<String, List<LiveRoomBottomPassageJson>>? = null,
    var right_icon: String? = null,
    var right_icon_type: Int? = null,
    var right_icon_top_text: String? = null,
    var right_icon_bg_url: String? = null,
    var right_icon_bg_type: Int? = null,
    var right_icon_bottom_text: String? = null,
    var right_icon_bottom_icon: String? = null,
    var scheme: String? = null,

    var isOldSrc: Boolean = false,
    var activity_id: Long? = null
)
