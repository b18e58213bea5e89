package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import com.global.live.widget.fillet.FilletLayout

/** The rounded bubble behind a bullet (floating) gift message. */
class BgBubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilletLayout(context, attrs, defStyleAttr) {

    init {
        filletViewModel.radiusMatch = 1
        filletViewModel.fillColor = 0x66000000
    }
}
