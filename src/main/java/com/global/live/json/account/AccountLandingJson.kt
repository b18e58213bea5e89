/*
 * Account landing data with five fields, all nullable and defaulting to null.
 */
package com.global.live.json.account

data class AccountLandingJson(
    var deeplink: String? = null,
    var user_popup: Any? = null,
    var is_share: Boolean? = null,
    var main_tab_id: Int? = null,
    var main_kind_id: Int? = null
)
