package com.global.base.json.live

import java.util.ArrayList

/**
 * 赠送礼物
 */
data class SendGiftResult(
  var status: Int,
  var coins: Long,
  var remain_cnt: Int? = -1,
  var reunion_num: Long?,
  var content: String?,
  var gift_res: ArrayList<GiftMsgJson>?,
  var max_cnt: Int? = 1,
  var gift_map: MutableMap<Long, GiftJson>? = null,
  var lucky_res: LuckyGiftResult? = null,
  var blind_critical_hit: Long? = null,
  var target_protect_gift_res: TargetProtectGiftResJson? = null,
  var hiya_socialize_pendant: SocializePendantJson? = null,
  var treasure_gift_free_res: TreasureGiftNoCostResJson? = null,
  var act_info: ActInfoJson? = null,
  var msg_box: MsgBoxJson? = null,
)
