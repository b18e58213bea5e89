package com.global.live.widget.user

import android.content.Context
import android.util.AttributeSet
import com.global.live.widget.ImgCardView

/**
 * The avatar of a chat row: an ImgCardView, round by default.
 */
open class ChatAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImgCardView(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (radius == 0f) radius = minOf(w, h) / 2f
    }
}
