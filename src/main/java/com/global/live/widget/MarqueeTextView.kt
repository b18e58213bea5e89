package com.global.live.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * One-line text that scrolls sideways when it is too long, without needing the focus.
 */
open class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    override fun isFocused(): Boolean = true
}
