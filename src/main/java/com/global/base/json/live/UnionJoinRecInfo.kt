package com.global.base.json.live

import com.squareup.moshi.JsonClass

/** The room detail's offer to join the room's union (guild); the room shows its union entry while enable is true. */
@JsonClass(generateAdapter = true)
class UnionJoinRecInfo(
    var enable: Boolean? = null,
    var union_id: Long? = null,
) {
    val isDataEnable: Boolean
        get() = enable == true && union_id != null
}
