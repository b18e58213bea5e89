/*
 * Moshi-parsed shop payload holding an equipment list, member data, an offset, a more flag and an
 * optional discount.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * The generated adapter rejects JSON lacking offset or more, because neither is nullable or
 * defaulted.
 */
@JsonClass(generateAdapter = true)
data class ShopDataJson(
  var equipments: ArrayList<PrivilegeJson>?,
  var member: MemberJson?,
  var offset: String,
  var more: Boolean,
  var discount: PlatformHalfJson? = null
)
