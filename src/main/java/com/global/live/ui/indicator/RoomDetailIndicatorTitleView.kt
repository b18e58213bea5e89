package com.global.live.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.global.live.app.R
import com.global.live.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab title of the room's detail pagers. showNewTag marks a tab with a small dot at the end of its
 * text until it is called with false.
 */
class RoomDetailIndicatorTitleView(context: Context) : SimplePagerTitleView(context) {
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.CM) }
    private var newTag = false

    init {
        textSize = 15f
        normalColor = ContextCompat.getColor(context, R.color.CT_3)
        selectedColor = ContextCompat.getColor(context, R.color.CT_1)
    }

    fun showNewTag(show: Boolean) {
        newTag = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (newTag) {
            val radius = 3 * resources.displayMetrics.density
            canvas.drawCircle(width - paddingRight / 2f, height / 2f - textSize / 2, radius, dotPaint)
        }
    }
}
