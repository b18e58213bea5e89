/*
 * Provides a pager indicator title from an inflated binding that holds one title text view.
 * Selection changes only the text color: one color resource when selected and another when
 * deselected. Enter and leave progress are ignored. The content bounds reported to the indicator
 * are the view's own layout bounds.
 */
package com.global.live.ui.live.sheet.livemusic2.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.room.databinding.ViewLiveMusicIndacatorTitleBinding
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.global.resource.R

class LiveMusicIndicatorTitleView (context: Context) : FrameLayout(context), IMeasurablePagerTitleView {

    private val mBinding: ViewLiveMusicIndacatorTitleBinding =
        ViewLiveMusicIndacatorTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Left empty, so the color switches at once on selection instead of following the scroll
     * progress.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        mBinding.title.setTextColor(mBinding.title.resources.getColor(R.color.live_white))
    }

    fun setText (test: String) {
        mBinding.title.text = test
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        mBinding.title.setTextColor(mBinding.title.resources.getColor(R.color.CT_4))
    }

    /**
     * Gives the view's left edge within its parent, which stays zero until layout has run.
     */
    override fun getContentLeft(): Int {
        return left
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun getContentRight(): Int {
        return right
    }

    override fun getContentBottom(): Int {
        return bottom
    }
}
