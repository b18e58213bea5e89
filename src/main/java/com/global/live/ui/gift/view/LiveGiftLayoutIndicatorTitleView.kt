/*
 * Renders one gift-sheet tab title for a pager indicator and keeps its selected look, sorting icon
 * and red dot in step with the tab's GiftDataJson. Indicator callbacks route to onSelected and
 * unSelected. Setting data, directly or through setText, refreshes the red dot. Selecting the tab
 * clears the dot and reports it read through the gift sheet's room API.
 */
package com.global.live.ui.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.live.room.databinding.ViewGiftTabBinding
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.live.RoomViewInstance
import com.global.live.widget.indicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.global.resource.R

class LiveGiftLayoutIndicatorTitleView(context: Context) : FrameLayout(context),
    IMeasurablePagerTitleView {
    private val mBinding: ViewGiftTabBinding =
        ViewGiftTabBinding.inflate(LayoutInflater.from(context), this, true)

    var data: GiftDataJson? = null
        set(value) {
            field = value
            setGiftTabRedDot(value)
        }

    /**
     * When true, onSelected does nothing, so the tab keeps its unselected look; unSelected still
     * runs.
     */
    var isUnSelected: Boolean = false

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onSelected(index: Int, totalCount: Int) {
        onSelected()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        unSelected()
    }

    fun onSelected() {
        if (!isUnSelected) {
            isSelected = true
            mBinding.tvGift.isSelected = true
            updateGiftSorting()
            readGiftTabRedDot()
        }
    }

    fun unSelected() {
        isSelected = false
        mBinding.tvGift.isSelected = false
        mBinding.ivGiftSorting.isVisible = false
    }

    fun updateGiftSorting() {
        // The icon shows only when the tab sets show_sort; its direction comes from the shared
        // per-tab map, and a missing entry counts as 0, the default icon.
        val showSort = data?.show_sort ?: false
        //  0默认  1从高到低 2从低到高
        val type =
            RoomViewInstance.getInstance().giftListDescending[data?.tab_id] ?: 0
        if (showSort) {
            mBinding.ivGiftSorting.isVisible = true
            when (type) {
                2 -> mBinding.ivGiftSorting.setImageResource(R.drawable.ic_gift_sorting_low_to_high)
                1 -> mBinding.ivGiftSorting.setImageResource(R.drawable.ic_gift_sorting_high_to_low)
                else -> mBinding.ivGiftSorting.setImageResource(R.drawable.ic_gift_sorting_default)
            }
        } else {
            mBinding.ivGiftSorting.isVisible = false
        }

    }


    fun setGiftTabRedDot(data: GiftDataJson?) {
        // A null data or a badge of 0 or less hides the dot.
        val badge = data?.badge ?: 0
        if (badge > 0) {
            mBinding.tvGiftTabRedDot.isVisible = true
        } else {
            mBinding.tvGiftTabRedDot.isVisible = false
        }
    }

    fun setText(data: GiftDataJson) {
        this.data = data;
        mBinding.tvGift.text = data.tab ?: ""
    }

    /**
     * The content bounds are the view's own edges in its parent's coordinates, so the indicator
     * measures the whole tab.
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


    private fun readGiftTabRedDot() {
        // Acting only on a visible dot sends one read request per badge shown. The dot is hidden
        // first, so it stays hidden even when there is no tab id or no open sheet, and then no
        // request is sent.
        if (mBinding.tvGiftTabRedDot.isVisible) {
            mBinding.tvGiftTabRedDot.isVisible = false
            val tabId = data?.tab_id ?: return
            val view = LiveGiftSheet.getInstance() ?: return
            view.mRoomApi?.readGiftTabRedDot(tabId)?.mainThread()
                ?.progressSubscribe({}, false) {}

        }
    }
}
