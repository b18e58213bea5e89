/*
 * Data holder for a MemberJson list, accept_pk and an optional rule string.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson

data class RoomPKListJson(
    var list: List<MemberJson>?,
    var accept_pk: Int?,
    var rule: String? = null
)
