/*
 * Declares a Moshi data model whose eleven properties all default to null, so any JSON key may be
 * missing; the annotation asks Moshi to generate its JSON adapter.
 */
package com.global.base.json.account

import com.global.base.json.live.ProductSheetConfigJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldUserInviteJson(
    val room_id: Long? = null,
    val name: String? = null,
    val avatar: String? = null,
    val content: String? = null,
    val type: Int? = null,
    val room_tag: TagJson? = null,
    val dynamic_src: String? = null,
    var popup_priority: ProductSheetConfigJson? = null,
    val from_mid: Long? = null,
    val reason_str: String? = null,
    val v_v_scheme: String? = null
)
