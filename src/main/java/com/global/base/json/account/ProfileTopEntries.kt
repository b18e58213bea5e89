/*
 * Five nullable fields all default to null, so any subset of JSON keys can build an instance.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileTopEntries(
    var icon: String?=null,
    var num: Double?=null,
    var title: String?=null,
    var url: String?=null,
    var ext: ProfileTopEntriesExt?=null,
)
