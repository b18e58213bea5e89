/*
 * Flips the view horizontally when the default locale reads right to left, checked once at
 * construction.
 */
package com.global.live.widget.pag

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import java.util.Locale

/**
 * MyPAGView mirrored in a right-to-left locale.
 */
open class RtlPAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MyPAGView(context, attrs, defStyleAttr) {

    init {
        // scaleX -1 mirrors the drawing around the pivot, the view's centre by default; a later
        // locale change does not undo it.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) scaleX = -1f
    }
}
