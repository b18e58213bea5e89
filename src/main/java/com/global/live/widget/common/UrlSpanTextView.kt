/*
 * Before the text reaches the base view, each UrlImageSpan in a Spanned text gets this view as its
 * host, so the span's image load can invalidate and relayout this view.
 */
package com.global.live.widget.common

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import com.global.live.widget.FakeBoldTextView

/**
 * Text view for text with UrlImageSpans: it redraws when their images arrive.
 */
open class UrlSpanTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text is Spanned) {
            text.getSpans(0, text.length, UrlImageSpan::class.java).forEach { it.host = this }
        }
        super.setText(text, type)
    }
}
