/*
 * One page of PK rank members, with its paging offset and more flag.
 */
package com.global.live.ui.live.net.json

data class PkRankDataJson(
    var rank: List<PkRoomMemberJson>? = null,
    var offset: Int? = null,
    var more: Boolean? = null
)
