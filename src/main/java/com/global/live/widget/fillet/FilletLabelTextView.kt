/*
 * Text view that passes size changes to a FilletViewLableModel made from its XML attributes; in
 * onDraw the model draws first, so the text lies over it.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.global.live.widget.ProtoTextView
import com.global.live.widget.fillet.base.FilletViewLableModel

/**
 * Text view over the rounded gradient label drawn by FilletViewLableModel.
 */
open class FilletLabelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProtoTextView(context, attrs, defStyleAttr) {
    val filletViewModel = FilletViewLableModel(this).apply { initAttributeSet(attrs) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The model gets the new size only after the base view has handled it.
        filletViewModel.onSizeChanged(w, h, oldw, oldh)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Drawable state changes, such as press, redraw the view.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        filletViewModel.onDraw(canvas)
        super.onDraw(canvas)
    }
}
