package com.global.base.json.account

import com.squareup.moshi.JsonClass

/** Whether the account must upgrade its password before a paid page opens. */
@JsonClass(generateAdapter = true)
class NeedPasswordJson(
    var is_need_upgrade_password: Boolean? = null,
) {
    @JvmName("needUpgradePassword")
    fun is_need_upgrade_password(): Boolean? = is_need_upgrade_password
}
