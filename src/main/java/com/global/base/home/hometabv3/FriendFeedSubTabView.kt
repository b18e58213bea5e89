/*
 * Renders one pill-shaped title in a pager indicator strip for friend feed sub-tabs. setData
 * copies a FriendRoomTabJson's value into tabType and its name into the label, so callers can map
 * a clicked title back to its tab; a null tab clears both. The navigator then calls onSelected and
 * onDeselected, which swap the text color and the pill fill together.
 */
package com.global.base.home.hometabv3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.databinding.ViewFriendFeedSubTabBinding
import com.global.live.ui.live.ext.dp
import com.global.base.ext.setTextColorRes
import com.global.base.json.live.FriendRoomTabJson
import com.global.base.utils.setMargin
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.global.resource.R

class FriendFeedSubTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    var tabType: Int? = null

    private val binding: ViewFriendFeedSubTabBinding =
            ViewFriendFeedSubTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.fllTab.setMargin(null, 10.dp.toInt())
    }

    fun setData(tabData: FriendRoomTabJson?) {
        tabType = tabData?.value
        binding.tvTabName.text = tabData?.name
    }

    override fun onSelected(index: Int, totalCount: Int) {
        binding.tvTabName.setTextColorRes(R.color.CB)
        binding.fllTab.filletViewModel.fillColor = Color.parseColor("#9D3BFF")
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binding.tvTabName.setTextColorRes(R.color.CT_12)
        binding.fllTab.filletViewModel.fillColor = Color.parseColor("#403958")
    }


    /**
     * Left empty, so colors switch at once on selection instead of blending while the user swipes.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * Content bounds are this view's own frame in its parent, so a measuring indicator spans the
     * whole pill rather than just the text.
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
