package com.global.live.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat screen's place for a finished-task notice; the screen's layout holds it. */
class ChatTaskDoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
