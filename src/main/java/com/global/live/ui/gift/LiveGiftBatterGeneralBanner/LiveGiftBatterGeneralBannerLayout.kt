/*
 * Shows a banner as either a double-line or a single-line child view, picked by the data's type,
 * and reports banner clicks and the first show as analytics events with the "combo" source. Each
 * child is created and added only the first time its type arrives. After that, switching types
 * just flips which child is visible and hands it the new data, so each child keeps its own state
 * across switches. Clicks always use whatever data was set last.
 */
package com.global.live.ui.gift.LiveGiftBatterGeneralBanner

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.json.live.LiveGiftBatterGeneralBannerData
import com.global.live.analytics.liveEventBanner

class LiveGiftBatterGeneralBannerLayout @JvmOverloads constructor(context: Context) :
    FrameLayout(context) {
    var mData: LiveGiftBatterGeneralBannerData? = null
    /**
     * Guards showEvent so the show event is sent at most once per layout instance, even if both
     * children end up being created.
     */
    var isReportShowEvent:Boolean = false
    var singleLineView: LiveGiftBatterGeneralBannerSingleView? = null
    var doubleLineView: LiveGiftBatterGeneralBannerDoubleView? = null

    init {
        setOnClickListener {
            // A click before setData, or after setData(null), passes a null link and a null
            // activity_id.
            HiyaBase.openActivityByUrl(context, mData?.link_url)
            liveEventBanner("click",  hashMapOf(
                "from" to "combo",
                "activity_id" to mData?.activity_id
            ))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    private fun showEvent() {
        if (!isReportShowEvent) {
            isReportShowEvent = true
            liveEventBanner("show",  hashMapOf(
                "from" to "combo",
                "activity_id" to mData?.activity_id
            ))
        }
    }

    fun setData(data: LiveGiftBatterGeneralBannerData?) {
        mData = data
        // Null data is still stored, so clicks then send nulls, but the visible child keeps what
        // it last showed.
        data ?: return
        // Type 1 uses the double-line child and type 2 the single-line child. Any other type only
        // updates mData and leaves the current child as it is.
        when (data.type) {
            1 -> {
                if (doubleLineView == null) {
                    doubleLineView = LiveGiftBatterGeneralBannerDoubleView(context)
                    addView(doubleLineView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    // The show event fires only here, when a child is first created, not on later
                    // updates.
                    showEvent()
                }
                if (doubleLineView != null && doubleLineView?.visibility != View.VISIBLE) {
                    doubleLineView?.visibility = View.VISIBLE
                }
                if (singleLineView != null && singleLineView?.visibility != View.GONE) {
                    singleLineView?.visibility = View.GONE
                }
                doubleLineView?.setData(data)
            }
            2 -> {
                if (singleLineView == null) {
                    singleLineView = LiveGiftBatterGeneralBannerSingleView(context)
                    addView(singleLineView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    showEvent()
                }
                if (singleLineView != null && singleLineView?.visibility != View.VISIBLE) {
                    singleLineView?.visibility = View.VISIBLE
                }
                if (doubleLineView != null && doubleLineView?.visibility != View.GONE) {
                    doubleLineView?.visibility = View.GONE
                }
                singleLineView?.setData(data)
            }
        }
    }
}
