package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet

/**
 * The mic's nick container of the dating, wedding and birthday seats: the same view as
 * [MicrophoneNickContainer].
 */
class MicrophoneNickContainer2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MicrophoneNickContainer(context, attrs, defStyleAttr)
