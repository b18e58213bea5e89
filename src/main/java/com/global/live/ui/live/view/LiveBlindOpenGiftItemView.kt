/*
 * Shows the result of one opened blind-box gift. A critical-strike hit shows only the critical
 * card; otherwise a card shows a background for the level, the gift image, an "X"-prefixed count
 * and the coin value. initView adds the view it is given as a child. Views are looked up by id on
 * each setData call, so these lookups assume that view is already attached.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.ui.live.net.json.GiftMsgNeedTopJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.ProtoTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioImageView

class LiveBlindOpenGiftItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseAsynFrameLayout(context, attrs) {

    override fun initView(view: View) {
        addView(view)
    }

    fun setData(data: GiftMsgNeedTopJson?, url: String?) {
        visibility = View.VISIBLE
        // Null data or a false critical_strike takes the normal branch. With null data, only the
        // visibility of the two frames changes.
        if (data?.critical_strike == true) {
            findViewById<FrameLayout>(R.id.fl_container).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.fl_critical_card).visibility = View.VISIBLE
            // The critical text shrinks to 10dp only when the root view's width is exactly 58dp in
            // pixels. Any other width keeps the size from the layout.
            if (getRootView().width == UIUtils.dpToPx(58f)) {
                findViewById<ProtoTextView>(R.id.tv_critical).setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dpToPx(10f).toFloat())
            }
        } else {
            findViewById<FrameLayout>(R.id.fl_container).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_critical_card).visibility = View.INVISIBLE
            data?.run {
                // Levels outside 1–3 leave the previous background image in place.
                when (blind_level) {
                    1L -> {
                        findViewById<ImageView>(R.id.iv_bg).setImageResource(com.global.resource.R.drawable.ic_blind_open_bg1)
                    }
                    2L -> {
                        findViewById<ImageView>(R.id.iv_bg).setImageResource(com.global.resource.R.drawable.ic_blind_open_bg2)
                    }
                    3L -> {
                        findViewById<ImageView>(R.id.iv_bg).setImageResource(com.global.resource.R.drawable.ic_blind_open_bg3)
                    }
                }
                // A critical gift overrides the level background set just above and also recolors
                // the count's fill.
                if (critical_gift == true) {
                    findViewById<FilletTextView>(R.id.tv_count).filletViewModel.fillColor = ColorUtils.parseColor("#FFFBDB")
                    findViewById<ImageView>(R.id.iv_bg).setImageResource(com.global.resource.R.drawable.ic_blind_gift_critical_bg)
                }
                findViewById<RatioImageView>(R.id.iv_gift_pic).glideLoad(url)
                // For example, a gift_cnt of 3 shows as "X3".
                findViewById<FilletTextView>(R.id.tv_count).text = "X$gift_cnt"
                findViewById<TextView>(R.id.tv_chip_count).text = gift_coins.toString()
            }
        }
    }
}
