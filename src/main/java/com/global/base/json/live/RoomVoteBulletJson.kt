/*
 * Vote event payload whose nine properties are all nullable and default to null, so the generated
 * adapter can build it from any subset of keys.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.LanguageJson

@JsonClass(generateAdapter = true)
class RoomVoteBulletJson(
  var action: Int? = null,
  var vote_id: Long? = null,
  var voter_mid: Long? = null,
  var member: MemberJson? = null,
  var candidate_mid: Long? = null,
  var at_member_for_android: MemberJson? = null,
  var msg: LanguageJson? = null,
  var vote_cnt: Int? = null,
  var room_id: Long? = null
)
