package com.global.live.ui.live.bean

import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.SongPickPickJson
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.GuizuMsgJson
import com.global.live.ui.live.net.json.RocketJson

/**
 * One effect waiting in the room's effect queues: its action [type] (LiveAction) and the message
 * that it shows.
 */
class EffectJson {
    var type: Int = 0
    var giftMsgJson: GiftMsgJson? = null
    var rocketJson: RocketJson? = null
    var guizuMsgJson: GuizuMsgJson? = null
    var member: MemberJson? = null
    var birthdayLikeMsgJson: BirthdayLikeMsgJson? = null
    var songPickPickJson: SongPickPickJson? = null
}
