/*
 * Holds the footer tab entries. The list is null when the answer has none.
 */
package com.global.base.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TabRemindStatusJson(var list: List<com.global.base.json.live.FooterTabJson>? = null)
