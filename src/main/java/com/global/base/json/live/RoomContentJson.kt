/*
 * title and content have no defaults; auto_popup and notice_id default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomContentJson(
  var title: String?,
    var content: String?,
    var auto_popup:Int?=null,
    var notice_id:Long?=null
){

}
