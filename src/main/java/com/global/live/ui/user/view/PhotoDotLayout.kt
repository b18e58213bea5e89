/*
 * Shows an avatar image plus a label that is visible only while the layout is selected. The avatar
 * setter and setSelected both reload the image and set the label's visibility, so they can be
 * called in either order.
 */
package com.global.live.ui.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.live.R
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView

class PhotoDotLayout : FrameLayout {
    var avatar: String? = null
        set(avatar) {
            // Uses the incoming value, because the field is stored only at the end of the setter.
            findViewById<WebImageView>(R.id.iv_dot_avatar).setImageURI(avatar)
            if (isSelected()) {
                findViewById<FilletTextView>(R.id.tv_dot_avatar).setVisibility(VISIBLE)
            } else {
                findViewById<FilletTextView>(R.id.tv_dot_avatar).setVisibility(GONE)
            }
            field = avatar
        }

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_user_photo_dot, this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Before the avatar is first set, this passes null.
        findViewById<WebImageView>(R.id.iv_dot_avatar).setImageURI(avatar)
        if (isSelected()) {
            findViewById<FilletTextView>(R.id.tv_dot_avatar).setVisibility(VISIBLE)
        } else {
            findViewById<FilletTextView>(R.id.tv_dot_avatar).setVisibility(GONE)
        }
    }
}
