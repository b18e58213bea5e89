/*
 * Click handler for one gift tab. It moves the selected state from the previous tab text to
 * tvGift, records the tab's id and position on the sheet, and switches the sheet out of backpack
 * mode. It then refreshes the gift page for the new segment.
 */
package com.global.live.ui.live.gift

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.global.live.R
import com.global.live.ui.live.net.json.GiftDataJson

internal class GiftTabClickListener(
    private val tvGift: TextView,
    private val giftDataJson: GiftDataJson,
    private val index: Int,
    private val sheet: LiveGiftSheet
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only one tab text is selected at a time: the previous one is unselected before tvGift
        // replaces it in curSelectTabTextView.
        if (sheet.curSelectTabTextView != null) {
            sheet.curSelectTabTextView?.setSelected(false)
        }
        tvGift.setSelected(true)
        sheet.curSelectTabTextView = tvGift
        sheet.curTabId = giftDataJson.tab_id
        // Leaving the backpack: its label and bag icon are unselected, the send row is shown, the
        // backpack send area is hidden, and the pager and index strip are made visible.
        sheet.findViewById<TextView>(R.id.tv_backpack).setSelected(false)
        sheet.findViewById<ImageView>(R.id.iv_bag).setImageResource(R.drawable.ic_gift_bag_unselect)
        sheet.findViewById<LinearLayout>(R.id.ll_send).setVisibility(View.VISIBLE)
        sheet.findViewById<FrameLayout>(R.id.backback_send).setVisibility(View.GONE)
        sheet.findViewById<ViewPager>(R.id.viewpager).setVisibility(View.VISIBLE)
        sheet.findViewById<LinearLayout>(R.id.ll_index).setVisibility(View.VISIBLE)
        // selectIndex is reset to -1 before refreshGift runs with the new segmentIndex, so the
        // refresh sees the cleared selection.
        sheet.selectIndex = -1
        sheet.segmentIndex = index
        sheet.refreshGift(sheet.segmentIndex)
    }
}
