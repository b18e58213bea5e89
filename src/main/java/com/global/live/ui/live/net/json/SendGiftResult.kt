package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftMsgJson
import java.util.ArrayList

/**
 * Only status and coins are non-null; recharge_num, content and gift_res may be absent. The last four
 * are what the older gift sheet (ui.live.gift.LiveGiftSheet) reads.
 */
data class SendGiftResult(
        var status: Int,
        var coins:Long,
        var recharge_num:Long?,
        var content:String?,
        var gift_res:ArrayList<GiftMsgJson>?,
        var fail: String? = null, // the reason to show when the send failed
        var succ_gift_id: Long = 0, // the gift sent, 0 when none was
        var gift_cnt_total: Int? = null, // the running combo count
        var rechage_coins: Long? = null // coins to add to the shown balance
)
