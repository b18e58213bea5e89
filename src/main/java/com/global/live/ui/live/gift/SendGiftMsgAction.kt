/*
 * Action that wraps a gift message in a MsgJson of type ACTION_GIFT_BOX_BULLET, copies its member,
 * and adds it to the bullet view of the room's LiveContentView.
 */
package com.global.live.ui.live.gift

import com.global.live.R
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.utils.LiveAction
import com.global.live.ui.live.view.LiveContentView

internal class SendGiftMsgAction(
    private val item: GiftMsgJson,
    private val activity: LiveRoomActivity
) : () -> Unit {
    override fun invoke() {
        val msgJson = MsgJson()
        msgJson.giftMsgJson = item
        msgJson.member = item.member
        msgJson.type = LiveAction.ACTION_GIFT_BOX_BULLET
        // The activity's layout must hold live_content, or reading liveBulletView fails on a null
        // view.
        activity.findViewById<LiveContentView>(R.id.live_content).liveBulletView.addMsg(
            msgJson
        )
    }
}
