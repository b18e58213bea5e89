package com.global.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.global.base.utils.ColorUtils

/**
 * A dimming layer for guide sheets with rounded holes cut where the guided views are, so they
 * show through undimmed.
 */
class RoundedCornerPenetrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Hole(val target: View, val radius: Float)

    private val holes = ArrayList<Hole>()
    private var shadowColor = Color.TRANSPARENT
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setShadowBackgroundColor(color: String) {
        shadowColor = ColorUtils.parseColor(color)
        invalidate()
    }

    /** Cuts a hole with corners of [radius] px over [target], wherever it is on screen. */
    fun addHole(target: View, radius: Float) {
        holes.add(Hole(target, radius))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shadowPaint.color = shadowColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadowPaint)
        val self = IntArray(2)
        getLocationOnScreen(self)
        val other = IntArray(2)
        for (hole in holes) {
            hole.target.getLocationOnScreen(other)
            val left = (other[0] - self[0]).toFloat()
            val top = (other[1] - self[1]).toFloat()
            val rect = RectF(left, top, left + hole.target.width, top + hole.target.height)
            canvas.drawRoundRect(rect, hole.radius, hole.radius, holePaint)
        }
    }
}
