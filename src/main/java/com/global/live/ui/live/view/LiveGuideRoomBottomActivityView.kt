/*
 * Draws a guide overlay whose arrow is placed once on attach, using the anchor view's on-screen
 * position. The anchor must already be laid out when this view joins the window, because nothing
 * recomputes the position later.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.LiveRoomGuideBottomActivityViewBinding

class LiveGuideRoomBottomActivityView(
    context: Context,
    val anchorView: View
) : FrameLayout(context) {

    companion object {
        const val TAG = "LiveGuideRoomBottomActivityView"
    }

    val binding =
        LiveRoomGuideBottomActivityViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 根据anchorView的位置 调整箭头的位置
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)

        binding.ivBottomActivityGuideArrowView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = loc[1] - UIUtils.dpToPx(6f)
            //指引view的在屏幕起始位置 需要与 锚点的view的中心位置对齐
            if (Language2Util.isRtl()) {
                // In RTL the start edge is the right side, so the anchor's centre is measured from
                // the screen's right edge. With screen width 1080, loc[0] 900, width 60 and 6dp as
                // 18px, this gives 1080-900-30-18=132; the LTR branch gives 900+30-18=912.
                marginStart = UIUtils.getScreenWidth() - loc[0] - anchorView.width / 2 - UIUtils.dpToPx(6f)
            } else {
                marginStart = loc[0] + anchorView.width / 2 - UIUtils.dpToPx(6f)
            }
        }
    }
}
