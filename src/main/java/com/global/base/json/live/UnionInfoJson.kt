package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * A user's union (guild) state; union_status 1 may be invited, 2 has joined.
 */
@JsonClass(generateAdapter = true)
data class UnionInfoJson(
    var union_status: Int? = null,
    var union_name: String? = null,
    var link_url: String? = null,
    var is_union_chatting: Boolean? = null,
) {
    /** Whether the union's chat reception is on. */
    @JvmName("unionChatting")
    fun is_union_chatting(): Boolean = is_union_chatting == true
}
