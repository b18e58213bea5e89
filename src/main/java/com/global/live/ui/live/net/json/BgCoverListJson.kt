/*
 * Carries a BgCoverGroupJson list alongside an Int more field and a String offset.
 */
package com.global.live.ui.live.net.json

data class BgCoverListJson(
    var more: Int = 0,
    var list: List<BgCoverGroupJson>? = null,
    var offset: String? = null
)
