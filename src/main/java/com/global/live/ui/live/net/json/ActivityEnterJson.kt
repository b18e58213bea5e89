/*
 * Holds status, icon, scheme and count, and Moshi generates its JSON adapter from the annotation.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityEnterJson(
    var status:Int = 0,
    var icon:String?,
    var scheme:String?,
    var count:Int = 0,
)
