/*
 * A closable lucky-guide overlay that inflates its layout and forwards taps on the close icon to
 * onClose.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.live.room.R
import kotlinx.android.synthetic.main.layout_room_lucky_guide.view.*

class RoomLuckyGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context,attrs,style){
    // Set by the owner; while it is null, tapping close does nothing.
    var onClose: (() -> Unit)? = null

    init {
        inflate(context, R.layout.layout_room_lucky_guide,this)
        iv_guide_close.setOnClickListener {
            onClose?.invoke()
        }

    }
}
