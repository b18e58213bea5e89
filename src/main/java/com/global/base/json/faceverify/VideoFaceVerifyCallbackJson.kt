/*
 * Carries a video face check callback: failure code and messages, a title and a nullable pass
 * flag.
 */
package com.global.base.json.faceverify

data class VideoFaceVerifyCallbackJson(
    val err_msg: String? = null,
    val fail_code: Long? = null,
    val fail_msg: String? = null,
    val title: String? = null,
    val passed: Boolean? = null
)
