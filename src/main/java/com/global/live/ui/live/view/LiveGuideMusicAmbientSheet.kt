/*
 * Shows a centered guide sheet with an arrow aimed at anchorView and logs a show event; it closes
 * itself after 3 seconds. Placement uses the anchor's on-screen position on attach, with the
 * arrow's top set 22dp above the anchor's top. The event records the room id and a role code.
 * Detach cancels the pending dismiss.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetLiveRoomGuideMusicAmbientBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveGuideMusicAmbientSheet(
    activity: Activity,
    val anchorView: View
) : BaseCenterSheet(activity) {
    val binding = SheetLiveRoomGuideMusicAmbientBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val params = binding.ivMusicAmbientGuideArrowView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = location[1] - UIUtils.dpToPx(22f)
        if (Language2Util.isRtl()) {
            // In RTL the margin is measured from the right screen edge, so the arrow still lines
            // up 8dp before the anchor's horizontal center.
            params.marginStart = UIUtils.getScreenWidth() - location[0] - anchorView.width / 2 - UIUtils.dpToPx(8f)
        } else {
            params.marginStart = location[0] + anchorView.width / 2 - UIUtils.dpToPx(8f)
        }
        binding.ivMusicAmbientGuideArrowView.layoutParams = params

        // The runnable is stored for cancellation on detach and clears the reference once it has
        // run.
        postDelayed(Runnable {
            dismiss()
            dismissRunnable = null
        }.also { dismissRunnable = it }, 3000)
        // The event is sent on every attach, so re-showing the sheet logs again.
        liveEvent("show", "roomsound_guild", hashMapOf<String,Any?>().apply {
            put("room_id",RoomInstance.getInstance().roomId)
            // Role code 0 for isFangzhu and 1 for isManager; any other user gets no role key at
            // all.
            val role = if (RoomInstance.getInstance().isFangzhu()) {
                0
            } else if (RoomInstance.getInstance().isManager()) {
                1
            } else null
            if (role != null) {
                put("role", role)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending auto-dismiss so dismiss is not called after detach.
        dismissRunnable?.let {
            removeCallbacks(it)
        }

    }

    var dismissRunnable: Runnable? = null
}
