/*
 * LinearLayout that hands size changes to a FilletViewModel made from its XML attributes;
 * dispatchDraw has the model draw first, then the children on top.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import com.global.live.widget.fillet.base.FilletViewModel

/**
 * LinearLayout over a rounded fill and stroke drawn by its FilletViewModel.
 */
open class FilletLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val filletViewModel = FilletViewModel(this).apply { initAttributeSet(attrs) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        filletViewModel.onSizeChanged(w, h, oldw, oldh)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Redraws on drawable state changes so the model's drawing matches the new state.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Used instead of onDraw, which ViewGroups usually skip.
        filletViewModel.onDraw(canvas)
        super.dispatchDraw(canvas)
    }
}
