package com.global.base.json

import com.squareup.moshi.JsonClass

/** The answer to sending a backpack prop: how many of it are left. */
@JsonClass(generateAdapter = true)
data class SendBackpackPropertyResultJson(
    var remain_cnt: Int? = null,
)
