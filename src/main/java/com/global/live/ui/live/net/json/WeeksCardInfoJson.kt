/*
 * Nests WeeksCardRulesJson and WeekCardJson lists and a WeekCardNeedPopJson; each may be null, so
 * callers must check before use.
 */
package com.global.live.ui.live.net.json

data class WeeksCardInfoJson(
    var is_buy: Boolean? = null,
    var sign_day: Int? = null,
    var rules_list: List<WeeksCardRulesJson>? = null,
    var weeks_cards: List<WeekCardJson>? = null,
    var percent: String? = null,
    var total: Long? = null,
    var dollar: Float? = null,
    var pop_window: WeekCardNeedPopJson? = null
)
