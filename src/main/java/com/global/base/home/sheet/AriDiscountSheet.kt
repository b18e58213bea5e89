/*
 * Shows a non-cancelable centered promotional sheet built from a DiscountPopupJson, with two
 * images, a price and a discount sentence whose percentage text is colored and bolded.
 * Construction logs a show event, fills the views and posts timeRunnable, which ticks on the
 * sheet's own message queue and updates the remaining-time label. The countdown, the close icon
 * and the confirm button all end the sheet through dismiss. The confirm button also opens the
 * aristocracy URL from LiveConfig, with "from" set to "discount_pop".
 */
package com.global.base.home.sheet

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.glideLoad
import com.global.base.json.live.DiscountPopupJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.TimeUtils
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLabelTextView
import org.json.JSONObject
import java.util.HashMap

class AriDiscountSheet(activity: Activity, var data: DiscountPopupJson? = null) :
    BaseCenterSheet(activity) {
    override fun getLayoutResId(): Int? = R.layout.sheet_ari_discount
    /**
     * Remaining seconds, set once in init and then lowered by timeRunnable.
     */
    var curTime = 0L

    // Counts down once per second and closes the sheet when time runs out
    val timeRunnable = object : Runnable {
        override fun run() {
            // The decrement runs before the check, so a start of 60 first shows 59, then shows 0
            // about 59 seconds later, and dismisses on the next tick.
            curTime -= 1
            if (curTime < 0) {
                dismiss()
                return
            }
            findViewById<FakeBoldTextView>(R.id.tv_last_time).text =
                TimeUtils.getTimeMS1(curTime)
            // Re-posting itself keeps the one-second loop going until curTime drops below zero.
            postDelayed(this, 1000)
        }

    }

    init {
        setCancelable(false)
        liveEvent("show", "discount_pop", HashMap())

        findViewById<ImageView>(R.id.iv_ari).glideLoad(data?.icon)
        findViewById<ImageView>(R.id.iv_topic_mes).glideLoad(data?.title_icon)

        findViewById<FakeBoldTextView>(R.id.tv_coin_count).text = data?.price?.toString()

        val str = "${data?.discount}%"
        val spannableString = SpannableString(
            resources.getString(
                R.string.Hiya_pop_enjoy_discount,
                str
            )
        )

        val highlightColor = ColorUtils.parseColor("#FFA800")
        // Despite its name this is the length of str, used as the span length; for a discount of
        // 30, str is "30%" and both spans cover the 3 characters starting where "30%" first
        // appears.
        val boldSpanStart = str.length

        val foregroundColorSpan = ForegroundColorSpan(highlightColor)
        // indexOf finds str inside the formatted resource text, because str was passed as its
        // format argument.
        spannableString.setSpan(
            foregroundColorSpan,
            spannableString.indexOf(str),
            spannableString.indexOf(str) + boldSpanStart,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(
            boldStyleSpan,
            spannableString.indexOf(str),
            spannableString.indexOf(str) + boldSpanStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<FakeBoldTextView>(R.id.tv_discount).text = spannableString

        // Converting through toString lets any countdown value whose text is a whole number work;
        // a null countdown falls back to 60 seconds.
        curTime = if(data?.countdown == null) 60 else data?.countdown.toString().toLong()
        // post queues the first tick right away, so the label shows a value without waiting a full
        // second.
        post(timeRunnable)

        findViewById<FilletLabelTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            HiyaBase.openActivityByUrl(
                context,
                LiveConfig.liveConfig.web_url_config?.aristocracy_url, null, null,
                JSONObject().apply {
                    put("from", "discount_pop")
                }
            )

        }
        // Three colors are passed to the fillet view model of the sheet's root layout.
        findViewById<FilletLabelLinearLayout>(R.id.layout_sheet_dialog).filletViewModel.setColors(intArrayOf(ColorUtils.parseColor("#FFF2D1"),ColorUtils.parseColor("#FFFFFF"),ColorUtils.parseColor("#FFF8E4")))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }
}
