/*
 * A room seat view on top of BaseMicrophoneView that supplies its own layout and binds the empty
 * and mic-off images. It sends clicks to onSeatClick and picks the empty-seat picture from the
 * seat's blocked flag. The video animation hooks do nothing here.
 */
package com.global.live.ui.live.mic.world

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.global.live.room.R
import com.global.live.ui.live.mic.BaseMicrophoneView
import com.global.live.widget.fillet.FilletImageView

/**
 * 房间的麦位
 */
class WordMicrophoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int =
        R.layout.layout_world_microphone_view

    init {
        ivEmpty = findViewById<FilletImageView>(R.id.iv_empty)
        ivMicOff = findViewById<ImageView>(R.id.iv_mic_off)
        // The whole seat view is clickable, not just its images.
        setOnClickListener { onSeatClick() }
    }

    override fun showEmpty() {
        // A blocked empty seat shows the lock picture, and any other empty seat shows the regular
        // seat picture; removeAnim runs before the base empty handling.
        if (micJson?.is_blocked == true) { //空锁麦
            setImageResource(com.global.resource.R.drawable.ic_live_mic_lock)
        } else {
            setImageResource(com.global.resource.R.drawable.ic_live_mic_god_seat)
        }
        removeAnim()
        super.showEmpty()
    }

    override fun updateData() {
        super.updateData()
    }

    /**
     * Both video animation hooks are empty, so starting or stopping video animation has no effect
     * on this seat.
     */
    override fun videoAnimStart() {

    }

    override fun videoAnimStop() {

    }
}
