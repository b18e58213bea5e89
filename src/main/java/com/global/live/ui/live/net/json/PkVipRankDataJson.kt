/*
 * One page of member entries, with an offset, a more flag and a separate my_info entry.
 */
package com.global.live.ui.live.net.json

data class PkVipRankDataJson(
    var list: List<PkVipPersonDataJson>? = null,
    var offset: Long? = null,
    var more: Boolean? = null,
    var my_info: PkVipPersonDataJson? = null,
)
