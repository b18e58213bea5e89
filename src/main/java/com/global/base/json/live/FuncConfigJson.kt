/*
 * Holds nine nullable Boolean properties that each default to null; as a data class it gets value
 * equality and copy.
 */
package com.global.base.json.live

data class FuncConfigJson(
    var music_enable: Boolean? = null,
    var first_reunion_enable: Boolean? = null,
    var weeks_card_enable: Boolean? = null,
    var is_new_homepage: Boolean? = null,
    var is_new_wealth_level: Boolean? = null,
    var help_center_ab_enable: Boolean? = null,
    var quick_reply_enable: Boolean? = null,
    var bc_e: Boolean? = null,
    var mr_rr_ee: Boolean? = null
)
