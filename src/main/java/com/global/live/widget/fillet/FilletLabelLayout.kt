/*
 * FrameLayout that passes size changes to a FilletViewLableModel made from its XML attributes and
 * lets the model draw beneath the children in dispatchDraw.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.live.widget.fillet.base.FilletViewLableModel

/**
 * FrameLayout over the rounded gradient label drawn by FilletViewLableModel.
 */
open class FilletLabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val filletViewModel = FilletViewLableModel(this).apply { initAttributeSet(attrs) }

    /**
     * The property's own JVM getter is already getFilletViewModel, so this function is exposed to
     * Java as filletViewModelOf.
     */
    @JvmName("filletViewModelOf")
    fun getFilletViewModel(): FilletViewLableModel = filletViewModel

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        filletViewModel.onSizeChanged(w, h, oldw, oldh)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Redraws on drawable state changes so the model's drawing follows the new state.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        filletViewModel.onDraw(canvas)
        super.dispatchDraw(canvas)
    }
}
