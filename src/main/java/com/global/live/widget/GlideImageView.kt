package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * Image view for pictures (also animated ones, e.g. the dice) shown through Glide, so a
 * resource set here plays its animation.
 */
open class GlideImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setImageResource(resId: Int) {
        if (isInEditMode) {
            super.setImageResource(resId)
        } else {
            Glide.with(this).load(resId).into(this)
        }
    }
}
