package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.global.base.ext.glideLoad

/**
 * One medal (campaign tag) icon of a user's tag row: the icon fits inside, and hw_ratio keeps
 * the height/width ratio the slot was last sized for.
 */
class XunzhangImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var hw_ratio: Float = 0f

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun loadImg(url: String?) {
        glideLoad(url, replaceDefaultTransformation = true)
    }
}
