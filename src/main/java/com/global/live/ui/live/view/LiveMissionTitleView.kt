/*
 * Shows a mission prompt built from the Just, three and steps_to_get strings, then a gift image
 * and the number worth, with the count and the number recoloured over a white base. A literal "#"
 * is put into the text so that an image span can cover exactly that one character. Every span
 * offset is the length of a prefix rebuilt the same way as s. Unlike the completed-mission view,
 * this view shows no text until setData is called.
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
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan
import com.global.live.widget.common.UrlSpanTextView

/**
 * 任务
 */
class LiveMissionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UrlSpanTextView(context, attrs) {

    init {
        movementMethod = LinkMovementMethod()
    }

    fun setData(worth: Int) {
        val s =
            "${resources.getString(R.string.Just)} ${resources.getString(R.string.three)} ${resources.getString(R.string.steps_to_get)} # ${worth}"
        val string = SpannableString(s)
        val resources = resources
        val color = resources.getColor(R.color.live_white)
        // Index of the "#": with a 4-character Just, a 1-character three and a 12-character
        // steps_to_get, the prefix is 20 long, the image covers 20 to 21 and worth starts at 22.
        val length =
            "${resources.getString(R.string.Just)} ${resources.getString(R.string.three)} ${resources.getString(R.string.steps_to_get)} ".length
        // the "#" placeholder is replaced by the gift icon
        string.setSpan(UrlImageSpan("res:///2131231283", 480, R.drawable.ic_live_gift_placeholder).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
            .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(0.9f),
            length,
            length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Covers only the three segment, from just after "Just " up to the space that follows it.
        string.setSpan(ColorSpan(resources.getColor(R.color.CC_8)),
            "${resources.getString(R.string.Just)} ".length,
            "${resources.getString(R.string.Just)} ${resources.getString(R.string.three)}".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Runs from just after "# " to the end, so it covers every character of worth, including a
        // minus sign if worth is negative; with worth 50 and the 20-character prefix above, it
        // spans 22 to 24.
        string.setSpan(ColorSpan(resources.getColor(R.color.CC_8)),
            "${resources.getString(R.string.Just)} ${resources.getString(R.string.three)} ${resources.getString(R.string.steps_to_get)} # ".length,
            s.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setTextColor(color)
        text = string
    }

    inner class ColorSpan(val color: Int) :
        ClickableSpan() {
        /**
         * Draws the span in its own colour with no underline instead of ClickableSpan's default
         * link style.
         */
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
            tp.color = color
        }

        override fun onClick(widget: View) {
        }
    }
}
