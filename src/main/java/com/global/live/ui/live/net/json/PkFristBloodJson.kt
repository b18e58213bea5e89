/*
 * Holds the fields of a first-blood JSON object: id, type, is_me, extra_score, localized content
 * and first_user, all nullable and null by default.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PkFristBloodJson(
    var id:Long?=null,
    var type:Long?=null,
    var is_me:Boolean?=null,
    var extra_score:Long?=null,
    var content:LanguageJson?=null,
    var first_user:PkRoomMemberJson?=null
)
