package com.global.live.widget.fillet

import android.content.Context
import android.util.AttributeSet

import com.global.resource.R

/**
 * FilletImageView kept at a height/width ratio.
 */
open class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilletImageView(context, attrs, defStyleAttr) {
    /** Height over width; 0 measures as the plain FilletImageView. */
    @set:JvmName("changeRatio")
    var ratio = 0f
        set(value) {
            field = value
            requestLayout()
        }
    /** 0: the width gives the height, 1: the height gives the width. */
    var ratioMatch = 0

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.RatioLayout)) {
                ratio = getFloat(R.styleable.RatioLayout_ratio, 0f)
                ratioMatch = getInt(R.styleable.RatioLayout_ratioMatch, 0)
                recycle()
            }
        }
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specs = ratioMeasureSpecs(ratio, ratioMatch, widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(specs[0], specs[1])
    }
}
