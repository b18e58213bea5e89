/*
 * Holds the countdown, score progress and pag_url values, each null when absent from JSON.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftFomoInfoJson(
    /** 倒计时 */
    var countdown:Long? = null,
    /** 当前分数进度条 */
    var current_score:Int? = null,
    /** 进度条完成后 播放的本地：pag 动画地址 */
    var pag_url:String? = null,

)
