package com.global.live.widget.pag

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame holding one MyPAGView, built from this layout's MyPAGView attributes.
 */
open class MyPAGFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val pagView = MyPAGView(context, attrs)

    init {
        addView(pagView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getView(): MyPAGView = pagView

    /** The view, set to play (or not) by itself once attached. */
    fun getView(autoPlay: Boolean): MyPAGView = pagView.also { it.autoPlay = autoPlay }
}
