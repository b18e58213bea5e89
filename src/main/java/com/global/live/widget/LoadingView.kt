package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A small spinning progress, shown while a panel loads.
 */
open class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }
}
