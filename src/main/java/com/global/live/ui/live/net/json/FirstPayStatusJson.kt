/*
 * Holds the first-pay display state: a required status plus optional image, coin and button text.
 */
package com.global.live.ui.live.net.json

import androidx.annotation.Keep

@Keep
data class FirstPayStatusJson (
    var status: Int,// 0表示未知，1表示展示，2表示不展示
    var img: String?,
    var coin: String?,
    var btn_text: String?,
    var segIndex: Int = 0// -1 之前 1 之后
)
