/*
 * Edit text that paints its own white rounded background behind the text. onSizeChanged rebuilds
 * the rectangle and the corner radii, and onDraw fills that shape before the superclass draws.
 * Until the first size change, rect is null and nothing is filled.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.global.live.utils.UIUtils

open class ChatInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RtlEditText(context, attrs, defStyleAttr) {
    private var rect: RectF? = null
    var radius = 0f
    var radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var paintFill: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paintFill.style = Paint.Style.FILL_AND_STROKE
        paintFill.isAntiAlias = true
        paintFill.color = Color.WHITE
    }

    var dpf10 = UIUtils.dpToPxF(10f)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Single-line input gets fully round ends, e.g. 40px tall gives a 20px radius; multi-line
        // uses a fixed 10dp. This is recomputed only on resize, not when lineCount changes alone.
        radius = if (lineCount > 1) dpf10 else {
            (rect?.height() ?: 0f) / 2
        }
        // Eight values: an x and a y radius for each of the four corners.
        radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    override fun onDraw(canvas: Canvas?) {
        rect?.apply {
            val roundPath = Path()
            roundPath.addRoundRect(this, radii, Path.Direction.CCW)
            canvas?.drawPath(roundPath,paintFill)
        }
        // Runs after the fill so the text is drawn on top of the background.
        super.onDraw(canvas)
    }
}
