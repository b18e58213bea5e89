/*
 * Holds one PK member with its contribution and index values.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson

data class PkMemberJson(
    var member: MemberJson?,
    var contribution: Int,
    var index: Int,
    )
