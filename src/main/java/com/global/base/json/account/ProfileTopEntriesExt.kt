/*
 * Two nullable fields default to null; it appears as ext inside ProfileTopEntries.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileTopEntriesExt(
    var icon: String?=null,
    var num: Double?=null
)
