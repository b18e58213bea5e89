/*
 * Holds nullable resource strings and a kind code, and reports whether each pair of animation
 * resources is fully present.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NobleEffectInfoJson(
    val kind: Int? = null,
    val pag: String? = null,
    val webp: String? = null, //列表页动效资源
    val low_bg: String? = null, //列表页低性能动效背景
    val low_animation: String? = null, //列表页低性能动效动画
    val voice: String? = null, //进场语音
) {
    /**
     * Needs both pag and webp non-empty; one alone gives false.
     */
    fun isAnimResEnable(): Boolean = !pag.isNullOrEmpty() && !webp.isNullOrEmpty()

    fun isAnimLowResEnable(): Boolean = !low_bg.isNullOrEmpty() && !low_animation.isNullOrEmpty()
}
