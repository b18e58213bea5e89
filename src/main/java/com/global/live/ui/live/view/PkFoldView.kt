package com.global.live.ui.live.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.json.live.PkRoomInfoJson
import com.global.live.utils.UIUtils

/**
 * The folded PK panel: a small pill at the top end with both rooms' scores, shown after the PK
 * panel is folded away. A tap opens the panel again (onExpandAction) and hides the pill. Only the
 * pill takes touches; the rest of this full-size layer lets them through.
 */
class PkFoldView(
    context: Context,
    private val pkRoom: PkRoomView?,
    private val onExpandAction: () -> Unit
) : FrameLayout(context) {

    private val tvScore = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 12f
        gravity = Gravity.CENTER
        val padding = UIUtils.dpToPx(8f)
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0xFFFF5C7C.toInt(), 0xFF4DA6FF.toInt())
        ).apply { cornerRadius = UIUtils.dpToPx(12f).toFloat() }
    }

    init {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END).apply {
            topMargin = UIUtils.dpToPx(100f)
            marginEnd = UIUtils.dpToPx(8f)
        }
        addView(tvScore, params)
        tvScore.setOnClickListener {
            visibility = GONE
            onExpandAction()
        }
        visibility = GONE
    }

    fun showLayout() {
        visibility = VISIBLE
    }

    /** Our room's score first, the other room's second. */
    fun setData(pkInfo: PkRoomInfoJson?) {
        val info = pkInfo ?: pkRoom?.pkRoomInfoJson
        val left = info?.pk_info_list?.getOrNull(0)?.score ?: 0L
        val right = info?.pk_info_list?.getOrNull(1)?.score ?: 0L
        tvScore.text = "$left : $right"
    }
}
