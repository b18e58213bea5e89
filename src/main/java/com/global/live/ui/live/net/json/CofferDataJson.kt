/*
 * Pairs a CofferJson with a recv flag that starts false, not null.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.family.CofferJson

data class CofferDataJson(
    var info: CofferJson? = null,
    var recv: Boolean? = false,// 是否领取了
)
