/*
 * Holds the family coffer payload: coin and quantity bounds, score progress, a point list and a
 * nested family record.
 */
package com.global.live.json.family

/**
 * Every property is nullable and defaults to null, so any key absent from the JSON stays null.
 */
data class FamilyCofferJson(
    var min_coins: Long? = null,
    var max_coins: Long? = null,
    var min_quantity: Long? = null,
    var max_quantity: Long? = null,
    var default_quantity: Long? = null,
    var default_coins: Long? = null,
    var coins: Long? = null,
    var today_add_coins: Long? = null,
    var surplus_count: Long? = null,
    var cur_score: Long? = null,
    var point_list: List<CofferPointJson>? = null,
    var max_score: Long? = null,
    var family: FamilyBaseInfoJson? = null,
    var url: String? = null
)
