package com.global.live.ui.live.widget.record

/** What a [VoiceRecordLayout] recording does: started, finished into [stop]'s file, or dropped. */
interface OnRecordListener {
    fun start()

    fun stop(filePath: String)

    fun cancel()
}
