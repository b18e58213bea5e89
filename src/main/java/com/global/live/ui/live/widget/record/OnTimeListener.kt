package com.global.live.ui.live.widget.record

/** The running length of a [VoiceRecordLayout] recording, in seconds, and its reaching the limit. */
interface OnTimeListener {
    fun onTime(time: Int)

    fun onTimeFinish()
}
