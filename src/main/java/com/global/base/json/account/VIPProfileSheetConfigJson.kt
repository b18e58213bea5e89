package com.global.base.json.account

import com.squareup.moshi.JsonClass

/** The VIP popup the me tab shows on opening: an activation popup, else an upgrade popup. */
@JsonClass(generateAdapter = true)
class VIPProfileSheetConfigJson(
    var activation_popup_info: VIPUnLockSheetJson? = null,
    var upgrade_popup_info: VIPUpgradeJson? = null,
)
