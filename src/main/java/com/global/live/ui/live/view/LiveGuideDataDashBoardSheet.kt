/*
 * Shows a centered guide sheet whose arrow points at anchorView; it closes itself after 3 seconds,
 * and tapping its content clicks the anchor. The arrow is placed on attach from the anchor's
 * on-screen position, and the pending auto-dismiss is cancelled on detach.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.SheetLiveRoomGuideDataDashBoardBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveGuideDataDashBoardSheet(
    activity: Activity,
    val anchorView: View
) : BaseCenterSheet(activity) {
    val binding = SheetLiveRoomGuideDataDashBoardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val params = binding.ivBottomActivityGuideArrowView.layoutParams as ViewGroup.MarginLayoutParams
        // This puts the arrow's top 6dp above the anchor's top edge, in screen coordinates.
        params.topMargin = location[1] - UIUtils.dpToPx(6f)
        if (Language2Util.isRtl()) {
            // In RTL the start margin is measured from the right screen edge: screen width minus
            // the anchor's center x minus 8dp, e.g. 1080 − 100 − 40 − 8dp for an 80px anchor at x
            // 100.
            params.marginStart = UIUtils.getScreenWidth() - location[0] - anchorView.width / 2 - UIUtils.dpToPx(8f)
        } else {
            params.marginStart = location[0] + anchorView.width / 2 - UIUtils.dpToPx(8f)
        }
        binding.ivBottomActivityGuideArrowView.layoutParams = params

        // The runnable is kept so detach can cancel it, and it clears itself once it has run.
        postDelayed(Runnable {
            dismiss()
            dismissRunnable = null
        }.also { dismissRunnable = it }, 3000)
        binding.tvBottomActivityContent.setOnClickListener {
            // Forwards the tap to the anchor's own click handling, then closes the guide.
            anchorView.performClick()
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending auto-dismiss from running after the sheet has left the window.
        dismissRunnable?.let {
            removeCallbacks(it)
        }

    }

    var dismissRunnable: Runnable? = null
}
