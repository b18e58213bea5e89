package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftMsgJson
import java.util.ArrayList

/**
 * Only status and coins are non-null; recharge_num, content and gift_res may be absent.
 */
data class SendGiftResult(
        var status: Int,
        var coins:Long,
        var recharge_num:Long?,
        var content:String?,
        var gift_res:ArrayList<GiftMsgJson>?
)
