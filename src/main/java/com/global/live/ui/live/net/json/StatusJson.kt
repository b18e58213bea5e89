/*
 * Pairs a required Int status with nullable recharge, gift, count and message properties. None has
 * a default, so callers pass all eight and must null-check every one except status.
 */
package com.global.live.ui.live.net.json

data class StatusJson(var status:Int,
                           var recharge_num:Long?,
                           var gift_list:ArrayList<FirstChargeGiftJson>?,
                           var first_gift_list: FirstChargeInfoJson?,
                           var from:String?,
                           var remain_cnt: Int?,
                           var coins: Int?,
                           var err_msg:String?,
)
