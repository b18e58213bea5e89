/*
 * Shows one profile entry as a card. setItemData binds a ProfileTopEntries to the inflated
 * layout's icon, title and count, hides the whole view for null, and passes the optional extra
 * coin block to bindExt. A tap on the root opens the bound entry's url through SchemeUtils with a
 * JSON extra whose "from" is "my". hasGameCoins and contentWidthPx read the visibility that
 * bindExt left on fllExt, so they only reflect the current data after setItemData has run.
 */
package com.global.live.ui.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.json.account.ProfileTopEntries
import com.global.base.json.account.ProfileTopEntriesExt
import com.global.live.app.databinding.ItemPfofileTopEntriesLayoutBinding
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.NumberUtils
import org.json.JSONObject

class ProfileTopEntriesTopItemView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var mBinding: ItemPfofileTopEntriesLayoutBinding
    /**
     * Last bound entry. The click listener reads it at tap time, so taps do nothing until data is
     * set or after null is bound.
     */
    private var mData: ProfileTopEntries? = null

    init {
        mBinding = ItemPfofileTopEntriesLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        mBinding.root.setOnClickListener {
            mData?.let {
                val extra = JSONObject()
                extra.put("from", "my")
                SchemeUtils.openActivityByUrl(context, it.url, null, null, extra, false)
            }
        }
    }

    fun setItemData(data: ProfileTopEntries?) {
        mData = data
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        mBinding.ivCoin.glideLoad(data.icon)
        mBinding.tvName.text = data.title ?: ""
        // A null count is formatted as 0.0 instead of being left blank.
        mBinding.tvNum.text = NumberUtils.getOneStepStr(data.num ?: 0.0)
        bindExt(data.ext)
    }

    fun hasGameCoins(): Boolean {
        return mBinding.fllExt.visibility == VISIBLE
    }

    /**
     * Works out the card's natural width in px without a layout pass. It adds the fixed paddings,
     * the icon size and the arrow size to the unconstrained measured width of the number and, when
     * shown, of the ext block. Example: if the constants come out at 12, 24, 6, 16 and 12 px,
     * tvNum measures 40 and ext is gone, the result is 12+24+6+40+16+12+6 = 116.
     */
    fun contentWidthPx(): Int {
        // UNSPECIFIED lets the text report its full width whatever bounds it currently has.
        mBinding.tvNum.measure(unspecifiedSpec, unspecifiedSpec)
        var pxSize = CARD_START_PADDING +
                ICON_SIZE + NUM_START_MARGIN + mBinding.tvNum.measuredWidth +
                ARROW_SIZE + CARD_END_PADDING
        // The trailing part switches: the ext block's margins plus its width when it is shown,
        // otherwise only the number's end margin.
        pxSize += if (mBinding.fllExt.visibility == VISIBLE) {
            mBinding.fllExt.measure(unspecifiedSpec, unspecifiedSpec)
            EXT_START_MARGIN + mBinding.fllExt.measuredWidth + EXT_END_MARGIN
        } else {
            NUM_GONE_END_MARGIN
        }
        return pxSize
    }

    private fun bindExt(ext: ProfileTopEntriesExt?) {
        // Hidden for a missing ext, a null num, or any num of zero or less. For example, 0.0 hides
        // the block and 0.5 shows it.
        if (ext == null || (ext.num ?: 0.0) <= 0.0) {
            mBinding.fllExt.visibility = GONE
            return
        }
        mBinding.fllExt.visibility = VISIBLE
        mBinding.ivExtCoin.glideLoad(ext.icon)
        mBinding.tvExtNum.text = NumberUtils.getOneStepStr(ext.num ?: 0.0)
    }

    companion object {
        /**
         * Companion values are computed once and shared by every instance.
         */
        private val unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        private val CARD_START_PADDING = getDpInt(12)
        private val CARD_END_PADDING = getDpInt(12)
        private val ICON_SIZE = getDpInt(24)
        private val NUM_START_MARGIN = getDpInt(6)
        private val NUM_GONE_END_MARGIN = getDpInt(6)
        private val EXT_START_MARGIN = getDpInt(4)
        private val EXT_END_MARGIN = getDpInt(6)
        private val ARROW_SIZE = getDpInt(16)
    }
}
