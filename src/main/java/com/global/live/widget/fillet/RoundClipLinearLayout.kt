/*
 * Creates a RoundClipOutlineModel on this LinearLayout, lets it read the XML attributes during
 * construction and passes it each new size.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout clipped to its rounded outline (RoundClipOutlineModel).
 */
open class RoundClipLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val filletViewModel = RoundClipOutlineModel(this).apply { initAttributeSet(attrs) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after LinearLayout's own handling, so the model gets the size the view now has.
        filletViewModel.onSizeChanged(w, h, oldw, oldh)
    }
}
