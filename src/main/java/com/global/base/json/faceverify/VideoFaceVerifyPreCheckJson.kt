/*
 * Carries a video face pre-check reply: error and failure text, an Int failure code, a title, a
 * transaction id and a pass flag, all defaulting to null.
 */
package com.global.base.json.faceverify

data class VideoFaceVerifyPreCheckJson(
    val err_msg: String? = null,
    val fail_code: Int?     = null,
    val fail_msg: String?   = null,
    val title: String?      = null,
    val transaction_id: String?= null,
    val passed: Boolean?       = null
)
