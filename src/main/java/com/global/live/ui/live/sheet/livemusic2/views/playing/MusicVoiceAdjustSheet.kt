/*
 * Shows a centered sheet with a volume seek bar, with its icon placed at the anchor view's screen
 * position. cVoice holds the current volume. A finished drag reports through seekListener only
 * when the value differs from cVoice. updateVoiceProgress pushes outside changes into the bar and
 * cVoice. The binding is created in getView, and onAttachedToWindow then positions the icon and
 * wires the listeners.
 */
package com.global.live.ui.live.sheet.livemusic2.views.playing

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.ViewLiveMusicVoiceAdjustSheetBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class MusicVoiceAdjustSheet(
    activity: Activity,
    val anchorView: View,
    var cVoice: Int,
) : BaseCenterSheet(activity) {

    /**
     * Assigned in getView. Any method that touches it, including updateVoiceProgress, needs
     * getView to have run first.
     */
    private lateinit var mBinding: ViewLiveMusicVoiceAdjustSheetBinding

    /**
     * Receives the new volume only when a drag ends on a value different from cVoice.
     */
    var seekListener: ((Int) -> Unit)? = null

    override fun getView(): View {
        mBinding = ViewLiveMusicVoiceAdjustSheetBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Filled by getLocationOnScreen with x at index 0 and y at index 1, in screen pixels.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        mBinding.ivVoiceAnchorView.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                lp.topMargin = location[1]
                // In RTL, the start margin counts from the right edge. With a 1080 px screen and
                // anchor x = 200 and anchor width 100, the margin is 780.
                lp.marginStart = if (Language2Util.isRtl()) UIUtils.getScreenWidth() - location[0] - anchorView.width else location[0]
            }
        }

        initView()
    }

    private fun initView() {
        mBinding.ivVoice.setOnClickListener {
            dismiss()
        }
        mBinding.seekBarParent.setSeekBar(mBinding.seekBar)
        mBinding.seekBar.setOnStopTrackingTouchListener {
            mBinding.seekBar.progress.let { prg ->
                if (prg == cVoice) return@setOnStopTrackingTouchListener
                cVoice = prg
                seekListener?.invoke(mBinding.seekBar.progress)
            }
        }
        mBinding.seekBar.setProgress(cVoice)
    }

    fun updateVoiceProgress(voice: Int) {
        // cVoice is updated here as well, so a later drag release on this same value is not
        // reported back through seekListener.
        if (voice == cVoice) return
        cVoice = voice
        mBinding.seekBar.setProgressWithUI(voice)
    }
}
