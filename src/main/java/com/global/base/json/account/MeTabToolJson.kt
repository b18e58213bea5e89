package com.global.base.json.account

import com.squareup.moshi.JsonClass

/**
 * A tool entry of the Me tab: its id, icon, name and page, the badge it shows ("active", "half",
 * ...) with the badge id it was last seen under, a count, the task tab to open, and whether the
 * wallet password must be set or upgraded first.
 */
@JsonClass(generateAdapter = true)
data class MeTabToolJson(
    var id: Int? = null,
    var icon: String? = null,
    var text: String? = null,
    var url: String? = null,
    var badge: String? = null,
    var badge_id: Long? = null,
    var num: Int? = null,
    var task_tab: String? = null,
    var is_need_set_password: Boolean? = null,
    var is_need_upgrade_password: Boolean? = null,
)
