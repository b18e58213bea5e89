/*
 * Shows the card member's avatar, name and shares left. The share button calls sharingProp with
 * the room id and the member id; on success it lowers sharing_prop_cnt on the same GiftUserJson
 * the caller passed in, so a holder of that object sees the new count, and then closes.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.GiftUserJson
import com.global.live.api.live.LiveApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Shares the user's aristocracy privilege with the member of the profile card
 * (/live/room/sharing_prop); the card's sharing_prop_cnt is the number of shares left.
 */
class RoomAriShareItemSheet(activity: Activity, val liveUserJson: GiftUserJson) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_room_ari_share_item

    init {
        findViewById<ImageView>(R.id.iv_avatar).glideLoad(liveUserJson.member?.avatar)
        findViewById<TextView>(R.id.tv_name).text = liveUserJson.member?.name
        findViewById<TextView>(R.id.tv_count).text =
            context.getString(R.string.rs_ari_share_count, liveUserJson.sharing_prop_cnt ?: 0L)
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            LiveApi.instance.sharingProp(RoomInstance.getInstance().roomId, liveUserJson.member?.id)
                .mainThread().compose(bindUntilEvent()).progressSubscribe({
                    // A null count is treated as 1, so it becomes 0, and coerceAtLeast keeps 0
                    // from going negative; 3 becomes 2. The label is not redrawn because the sheet
                    // closes next.
                    liveUserJson.sharing_prop_cnt = ((liveUserJson.sharing_prop_cnt ?: 1L) - 1L).coerceAtLeast(0L)
                    dismiss()
                }, context, true)
        }
    }
}
