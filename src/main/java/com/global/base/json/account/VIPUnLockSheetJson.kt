package com.global.base.json.account

import com.squareup.moshi.JsonClass

/** The VIP popup's text and picture, as the me tab's sheet shows them. */
@JsonClass(generateAdapter = true)
class VIPUnLockSheetJson(
    var title: String? = null,
    var content: String? = null,
    var icon: String? = null,
)
