/*
 * Wraps a nullable MsgJson list that defaults to null, with a generated Moshi adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorldBulletJson(
        val list: ArrayList<MsgJson>? = null
)
