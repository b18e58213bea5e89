/*
 * Shows a centered, non-cancelable popup announcing a critical result for a named gift, with that
 * name highlighted. The init block logs a show event, schedules a self-dismiss after ten seconds
 * and wires two click targets, and detaching removes the pending dismiss.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.json.live.BlindCriticalMesJson
import com.global.base.utils.ColorUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.room.utils.GiftUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.kanyun.kace.KaceViewUtils

import kotlin.text.indexOf

class RoomCriticalShowSheet(
    activity: Activity,
    blindCriticalMesJson: BlindCriticalMesJson
) : BaseCenterSheet(activity) {

    val showTime = 10 * 1000L
    override fun getLayoutResId(): Int? {
        return R.layout.sheet_live_critical_show
    }

    val closeRunnable: Runnable = Runnable { this.dismiss() }

    init {
        context.liveEvent("show", "crit_pop")
        // closeRunnable must stay declared above this block, because Kotlin runs property
        // initializers and init blocks in source order.
        postDelayed(closeRunnable, showTime)
        setCancelable(false)

        findViewById<ImageView>(R.id.iv_gift).glideLoad(blindCriticalMesJson.icon)
        val highlightColor = ColorUtils.parseColor("#FFEC88")
        val colorSpan = ForegroundColorSpan(highlightColor)

        val wholeText = getResources().getString(com.global.resource.R.string.Hiya_magic_open_crit, blindCriticalMesJson.name)
        val sp = SpannableString(wholeText)
        val index = wholeText.indexOf(blindCriticalMesJson.name.toString())
        // Colors exactly the name's characters: a name of length 4 found at index 6 gets the span
        // from 6 to 10.
        sp.setSpan(colorSpan, index, index + (blindCriticalMesJson.name?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_mes).text = (sp)

        findViewById<FrameLayout>(R.id.fl_click_bottom).setOnClickListener { 
            blindCriticalMesJson.gift_id?.let { 
                // The sheet opens the gift sheet and closes only when both a gift id and a room id
                // are present; otherwise the tap does nothing.
                HiyaBase.getRoomId?.invoke()?.let { roomId ->
                    GiftUtils.openGiftSheet(it, roomId, getContext(), "crit_pop")
                    dismiss()
                }
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { 
            dismiss()
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(closeRunnable)
    }
}
