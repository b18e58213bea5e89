/*
 * Reads a height-to-width ratio from layout attributes and measures the player so that its height
 * follows its width.
 */
package com.global.live.widget.pag

import android.content.Context
import android.util.AttributeSet
import com.global.resource.R

/**
 * PAGPlayerView kept at the RatioLayout ratio (height / width), the width giving the height.
 */
open class RatioPAGImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PAGPlayerView(context, attrs, defStyleAttr) {
    /**
     * Stays zero when there are no attrs or the attribute is missing, which leaves measuring to
     * the parent class.
     */
    private var ratio = 0f

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.RatioLayout)) {
                ratio = getFloat(R.styleable.RatioLayout_ratio, 0f)
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // With a positive ratio and a known width, both sizes are made EXACTLY and the given
        // height spec is ignored: width 300 at ratio 0.5 gives height 150, and at 0.333 it gives
        // 99, since toInt truncates.
        if (ratio > 0f && width > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
