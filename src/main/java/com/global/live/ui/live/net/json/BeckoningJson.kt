/*
 * Pairs a required ab_date Boolean with an Int remaining count.
 */
package com.global.live.ui.live.net.json

data class BeckoningJson(
    var ab_date: Boolean,
    var remain_cnt:Int
)
