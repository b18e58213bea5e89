/*
 * Holds nullable feature switches. Each one defaults to null, so a missing value can be told apart
 * from an explicit false.
 */
package com.global.live.ui.live.net.json

data class FuncConfigJson(
    var music_enable: Boolean? = null,
    var weeks_card_enable: Boolean? = null,
    var first_recharge_enable: Boolean? = null,
    var is_new_wealth_level: Boolean? = null,
    var first_reunion_enable: Boolean? = null,
    var mr_rr_ee: Boolean? = null,
    var bc_e: Boolean? = null,
    var quick_reply_enable: Boolean? = null,
)
