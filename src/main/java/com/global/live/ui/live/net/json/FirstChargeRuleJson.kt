/*
 * Holds first-charge rule counts; day defaults to -1 and the others to 0.
 */
package com.global.live.ui.live.net.json

import androidx.annotation.Keep

@Keep
data class FirstChargeRuleJson(
    //时间单位，天
    var day: Int? = -1,
    //送礼
    var gift: Int = 0,
    //充值
    var user: Int= 0,
    var mic: Int = 0,
    //进房
    var enter: Int = 0
)
