/*
 * Records microphone audio into an AAC file in the cache directory while a registered control is
 * held. The touch listener calls startRecord on press. On release it calls stopRecord, which hands
 * the file to OnRecordListener.stop, or cancelRecord, which deletes it. A one-second tick counts
 * duration and calls stopRecord itself at MAX_DURATION. recorder and file are the shared state:
 * startRecord sets both only after the recorder has started, and both are cleared when a recording
 * ends.
 */
package com.global.live.ui.live.widget.record

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import java.io.File

/**
 * Hold-to-record: pressing the registered control records the microphone into a file, releasing
 * it ends the recording ([OnRecordListener.stop] gets the file), and sliding off it drops the
 * recording. [duration] is the length in seconds; at [MAX_DURATION] the recording ends by itself.
 */
open class VoiceRecordLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Seconds recorded so far (of the last recording once it ended). */
    var duration: Int = 0
        private set
    var topic_id: Long? = null
    var from: Int = 0

    private var onRecordListener: OnRecordListener? = null
    private var onTimeListener: OnTimeListener? = null
    private var chatVoiceProxy: ChatVoiceProxy? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null

    /**
     * Posted once a second from startRecord; at 60 ticks onTimeFinish comes before stopRecord, so
     * the listener learns of the limit before the file arrives.
     */
    private val tick = object : Runnable {
        override fun run() {
            duration++
            onTimeListener?.onTime(duration)
            if (duration >= MAX_DURATION) {
                onTimeListener?.onTimeFinish()
                stopRecord()
            } else {
                postDelayed(this, 1000L)
            }
        }
    }

    fun setOnOnRecordListener(listener: OnRecordListener?) {
        onRecordListener = listener
    }

    fun setOnTimeListener(listener: OnTimeListener?) {
        onTimeListener = listener
    }

    /** A recording stops this proxy's playback first. */
    fun bindChatVoiceProxy(proxy: ChatVoiceProxy?) {
        chatVoiceProxy = proxy
    }

    @SuppressLint("ClickableViewAccessibility")
    fun registerVoiceControl(control: View) {
        control.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startRecord()
                MotionEvent.ACTION_UP -> {
                    // The release point is in the control's own coordinates, so a finger lifted
                    // outside its bounds drops the recording.
                    val inside = Rect(0, 0, v.width, v.height).contains(event.x.toInt(), event.y.toInt())
                    if (inside) stopRecord() else cancelRecord()
                }
                MotionEvent.ACTION_CANCEL -> cancelRecord()
            }
            // Returning true, on DOWN above all, keeps this control receiving the rest of the
            // gesture, including its UP.
            true
        }
    }

    private fun startRecord() {
        // A press while a recording runs is ignored.
        if (recorder != null) return
        chatVoiceProxy?.onStop()
        val output = File(context.cacheDir, "voice_record_${System.currentTimeMillis()}.m4a")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(output.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            // A recorder that fails to prepare or start is released, its file deleted and the
            // listener told cancel; recorder stays null, so the next press can try again.
            mediaRecorder.release()
            output.delete()
            onRecordListener?.cancel()
            return
        }
        recorder = mediaRecorder
        file = output
        duration = 0
        onTimeListener?.onTime(0)
        postDelayed(tick, 1000L)
        onRecordListener?.start()
    }

    /** Ends the recording; false when none was running or it could not be finished. */
    private fun finishRecorder(): Boolean {
        val mediaRecorder = recorder ?: return false
        // Cleared before stop, so a second stop or cancel call finds nothing to end.
        recorder = null
        removeCallbacks(tick)
        val ok = try {
            // MediaRecorder.stop throws when no valid audio was captured, such as right after
            // start; that counts as not finished.
            mediaRecorder.stop()
            true
        } catch (e: Exception) {
            false
        }
        mediaRecorder.release()
        return ok
    }

    private fun stopRecord() {
        val output = file
        // A recording that could not be finished is deleted and reported as cancel instead of
        // stop.
        if (finishRecorder() && output != null) {
            onRecordListener?.stop(output.absolutePath)
        } else if (output != null) {
            output.delete()
            onRecordListener?.cancel()
        }
        file = null
    }

    private fun cancelRecord() {
        if (recorder == null) return
        finishRecorder()
        file?.delete()
        file = null
        onRecordListener?.cancel()
    }

    override fun onDetachedFromWindow() {
        cancelRecord()
        super.onDetachedFromWindow()
    }

    companion object {
        /** The longest recording, in seconds (no setting names one). */
        const val MAX_DURATION = 60
    }
}
