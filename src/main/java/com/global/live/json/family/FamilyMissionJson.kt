/*
 * Holds one family mission; every field is nullable with a null default, so any value not given
 * stays null.
 */
package com.global.live.json.family

data class FamilyMissionJson(
    var mission_id: Long? = null,
    var exp: Long? = null,
    var status: Int? = null,
    var mission_desc: String? = null,
    var mission_detail: String? = null,
    var is_cnt: Int? = null, //当前任务是否是计数任务
    var cur_cnt: Int? = null, //当前完成计数
    var max_cnt: Int? = null, //最大计数
    var scheme: String? = null,
    var is_sign_in: Boolean? = null
)
