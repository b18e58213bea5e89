/*
 * Mutable holder for a Long type, a title string and a list of items, each defaulting to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PrivilegeCustomContentGroupJson(
    var type:Long? = null,
    var text_title:String? = null,
    var list: ArrayList<PrivilegeCustomContentItemJson>? = null
)
