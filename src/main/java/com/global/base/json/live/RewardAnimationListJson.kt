/*
 * Three nullable numbers, each defaulting to null, mapped by Moshi codegen.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardAnimationListJson(
        val kind: Int? = null,
        val num: Long? = null,
        val points: Long? =null
)
