/*
 * Tracks audio focus for music playback and reports focus gains and losses to a Callback.
 * requestAudioFocusForPlay asks the AudioManager for full media focus and stores whether it was
 * granted, and stop gives focus up again. On API 26 and later this goes through a lazily built
 * AudioFocusRequest, and on older versions through the deprecated stream-based calls. Focus
 * changes arrive on the listener and are reposted through UiHandler. They then update
 * hasAudioFocus before the callback is called. The same listener and request object serve both
 * requesting and abandoning, so the abandon matches the earlier request.
 */
package com.global.live.ui.live.sheet.livemusic2.views.playing

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

import com.global.live.ui.live.utils.UiHandler
import com.xl.basic.coreutils.log.XLLog

/**
 * 音乐中断管理
 */
class MusicInterruptionController(
    context: Context,
    private val callback: Callback,
) {

    private val appContext: Context = context.applicationContext
    private val audioManager: AudioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Each change is posted through UiHandler rather than handled directly on the thread the
     * system calls back on.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        UiHandler.postAction {
            handleAudioFocusChange(focusChange)
        }
    }

    /**
     * Built once and reused, so abandonAudioFocusRequest gets the same object that was requested.
     * It is null below API 26, where the listener-based calls are used instead.
     */
    private val audioFocusRequest by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Delayed gain is accepted, so a request may return AUDIOFOCUS_REQUEST_DELAYED.
            // requestAudioFocus then reports false, and a later AUDIOFOCUS_GAIN arrives via the
            // listener.
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build()
        } else null
    }

    /**
     * True after a granted request or a GAIN event. False after any loss or abandon.
     */
    var hasAudioFocus: Boolean = false

    /**
     * Set on every request attempt, even a refused or delayed one, so abandonAudioFocus still
     * releases a pending request.
     */
    private var focusRequested: Boolean = false

    fun requestAudioFocusForPlay(): Boolean {
        focusRequested = true
        hasAudioFocus = requestAudioFocus()
        return hasAudioFocus
    }

    fun stop() {
        abandonAudioFocus()
    }

    @Suppress("DEPRECATION")
    private fun requestAudioFocus(): Boolean {
        val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The !! holds because audioFocusRequest is non-null whenever the SDK is O or later.
            audioManager.requestAudioFocus(audioFocusRequest!!)
        } else audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Only GRANTED counts; FAILED and DELAYED both give false.
        return success == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
    
    @Suppress("DEPRECATION")
    private fun abandonAudioFocus() {
        // Nothing is abandoned unless a request was made since the last abandon, even if a loss
        // has already cleared the flag.
        if (!hasAudioFocus && !focusRequested) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
        } else audioManager.abandonAudioFocus(audioFocusListener)
        hasAudioFocus = false
        focusRequested = false
    }

    private fun handleAudioFocusChange(focusChange: Int) {
        XLLog.d("LiveMusicPlayingPageView", "handleAudioFocusChange:$focusChange")
        // Any other code, such as AUDIOFOCUS_GAIN_TRANSIENT, falls to the empty branch and changes
        // nothing.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                hasAudioFocus = true
                callback.onResumeByInterruption()
            }

            /** 暂时丢失 */
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            /** 暂时丢失，可降低音量 */
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            /** 永久失去 */
            AudioManager.AUDIOFOCUS_LOSS -> {
                hasAudioFocus = false
                // The exact loss code is passed on, so the callback can tell transient loss from
                // permanent loss.
                callback.onPauseByInterruption(focusChange)
            }

            else -> {}
        }
    }
    
    interface Callback {
        fun onResumeByInterruption()
        fun onPauseByInterruption(focusChange: Int)
    }
}
