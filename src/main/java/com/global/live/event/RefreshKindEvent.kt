/*
 * Holds tab and kind ids (default 0), an optional country list and an isRefresh flag.
 */
package com.global.live.event

import com.global.live.ui.live.net.json.KindJson

class RefreshKindEvent(
    val tabId: Int = 0,
    val kindId: Int = 0,
    val select_country: ArrayList<KindJson>? = null,
    val isRefresh: Boolean = false
) {
}
