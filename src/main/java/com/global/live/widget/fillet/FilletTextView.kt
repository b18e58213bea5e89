/*
 * Text view that forwards size changes to a FilletViewModel made from its XML attributes and has
 * the model draw before the text in onDraw.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.base.FilletViewModel

/**
 * Text view over a rounded fill and stroke drawn by its FilletViewModel.
 */
open class FilletTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FakeBoldTextView(context, attrs, defStyleAttr) {
    val filletViewModel = FilletViewModel(this).apply { initAttributeSet(attrs) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after the base view has taken the new size.
        filletViewModel.onSizeChanged(w, h, oldw, oldh)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The model draws first, so the text is drawn over it.
        filletViewModel.onDraw(canvas)
        super.onDraw(canvas)
    }
}
