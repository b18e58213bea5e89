/*
 * Shows the content of an existing broadcast and a line telling how many minutes remain before it
 * can be modified. The minute count and its unit word are coloured with a span. That span extends
 * ClickableSpan but does nothing on click. It only sets the colour and removes the underline.
 */
package com.global.live.ui.broadcast

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.global.live.R
import com.global.live.ui.live.net.BroadCastJson
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class BroadCastSheet(val activity: Activity, broadCastJson: BroadCastJson?) : BaseCenterSheet(activity), View.OnClickListener {

    override fun getLayoutResId(): Int? = R.layout.sheet_broadcast

    init {
        isCancelable = false
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }


        findViewById<TextView>(R.id.tv_content).text = broadCastJson?.content

        // Remaining time in minutes, rounded up
        var minutes = (broadCastJson?.expires_in ?: 0) / 60
        // Example: expires_in 125 gives 2 minutes with 5 seconds left over, so 3 is shown. 120
        // shows 2, and a null value shows 0.
        var seconds = (broadCastJson?.expires_in ?: 0) % 60
        if (seconds > 0) {
            minutes += 1
        }
        var string = resources.getString(R.string.It_can_be_modified) + " " + minutes + " " + resources.getString(R.string.minutes)
        var ss = SpannableString(string)

        // The span starts after the prefix text and its space, so only the number, the space and
        // the minutes word take the CM colour.
        ss.setSpan(ColorSpan(resources.getColor(R.color.CM)),
                (resources.getString(R.string.It_can_be_modified) + " ").length,
                string.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        findViewById<TextView>(R.id.tv_time).text = ss


    }

    inner class ColorSpan(val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Link styling from super.updateDrawState is overridden: no underline, and the span's
            // own colour is used.
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    override fun onClick(v: View) {
    }
}
