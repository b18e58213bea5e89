package com.global.live.ui.live.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.global.live.room.R
import com.global.live.utils.UIUtils

/**
 * The bubble that tells the room's managers a member asked for a seat. It is placed at the given
 * point of its parent and stays until tapped.
 */
class LiveGuideMicApplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setText(R.string.live_guide_mic_apply)
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 12f
        gravity = Gravity.CENTER
        val padding = UIUtils.dpToPx(8f)
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable().apply {
            setColor(0xFF9226FE.toInt())
            cornerRadius = UIUtils.dpToPx(12f).toFloat()
        }
    }

    fun dismissGuide() {
        animate().cancel()
        alpha = 0f
        visibility = GONE
    }

    companion object {
        /** Adds the bubble to parent with its top-start corner at (x, y) and fades it in. */
        fun showGuide(x: Int, y: Int, parent: ViewGroup?): LiveGuideMicApplyView? {
            parent ?: return null
            val view = LiveGuideMicApplyView(parent.context)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = x
                topMargin = y
            }
            parent.addView(view, params)
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(200).start()
            return view
        }
    }
}
