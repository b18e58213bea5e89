package com.global.live.ui.live.sheet.union

import android.app.Activity
import com.global.base.ext.mainThread
import com.global.base.json.live.LiveRoomUnionJoinJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.sheet.LiveNoticeCenterSheet
import com.global.live.utils.ToastUtil
import java.lang.ref.WeakReference

/**
 * Offers a listener the room's union (guild): its picture, name and member count; the button
 * applies to join (RoomApi.applyJoinUnion) and closes the sheet.
 */
class LiveUnionJoinSheet(activity: Activity, private val roomId: Long, private val data: LiveRoomUnionJoinJson) :
    LiveNoticeCenterSheet(activity) {

    private val roomApi by lazy { RoomApi() }

    init {
        showImage(data.union_avatar)
        tvTitle.text = data.title ?: data.union_name
        tvContent.text = listOfNotNull(
            data.content,
            data.union_cnt?.let { context.getString(R.string.ss_union_members, it.toString()) }
        ).joinToString("\n")
        tvOk.setText(R.string.ss_union_join)
        tvOk.setOnClickListener { join() }
        onDismissCallback = { if (showing?.get() === this) showing = null }
    }

    private fun join() {
        roomApi.applyJoinUnion(data.union_id, data.source, roomId, null, null)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ dismiss() }, { ToastUtil.showLENGTH_SHORT(it.message) })
    }

    companion object {
        private var showing: WeakReference<LiveUnionJoinSheet>? = null

        /** Shows the offer, unless it names no union or one is already shown. */
        fun showSheetWithLimit(roomId: Long, json: LiveRoomUnionJoinJson, activity: Activity) {
            if (json.union_id == null || showing?.get()?.isAdded == true) return
            showing = WeakReference(LiveUnionJoinSheet(activity, roomId, json).also { it.showOption() })
        }
    }
}
