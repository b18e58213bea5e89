package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet

/** The seats of a wedding room: the host over the guests, four across. */
class WeddingMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeatGridMicrophoneParentView(context, attrs, defStyleAttr)
