/*
 * A centred sheet that shows the room owner's announcement from RoomInstance, either opened by the
 * user or shown automatically. When shown automatically, it schedules startAutoDismissAnim after 5
 * seconds and logs an auto-popup event. That animation shrinks the sheet onto the activity's
 * announcement icon and then dismisses. The overridden dismiss removes the pending runnable and
 * cancels the animation, so a sheet closed early does not start the animation later.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.json.live.RoomContentJson
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveRoomnnouncementSheet(val activity: Activity,isAuto:Boolean = false) : BaseCenterSheet(activity) {

    /**
     * Kept in a field so the same instance can be posted and later removed in dismiss.
     */
    private val autoDismissRunnable = Runnable { startAutoDismissAnim() }

    init {
        // The sheet cannot be cancelled, so it closes only through the close button, the
        // auto-dismiss path or a direct dismiss call.
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()

        val seet = RoomInstance.getInstance().roomDetailJson?.anchor_announcements
        setAnchor(seet)
        when {
            isAuto -> {
                // The runnable is posted on the sheet's root layout, so dismiss must remove it
                // from that same view.
                findViewById<ConstraintLayout>(R.id.layout_sheet_dialog).postDelayed(
                    autoDismissRunnable,
                    5000
                )
                val map = HashMap<String, Any?>()
                map["act_id"] = seet?.notice_id
                map["room_id"] = RoomInstance.getInstance().roomId
                liveEvent("room_notice", "notice_autopopup_show", map)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_room_announcement_layout
    }

    /**
     * An empty or null title or content leaves the matching label with its layout text.
     */
    private fun setAnchor(seet: RoomContentJson?) {
        when {
            !TextUtils.isEmpty(seet?.title) -> findViewById<FakeBoldTextView>(R.id.tv_title).text =
                seet?.title
        }
        when {
            !TextUtils.isEmpty(seet?.content) -> findViewById<TextView>(R.id.tv_content).text =
                seet?.content
        }
    }

    // Shrinks the sheet toward the announcement icon, then dismisses it
    private fun startAutoDismissAnim() {
        val targetImg = activity.findViewById<View>(R.id.iv_announcement)

        // If the current activity layout has no announcement icon, the sheet closes with no
        // animation.
        if (targetImg == null) {
            dismiss()
            return
        }

        val sheetBg = findViewById<ConstraintLayout>(R.id.layout_sheet_dialog)
        val sheetLoc = IntArray(2)
        val targetLoc = IntArray(2)

        sheetBg.getLocationInWindow(sheetLoc)
        targetImg.getLocationInWindow(targetLoc)

        val sheetCenterX = sheetLoc[0] + sheetBg.width / 2f
        val sheetCenterY = sheetLoc[1] + sheetBg.height / 2f

        val targetCenterX = targetLoc[0] + targetImg.width / 2f
        val targetCenterY = targetLoc[1] + targetImg.height / 2f

        // Worked example: a sheet at (100, 400) sized 800x600 has its centre at (500, 700), and a
        // 40x40 icon at (900, 100) has its centre at (920, 120), so dx = 420 and dy = -580.
        val dx = targetCenterX - sheetCenterX
        val dy = targetCenterY - sheetCenterY

        // The sheet moves its centre onto the icon while scaling to 10% over 500 ms, then
        // dismisses at the end.
        sheetBg.animate()
            .translationX(dx)
            .translationY(dy)
            .scaleX(0.1f)
            .scaleY(0.1f)
            .setDuration(500)
            .withEndAction {
                dismiss()
            }
            .start()
    }

    /**
     * Any close path runs through here, so a pending auto-dismiss or an animation that is still
     * running is stopped before the sheet goes away.
     */
    override fun dismiss() {
        val sheetBg = findViewById<ConstraintLayout>(R.id.layout_sheet_dialog)
        if(sheetBg!=null){
            sheetBg.removeCallbacks(autoDismissRunnable)
            sheetBg.animate().cancel()
        }
        super.dismiss()
    }
}
