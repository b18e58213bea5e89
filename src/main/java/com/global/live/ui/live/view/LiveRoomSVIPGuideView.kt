package com.global.live.ui.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.global.live.utils.UIUtils

/**
 * The SVIP guide strip of the room input: a line of text on a gold rounded background; its holder
 * sets the text and opens the VIP page on a tap.
 */
class LiveRoomSVIPGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.parseColor("#5A3A00"))
        textSize = 12f
        maxLines = 1
        val padding = UIUtils.dpToPx(10f)
        setPadding(padding, UIUtils.dpToPx(4f), padding, UIUtils.dpToPx(4f))
        setBGCorner(0)
    }

    /** Rounds the background's corners by [cornerDp] dp. */
    fun setBGCorner(cornerDp: Int) {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FFE7B2"), Color.parseColor("#F8C16B"))
        ).apply { cornerRadius = UIUtils.dpToPx(cornerDp.toFloat()).toFloat() }
    }

    fun setTextID(textId: Int) {
        setText(textId)
    }
}
