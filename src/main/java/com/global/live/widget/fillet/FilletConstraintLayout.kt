/*
 * Forwards size changes and draw passes of a ConstraintLayout to a FilletViewModel made from its
 * XML attributes, with the model's drawing placed under the children.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.widget.fillet.base.FilletViewModel

/**
 * ConstraintLayout over a rounded fill and stroke drawn by its FilletViewModel.
 */
open class FilletConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val filletViewModel = FilletViewModel(this).apply { initAttributeSet(attrs) }

    /**
     * The property already has a JVM getter named getFilletViewModel, so this function needs
     * another JVM name to compile; Java callers can use either.
     */
    @JvmName("filletViewModelOf")
    fun getFilletViewModel(): FilletViewModel = filletViewModel

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        filletViewModel.onSizeChanged(w, h, oldw, oldh)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    /**
     * ViewGroups usually skip onDraw, so the model draws here, before super draws the children
     * over it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        filletViewModel.onDraw(canvas)
        super.dispatchDraw(canvas)
    }
}
