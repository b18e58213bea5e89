/*
 * Holds an optional kind and animation and background strings.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnimationInfoJson(

    val kind: Int? = null,

    val dynamic_animation: String? = null,

    val dynamic_bg: String? = null,

    val low_dynamic_bg: String? = null,

    val low_dynamic_animation: String? = null,

    ) {

    /**
     * True only when dynamic_animation and dynamic_bg are both non-empty; the low variants are not
     * checked.
     */
    fun isAnimResEnable(): Boolean {
        return !dynamic_animation.isNullOrEmpty() && !dynamic_bg.isNullOrEmpty()
    }
}
