/*
 * Holds eight nullable values: type and url must be passed, while the other six, including two
 * nested types, default to null.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipPendantJson(
    var type:Int?,
    var url:String?,
    var icon:String?=null,
    var countdown:Long?=null,
    var title_img:String?=null,
    var privilege_cnt:Long?=null,
    var disc:VipComeBackJson?=null,
    var popup_priority: ProductSheetConfigJson?=null,
)
