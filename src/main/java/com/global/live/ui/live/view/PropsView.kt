/*
 * Builds a bubble preview from a DmkBubbleJson. The corners initializer adds its four icons first,
 * and init then inserts the background at index 0 and the text at index 1. This keeps the
 * background at the bottom, then the text, with the icons on top.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.live.ui.live.net.json.DmkBubbleJson
import com.global.live.ui.live.view.danmu.DanmakuBitmapManager
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView

/**
 * Preview of a chat bubble (dmk_bubble) as the room's message list draws it: the bubble's
 * stretchable background behind its sample text, with its four corner icons.
 */
class PropsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val ivBack = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val tvContent = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 14f
        val padding = UIUtils.dpToPx(12f)
        setPadding(padding, padding / 2, padding, padding / 2)
    }
    private val corners = listOf(
        Gravity.TOP or Gravity.START, Gravity.BOTTOM or Gravity.START,
        Gravity.TOP or Gravity.END, Gravity.BOTTOM or Gravity.END
    ).map { gravity ->
        WebImageView(context).also {
            val size = UIUtils.dpToPx(14f)
            addView(it, LayoutParams(size, size, gravity))
        }
    }

    init {
        addView(ivBack, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tvContent, 1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(bubble: DmkBubbleJson?) {
        // The bubble's content is used, or its name when content is null. A null bubble leaves the
        // text empty.
        tvContent.text = bubble?.content ?: bubble?.name
        // The background is set at once when cached, else when its download finishes.
        ivBack.setImageDrawable(DanmakuBitmapManager.getInstance().getOrDownloadNineDrawable(context, bubble?.back_andr, ivBack))
        // The order matches corners: left_up to top-start, left_down to bottom-start, right_up to
        // top-end, right_down to bottom-end.
        val icons = listOf(bubble?.left_up, bubble?.left_down, bubble?.right_up, bubble?.right_down)
        corners.forEachIndexed { i, view ->
            view.visibility = if (icons[i].isNullOrEmpty()) GONE else VISIBLE
            view.setImageURI(icons[i])
        }
    }
}
