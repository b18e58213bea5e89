package com.global.live.widget.fillet

import android.content.Context
import android.util.AttributeSet

import com.global.resource.R

/**
 * FilletLayout kept at a height/width ratio.
 */
open class RatioLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FilletLayout(context, attrs, defStyleAttr) {
    /** Height over width; 0 measures as the plain FilletLayout. */
    @set:JvmName("changeRatio")
    var ratio = 0f
        set(value) {
            field = value
            requestLayout()
        }
    /** The ratio under its other name. */
    var mRatio: Float
        get() = ratio
        set(value) {
            ratio = value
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

/**
 * Measure specs for a view kept at ratio = height / width: with ratioMatch 1 the height gives the
 * width, else the width gives the height. A ratio of 0 or an unknown driving size changes nothing.
 */
internal fun ratioMeasureSpecs(ratio: Float, ratioMatch: Int, widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
    if (ratio <= 0f) return intArrayOf(widthMeasureSpec, heightMeasureSpec)
    val exactly = android.view.View.MeasureSpec.EXACTLY
    return if (ratioMatch == 1) {
        val height = android.view.View.MeasureSpec.getSize(heightMeasureSpec)
        if (height == 0) intArrayOf(widthMeasureSpec, heightMeasureSpec)
        else intArrayOf(android.view.View.MeasureSpec.makeMeasureSpec((height / ratio).toInt(), exactly),
            android.view.View.MeasureSpec.makeMeasureSpec(height, exactly))
    } else {
        val width = android.view.View.MeasureSpec.getSize(widthMeasureSpec)
        if (width == 0) intArrayOf(widthMeasureSpec, heightMeasureSpec)
        else intArrayOf(android.view.View.MeasureSpec.makeMeasureSpec(width, exactly),
            android.view.View.MeasureSpec.makeMeasureSpec((width * ratio).toInt(), exactly))
    }
}
