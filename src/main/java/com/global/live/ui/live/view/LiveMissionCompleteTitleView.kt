/*
 * Shows a fixed sentence built from five string resources joined by single spaces, with two
 * segments recoloured over a white base. setData runs from init, so the text is set as soon as the
 * view is built. Each span offset is the length of a prefix rebuilt the same way as s, so offsets
 * match only while both are assembled identically.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import com.global.live.R
import com.global.live.widget.common.UrlSpanTextView

/**
 * 任务 成功
 */
class LiveMissionCompleteTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UrlSpanTextView(context, attrs) {

    init {
        // Link handling lets the ClickableSpan-based colour spans take touches, whose onClick does
        // nothing.
        movementMethod = LinkMovementMethod()
        setData()
    }

    fun setData() {
        val s =
            "${resources.getString(R.string.Success)} ${resources.getString(R.string.log_in_tomorrow)} ${
                resources.getString(R.string.will)
            } ${resources.getString(R.string.double_str)} ${resources.getString(R.string.the_reward)}"
        val string = SpannableString(s)
        val resources = resources
        val color = resources.getColor(R.color.live_white)
        // Covers log_in_tomorrow plus its trailing space: with a 4-character Success and a
        // 15-character log_in_tomorrow, the span runs from 5 to 21.
        string.setSpan(ColorSpan(resources.getColor(R.color.CC_8)),
            "${resources.getString(R.string.Success)} ".length,
            "${resources.getString(R.string.Success)} ${resources.getString(R.string.log_in_tomorrow)} ".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Covers only double_str and stops before the space ahead of the_reward.
        string.setSpan(ColorSpan(resources.getColor(R.color.CC_8)),
            "${resources.getString(R.string.Success)} ${resources.getString(R.string.log_in_tomorrow)} ${resources.getString(R.string.will)} ".length,
            "${resources.getString(R.string.Success)} ${resources.getString(R.string.log_in_tomorrow)} ${
                resources.getString(R.string.will)
            } ${resources.getString(R.string.double_str)}".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setTextColor(color)
        text = string
    }


    inner class ColorSpan(val color: Int) :
        ClickableSpan() {
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            // ClickableSpan's default drawing underlines the text and uses the link colour, so
            // both are replaced here.
            tp.isUnderlineText = false
            tp.color = color
        }

        override fun onClick(widget: View) {
        }
    }
}
