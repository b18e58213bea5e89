/*
 * Holds a member's id, display fields and region code for Moshi, and can convert itself into a
 * SelectUserItemJson.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleMemberJson(
    var mid: Long = 0,
    var show_id: String? = null,
    var avatar_url: String? = null,
    var name: String? = null,
    var region_code: Long? = null
) {
    /**
     * Passes on only mid, name and avatar_url; show_id and region_code are left out.
     */
    fun toSelectUser(): SelectUserItemJson {
        return SelectUserItemJson(mid, name, avatar_url)
    }
}
