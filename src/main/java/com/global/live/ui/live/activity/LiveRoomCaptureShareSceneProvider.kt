/*
 * Gives capture-and-share the live room activity's state. A scene is valid only while the activity
 * is alive and its fl_content container is visible. The analytics scene is 2 while the room rush
 * sheet is present and 1 otherwise, and the preview is live_content, falling back to fl_content
 * when that is null.
 */
package com.global.live.ui.live.activity

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.global.base.capture.share.CaptureShareSceneProvider
import com.global.live.room.R
import com.global.live.widget.bottomSheet.BaseParentSheet

class LiveRoomCaptureShareSceneProvider(private val activity: LiveRoomActivity) : CaptureShareSceneProvider {
    override fun getCaptureShareActivity(): Activity = activity

    override fun isCaptureShareSceneValid(): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false

        return activity.findViewById<FrameLayout>(R.id.fl_content).visibility == View.VISIBLE
    }

    override fun getCaptureShareAnalyticsScene(): Int {
        if (BaseParentSheet.getSheetView<View>(activity, com.global.resource.R.id.id_room_rush_sheet) != null) {
            return 2
        }

        return 1
    }

    override fun getCaptureSharePreviewView(): View {
        return activity.live_content ?: activity.findViewById<FrameLayout>(R.id.fl_content)
    }
}
