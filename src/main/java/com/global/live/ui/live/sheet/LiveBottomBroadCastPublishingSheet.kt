/*
 * Fills the sheet at construction: the title from the room detail's current broadcast, one avatar
 * view per url in json.list, and a stop button that ends the broadcast and dismisses on success.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BroadCastAvatarJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The room's broadcast while it runs: the avatars of those it brought in (getOnlookersAvatar) and
 * a button that ends it (publishBroadcast action 2).
 */
class LiveBottomBroadCastPublishingSheet(activity: Activity, val json: BroadCastAvatarJson?) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }

    override fun getLayoutResId(): Int = R.layout.sheet_live_bottom_broadcast_publishing

    init {
        // The title comes from RoomInstance, not json, so it is empty when the room detail has no
        // broadcast.
        findViewById<TextView>(R.id.tv_title).text = RoomInstance.getInstance().roomDetailJson?.broadcast?.content
        val avatars = findViewById<LinearLayout>(R.id.ll_avatars)
        // Every avatar is a 36 dp square; a null json or list adds none.
        val size = UIUtils.dpToPx(36f)
        json?.list?.forEach { url ->
            avatars.addView(LiveAvatarView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size)
                setAvatar(url)
            })
        }
        findViewById<TextView>(R.id.tv_stop).setOnClickListener {
            // Sent for the room held in RoomInstance at tap time; the sheet closes only when the
            // call succeeds.
            roomApi.publishBroadcast(2, RoomInstance.getInstance().roomId, null, null)
                .mainThread()
                .progressSubscribe({ dismiss() }, context)
        }
    }
}
