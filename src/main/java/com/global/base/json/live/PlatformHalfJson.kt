/*
 * Mutable holder for an optional id, badge, three strings and two Long values, each defaulting to
 * null, which Moshi reads and writes.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformHalfJson(
    var id:Int? = null,
    var tab_badge: BadgeJson? = null,
    var image:String? = null,
    var text:String? = null,
    var link:String? = null,
    var started_at:Long? = null,
    var expired_at:Long? = null
)
