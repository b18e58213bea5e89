/*
 * Frame layout that inflates the lucky gift activation view and, through setData, shows one of
 * three activation images chosen by level, together with an avatar. The layout is inflated in
 * init, so the lookups in setData can find their child views.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.live.room.R
import com.global.live.ui.live.view.AvatarView

class LuckyGiftActivationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0, ) : FrameLayout(context, attrs, style) {

    init {
        View.inflate(context, R.layout.layout_lucky_gift_activation, this)
    }

    fun setData(level: Int, avatar: String) {

        when (level) {
            1 -> {
                findViewById<ImageView>(R.id.iv_lucky_gift_activation).setImageResource(R.drawable.ic_lucky_gift_activation1)
            }

            2 -> {
                findViewById<ImageView>(R.id.iv_lucky_gift_activation).setImageResource(R.drawable.ic_lucky_gift_activation2)
            }

            else -> {
                findViewById<ImageView>(R.id.iv_lucky_gift_activation).setImageResource(
                    R.drawable.ic_lucky_gift_activation3
                )
            }
        }
        findViewById<AvatarView>(R.id.iv_lucky_gift_avatar).setAvatar(avatar)
    }
}
