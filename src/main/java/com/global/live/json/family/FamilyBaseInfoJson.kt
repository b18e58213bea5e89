package com.global.live.json.family

import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyBaseInfoJson(
    var family_id: Long? = null,
    var show_id: String? = null,
    var name: String? = null,
    var cur_cnt: Long? = null,
    var max_cnt: Long? = null,
    var cover: URLStruct? = null,
    var cover_id: Long? = null,
    var desc: String? = null,
    var type: Int? = null,
    var show_kind: Int? = null,
    var show_content: String? = null,
    var show_avatars: List<URLStruct>? = null,
    var join_status: Int? = null,
    var role: Int? = null,
    var apply_count: Int? = null,
    var level_info: FamilyLevelInfo? = null,
    var frame: FamilyFrameInfo? = null,
)
