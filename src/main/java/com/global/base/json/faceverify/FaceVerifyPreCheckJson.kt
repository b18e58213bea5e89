/*
 * Holds a face pre-check result: an optional transaction id and a nullable pass flag.
 */
package com.global.base.json.faceverify

data class FaceVerifyPreCheckJson(
    val transaction_id: String? = null,
    val passed: Boolean? = null
)
