/*
 * Shows a centered, non-cancelable marketing sheet offering a discount, filled from a
 * HalfPopupJson during construction. A self-reposting runnable counts curTime down once a second
 * and dismisses the sheet when it runs out, while the confirm button dismisses and opens the
 * configured web page. A show event is logged as soon as the sheet is built.
 */
package com.global.base.home.sheet

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.glideLoad
import com.global.base.json.live.HalfPopupJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.TimeUtils
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.widget.fillet.FilletLabelTextView
import org.json.JSONObject

class AriSavingsSheet(activity: Activity, var data: HalfPopupJson? = null) : BaseCenterSheet(activity) {

    /**
     * Seconds left; seeded from data.countdown in init and only changed by timeRunnable.
     */
    var curTime = 0L
    val timeRunnable = object :Runnable{
        override fun run() {
            // Decrement comes before display, so with countdown 2 the text shows the time for 1,
            // then 0, and the sheet dismisses on the third tick at -1.
            curTime -= 1
            if (curTime < 0){
                dismiss()
                return
            }
            findViewById<FakeBoldTextView>(R.id.tv_last_time).text = TimeUtils.getTimeMS1(curTime)
            postDelayed(this,1000)
        }

    }

    init {
        setCancelable(false)
        liveEvent("show", "half_pop", HashMap<String, Any>())

        findViewById<ImageView>(R.id.iv_ari).glideLoad(data?.icon)
        findViewById<ImageView>(R.id.iv_topic_mes).glideLoad(data?.title_icon)
        findViewById<FakeBoldTextView>(R.id.tv_coin_count).text = data?.price?.toString()
        // For half 30 this is "30%", which is inserted into the localized template and then
        // highlighted.
        val savedString = "${data?.half}%"
        val formatString = String.format(StringProtoUtil.getString("md5_64331c6198489f78604f0255c11a0c95"),savedString)

        val spannableSting = SpannableString(formatString)
        val colorSpan = ForegroundColorSpan(ColorUtils.parseColor("#FFA800"))
        // Both spans mark the first occurrence of the percent text in the formatted string, making
        // it colored and bold.
        val start = formatString.indexOf(savedString)
        val end = start + savedString.length
        spannableSting.setSpan(colorSpan,start,end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableSting.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<FakeBoldTextView>(R.id.tv_savings).text = spannableSting

        curTime = data?.countdown ?: 60L
        // Posted without delay, so the first tick runs as soon as the message queue reaches it,
        // not after a second.
        post(timeRunnable)
        findViewById<FilletLabelTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            val jsonObj = JSONObject()
            // Tags the opened page with from=half_pop in its extra info.
            jsonObj.put("from","half_pop")
            HiyaBase.openActivityByUrl(context, LiveConfig.getLiveConfig().web_url_config?.aristocracy_url, otherInfoJson = jsonObj)
        }

        findViewById<FilletLabelLinearLayout>(R.id.layout_sheet_dialog).filletViewModel.setColors(intArrayOf(ColorUtils.parseColor("#FFF2D1"),
                ColorUtils.parseColor("#FFFFFF"),ColorUtils.parseColor("#FFF8E4")))

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResId() = R.layout.sheet_ari_savings

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun getSheetProductType() = SheetProductType.Marketing
}
