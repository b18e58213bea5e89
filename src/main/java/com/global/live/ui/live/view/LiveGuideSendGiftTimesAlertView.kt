/*
 * Shows a send-gift hint next to an ImageView anchor, and each show call closes it again five
 * seconds later. The arrow is placed on every attach. show, hide and the timed close share
 * closeRunnable as the single pending callback, and only the timed close clears the anchor and
 * makes it invisible.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.global.base.ext.clear
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.LiveRoomGuideSendGiftGuideTimesViewBinding

class LiveGuideSendGiftTimesAlertView(
    context: Context,
    val anchorView: ImageView
) : FrameLayout(context) {

    val binding =
        LiveRoomGuideSendGiftGuideTimesViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateText(content: String) {
        binding.tvSendGiftGuideText.setText(content)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 消费点击事件
        binding.tvSendGiftGuideText.setOnClickListener {
        }
        refreshLocation()
    }

    fun show() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        // Removing the pending close first makes repeated show calls restart the five-second
        // countdown instead of stacking callbacks.
        removeCallbacks(closeRunnable)
        postDelayed(closeRunnable, 5 * 1000L)
    }

    /**
     * Unlike the timed close, hide leaves the anchor view untouched.
     */
    fun hide() {
        if (visibility == View.VISIBLE) {
            removeCallbacks(closeRunnable)
            visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A close posted before detaching is cancelled here, so it cannot fire while the view is
        // off the window.
        removeCallbacks(closeRunnable)
    }

    private fun refreshLocation() {
        // 根据anchorView的位置 调整箭头的位置
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)

        binding.ivGuideArrowView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            //指引view的在屏幕起始位置 需要与 锚点的view的中心位置对齐
            if (Language2Util.isRtl()) {
                // This view uses an 8dp offset where the other guide views use 6dp, and it sets no
                // top margin.
                marginStart = UIUtils.getScreenWidth() - loc[0] - anchorView.width / 2 - UIUtils.dpToPx(8f)
            } else {
                marginStart = loc[0] + anchorView.width / 2 - UIUtils.dpToPx(8f)
            }
        }
    }

    val closeRunnable = Runnable {
        visibility = View.GONE
        anchorView.clear()
        anchorView.visibility = View.INVISIBLE
    }
}
