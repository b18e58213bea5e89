/*
 * Holds one family point reward; every field is nullable and defaults to null.
 */
package com.global.live.json.family

data class FamilyPointJson(
    var point_id: Long? = null,
    var exp: Long? = null,
    var status: Int? = null,
    var reward_icon: String? = null,
    var reward_desc: String? = null,
    var reward_dur: Long? = null
)
