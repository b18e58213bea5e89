/*
 * Sizes a smaller seat from a fixed 69 dp width and ties its visibility to the boss seat data the
 * room sets.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import com.global.base.json.live.BossSeatInfoJson
import com.global.live.utils.UIUtils

/**
 * The boss seat (mic pos 6000) beside the host: a smaller seat that shows while the room's boss
 * seat is open (status 1).
 */
class BossMicrophoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MicrophoneView(context, attrs) {

    var boss_seat_info: BossSeatInfoJson? = null
        set(value) {
            field = value
            // Null data or any status other than 1 hides the seat with GONE, so it takes no space.
            visibility = if (value?.status == 1) VISIBLE else GONE
        }

    init {
        val width = UIUtils.dpToPx(69f)
        initView(MicrophoneConfig().apply {
            microphoneWidth = width
            // Each size is a fraction of the width: at 3 px per dp the width is 207 px, and the
            // avatar is (207 × 0.5682).toInt() = 117 px.
            avatarWidth = (width * 0.5682f).toInt()
            avatarTop = (width * 0.2159f).toInt()
            avatarCoverWidth = (width * 0.85227f).toInt()
            avatarCoverTop = (width * 0.067567f).toInt()
            micOffWidth = UIUtils.dpToPx(16f)
            micOffTop = (width * 0.57954f).toInt()
            micOffStart = (width * 0.61363f).toInt()
            emojiViewWidth = avatarWidth
            emojiViewTop = avatarTop
            scoreBoardTop = (width * 1.05681).toInt()
            nameContainerTop = (width * 0.840909).toInt()
        }, false)
    }
}
