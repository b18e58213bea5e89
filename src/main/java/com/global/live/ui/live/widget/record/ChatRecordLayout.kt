package com.global.live.ui.live.widget.record

import android.content.Context
import android.util.AttributeSet

/** The chat screen's record_status_layout: the same hold-to-record view as [VoiceRecordLayout]. */
class ChatRecordLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VoiceRecordLayout(context, attrs)
