/*
 * Three mutable nullable fields, all null by default, mapped to and from JSON through Moshi.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarActionJson(var type: Int? = null, var icon: String? = null, var url: String? = null)
