/*
 * Image view that forwards size changes to a FilletViewModel made from its XML attributes and, in
 * onDraw, clips with the model, lets it draw, then draws the image in the same clip.
 */
package com.global.live.widget.fillet

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.widget.fillet.base.FilletViewModel

/**
 * Image view cut to the rounded shape of its FilletViewModel.
 */
open class FilletImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    val filletViewModel = FilletViewModel(this).apply { initAttributeSet(attrs) }

    /**
     * A plain getFilletViewModel would clash with the property's JVM getter, so it is published to
     * Java as filletViewModelOf.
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

    override fun onDraw(canvas: Canvas) {
        // The save count confines the clip to this pass, leaving the foreground drawn after onDraw
        // unclipped.
        val count = canvas.save()
        filletViewModel.clip(canvas)
        filletViewModel.onDraw(canvas)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
