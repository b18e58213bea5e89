/*
 * Rush-song state: whether it is shown and open, the member, the round and continue_lrc_offset,
 * each optional.
 */
package com.global.base.json.live

import com.global.base.json.account.SimpleMemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RushSongInfo(
    var is_show: Boolean? = null,
    var is_open: Boolean? = null,
    var member: SimpleMemberJson? = null,
    var round: Long? = null,
    var continue_lrc_offset: Long? = null,
)
