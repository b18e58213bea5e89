package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so an empty object decodes to all nulls.
 */
@JsonClass(generateAdapter = true)
data class PkRoomRefuseJson(
  /**
   *邀请id，拒绝某一条邀请就需要带
   **/
  var invite_id: Long? = null,
  /**
   *谁拒绝这条邀请
   **/
  var member: MemberJson? = null,
  /**
   *挂断原因
   **/
  var tip: String? = null,
)
