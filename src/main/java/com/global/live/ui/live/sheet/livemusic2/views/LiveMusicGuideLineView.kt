/*
 * Draws one segment of a guide indicator as a rectangle drawable with 7dp corners. setSelect
 * recolors that same drawable to mark the segment as selected or unselected.
 */
package com.global.live.ui.live.sheet.livemusic2.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils

/**
 * com.global.live.ui.live.sheet.livemusic2.views
 *
 * 导览的线段指示符
 */
class LiveMusicGuideLineView (context: Context) : View(context) {

    /**
     * Kept so setSelect can recolor the background drawable in place instead of replacing it.
     */
    var mGradientDrawable: GradientDrawable?

    init {
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = UIUtils.dpToPx(7f).toFloat()
            setColor(ColorUtils.parseColor("#D0D0D0"))
        }
        this.mGradientDrawable = gradientDrawable
        setBackgroundDrawable(gradientDrawable)
    }

    fun setSelect (isSelect: Boolean) {
        // Only the fill color changes; the shape and corner radius set in init stay the same.
        if (isSelect) {
            this.mGradientDrawable?.setColor(ColorUtils.parseColor("#9226FE"))
        } else {
            this.mGradientDrawable?.setColor(ColorUtils.parseColor("#D0D0D0"))
        }
    }
}
