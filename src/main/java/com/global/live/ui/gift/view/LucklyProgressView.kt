package com.global.live.ui.gift.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.global.base.json.live.LuckyScoreInfo

/**
 * The lucky gift's progress bar: a rounded track filled by the share of the lucky score reached,
 * cur_score of target_score (a missing or zero target counts as 1; the fill stops at full).
 */
class LucklyProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFFC106") }
    private val rect = RectF()
    private var percent = 0f

    fun checkCurPercent(info: LuckyScoreInfo?) {
        val target = info?.target_score?.takeIf { it > 0 } ?: 1
        percent = ((info?.cur_score ?: 0).toFloat() / target).coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val fill = width * percent
        if (fill <= 0f) return
        // Right to left, the fill grows from the right edge.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) rect.set(width - fill, 0f, width.toFloat(), height.toFloat())
        else rect.set(0f, 0f, fill, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
    }
}
