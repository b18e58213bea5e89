package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import com.global.live.ui.live.net.json.MicJson

/**
 * The seats of a birthday room: the host and the birthday star (seat 5000) side by side, then the
 * guests. The stage lights up once the likes reach the goal (setPalyBg).
 */
class BirthdayMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeatGridMicrophoneParentView(context, attrs, defStyleAttr) {

    private val starView = newSeat(MicJson(5000), true, BirthdayMicrophoneHostView(context))

    init {
        hostRow.addView(starView)
        newViews.add(starView)
    }

    override fun createGodSeat(): MicrophoneView = BirthdayMicrophoneView(context)

    /** Lit stage once the goal is reached, plain otherwise. */
    fun setPalyBg(isPlay: Boolean) {
        setBackgroundColor(if (isPlay) 0x33FF7EB3 else 0)
    }
}

/** A guest seat of the birthday room. */
class BirthdayMicrophoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MicrophoneView(context, attrs)

/** The birthday star's seat, next to the host. */
class BirthdayMicrophoneHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MicrophoneView(context, attrs)
