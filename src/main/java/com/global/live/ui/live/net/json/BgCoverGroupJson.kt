/*
 * Names a group of BgCoverJson entries; the list defaults to null when omitted.
 */
package com.global.live.ui.live.net.json

data class BgCoverGroupJson(
    var name: String?,
    var list: List<BgCoverJson>? = null,
)
