package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * VideoPkInviteCancelJson
 * 邀请取消
 */
@JsonClass(generateAdapter = true)
data class VideoPkInviteCancelJson(var invite_id: Long? = null, var status: Int? = null, var tip: String? = null)
