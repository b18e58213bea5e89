/*
 * Pauses local audio and video publishing while the user is away, meaning the app is in the
 * background or a phone call is off-hook, or while the network is reconnecting, and reports
 * videoInterrupt and videoRecover for the room to the server. Callers pass in app lifecycle and
 * network changes, and a telephony listener passes in call state. Each of these adds or removes
 * entries in interruptStates. Away pauses media at once but reports to the server only after a
 * delay, while reconnecting reports at once. When every state has cleared, media resumes and
 * videoRecover is sent, with retries on failure. Nothing is handled until start(), and destroy()
 * is final.
 */
package com.global.live.ui.live.funmanager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.global.base.ext.mainThread
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.xl.basic.coreutils.log.XLLog
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.SerialSubscription

/**
 * The four callbacks are the only way media is touched: stop/start the video publish and read or
 * set the audio-enabled flag.
 */
class LiveVideoInterruptManager(
    context: Context,
    private val videoRoomIds: VideoRoomIds,
    private val stopVideoPublish: () -> Unit,
    private val startVideoPublish: () -> Unit,
    private val isAudioEnabled: () -> Boolean,
    private val setAudioEnabled: (Boolean) -> Unit,
    private val roomApi: RoomApi = RoomApi()
) {

    companion object {
        private const val TAG = "VideoInterruptManager"
        /**
         * Counted from when the first away source appeared, so an absence shorter than three
         * seconds pauses media locally but never reaches the server.
         */
        private const val AWAY_INTERRUPT_DELAY_MS = 3000L
        /**
         * Successive waits before retrying a failed videoRecover: first retry after 1000 ms,
         * second after 2000 ms, third after 4000 ms, then no more.
         */
        private val RECOVER_RETRY_DELAYS_MS = longArrayOf(1000L, 2000L, 4000L)
    }

    private enum class AwaySource {
        APP_BACKGROUND,
        PHONE_CALL
    }

    /**
     * reason is the string sent to videoInterrupt for that state.
     */
    private enum class InterruptState(
        val reason: String
    ) {
        AWAY("away"),
        RECONNECTING("weak")
    }

    /**
     * Timers and phone callbacks all run on the main looper, so the flags below are read and
     * written from that thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val appContext = context.applicationContext
    private val interruptSubscription = SerialSubscription()
    private val recoverSubscription = SerialSubscription()
    /**
     * destroy() clears this composite, which drops any pending interrupt or recover response.
     */
    private val subscriptions = CompositeSubscription(interruptSubscription, recoverSubscription)
    /**
     * Why the session is currently interrupted; an empty set is required before videoRecover can
     * be sent.
     */
    private val interruptStates = linkedSetOf<InterruptState>()
    /**
     * AWAY stays in interruptStates while any source is present, e.g. a call taken while the app
     * is in the background.
     */
    private val awaySources = linkedSetOf<AwaySource>()
    private var started = false
    private var destroyed = false
    private var appInBackground = false
    private var phoneStateListenerRegistered = false
    /**
     * True from sending videoInterrupt until a successful recover, a refused report or a request
     * error; it blocks duplicate interrupts and gates recover.
     */
    private var interruptCycleActive = false
    private var recoverInFlight = false
    private var mediaInterrupted = false
    /**
     * Audio state captured at pause time, restored on resume.
     */
    private var audioEnabledBeforeInterrupt = false
    private var recoverRetryScheduled = false
    private var recoverRetryIndex = 0
    private var awayStartedAt = 0L
    /**
     * Recorded even before start() so that start() can replay a reconnecting state.
     */
    private var lastNetworkState = LiveVideoNetworkState.GOOD

    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // Hops to the main looper; RINGING changes nothing, only OFFHOOK and IDLE do.
            handler.post {
                XLLog.d(TAG, "phone state changed state=${phoneStateName(state)}")
                when (state) {
                    TelephonyManager.CALL_STATE_OFFHOOK -> addAwaySource(AwaySource.PHONE_CALL)
                    TelephonyManager.CALL_STATE_IDLE -> removeAwaySource(AwaySource.PHONE_CALL)
                }
            }
        }
    }

    /**
     * Rechecks at fire time because the away state may have cleared since it was posted.
     */
    private val awayInterruptRunnable = Runnable {
        if (!canHandle()) return@Runnable
        if (InterruptState.AWAY !in interruptStates) return@Runnable
        requestInterrupt(InterruptState.AWAY)
    }

    private val recoverRetryRunnable = Runnable {
        // Cleared first so that recoverIfPossible no longer treats a retry as pending.
        recoverRetryScheduled = false
        if (!canRecover()) return@Runnable
        requestRecover()
    }

    fun start() {
        if (destroyed || started) return
        started = true
        logState("start")
        registerPhoneStateListenerIfPermitted()
        // Replays a background transition that arrived before start().
        if (appInBackground) addAwaySource(AwaySource.APP_BACKGROUND)
        if (lastNetworkState == LiveVideoNetworkState.RECONNECTING) {
            handleNetworkReconnecting()
        }
    }

    fun onAppBackground() {
        if (destroyed) return
        // The flag is kept even before start(), for start() to replay.
        appInBackground = true
        logState("app entered background")
        if (!started) return
        addAwaySource(AwaySource.APP_BACKGROUND)
    }

    fun onAppForeground() {
        if (destroyed) return
        appInBackground = false
        logState("app entered foreground")
        if (!started) return
        removeAwaySource(AwaySource.APP_BACKGROUND)
    }

    fun onNetworkStateChanged(state: LiveVideoNetworkState) {
        if (destroyed) return
        val previous = lastNetworkState
        lastNetworkState = state
        XLLog.d(TAG, "network state changed previous=$previous, current=$state, started=$started")
        if (!started) return
        when (state) {
            LiveVideoNetworkState.RECONNECTING -> handleNetworkReconnecting()
            // WEAK is treated like GOOD: only RECONNECTING holds the interrupt.
            LiveVideoNetworkState.GOOD,
            LiveVideoNetworkState.WEAK -> {
                interruptStates.remove(InterruptState.RECONNECTING)
                recoverIfPossible()
            }
        }
    }

    fun destroy() {
        if (destroyed) return
        logState("destroy")
        // Once set, every public entry point returns early, so an open cycle is never recovered
        // after destroy.
        destroyed = true
        started = false
        unregisterPhoneStateListener()
        handler.removeCallbacks(awayInterruptRunnable)
        handler.removeCallbacks(recoverRetryRunnable)
        subscriptions.clear()
        interruptStates.clear()
        awaySources.clear()
    }

    private fun addAwaySource(source: AwaySource) {
        if (!canHandle()) return
        // A source already present is ignored, so repeated OFFHOOK callbacks do nothing.
        if (!awaySources.add(source)) return
        // The timestamp is set only when AWAY is newly added, so a second source does not restart
        // the three-second delay.
        if (interruptStates.add(InterruptState.AWAY)) {
            awayStartedAt = SystemClock.elapsedRealtime()
        }
        logState("away source added source=$source")
        enterInterruptedMediaState()
        // Any pending recover retry is dropped, since the session is interrupted again.
        cancelRecoverRetry()
        scheduleAwayInterruptIfNeeded()
    }

    private fun removeAwaySource(source: AwaySource) {
        if (!canHandle()) return
        if (!awaySources.remove(source)) return
        logState("away source removed source=$source")
        // Another source still keeps the user away.
        if (awaySources.isNotEmpty()) {
            return
        }
        interruptStates.remove(InterruptState.AWAY)
        awayStartedAt = 0L
        handler.removeCallbacks(awayInterruptRunnable)
        recoverIfPossible()
    }

    /**
     * Unlike away, reconnecting does not pause media and reports without delay.
     */
    private fun handleNetworkReconnecting() {
        interruptStates.add(InterruptState.RECONNECTING)
        logState("network reconnecting")
        cancelRecoverRetry()
        requestInterrupt(InterruptState.RECONNECTING)
    }

    private fun enterInterruptedMediaState() {
        // Guard keeps audioEnabledBeforeInterrupt from being overwritten by the false this method
        // itself sets.
        if (mediaInterrupted) return
        mediaInterrupted = true
        audioEnabledBeforeInterrupt = isAudioEnabled()
        logState("pause audio and video, audioEnabled=$audioEnabledBeforeInterrupt")
        stopVideoPublish()
        setAudioEnabled(false)
    }

    private fun recoverIfPossible() {
        // Media resumes once away clears even if RECONNECTING remains, but the server is told only
        // when every state has cleared.
        if (InterruptState.AWAY in interruptStates) return
        if (mediaInterrupted) {
            mediaInterrupted = false
            logState("resume audio and video, restoreAudio=$audioEnabledBeforeInterrupt")
            startVideoPublish()
            setAudioEnabled(audioEnabledBeforeInterrupt)
        }
        if (interruptStates.isNotEmpty()) return
        // If the away interrupt was never sent, e.g. the user returned after two seconds, there is
        // no cycle and nothing to recover.
        if (!interruptCycleActive || recoverInFlight || recoverRetryScheduled) return
        recoverRetryIndex = 0
        requestRecover()
    }

    // The server-side interrupt is only reported once the user has been away for the full delay.
    private fun scheduleAwayInterruptIfNeeded() {
        if (InterruptState.AWAY !in interruptStates || interruptCycleActive) return
        handler.removeCallbacks(awayInterruptRunnable)
        // Example: away began 1200 ms ago, so the delay is 1800 ms; if it began 3500 ms ago the
        // delay coerces to 0 and the runnable runs at once.
        val elapsed = SystemClock.elapsedRealtime() - awayStartedAt
        val delayMs = (AWAY_INTERRUPT_DELAY_MS - elapsed).coerceAtLeast(0L)
        XLLog.d(TAG, "schedule away interrupt delayMs=$delayMs, sources=$awaySources")
        handler.postDelayed(awayInterruptRunnable, delayMs)
    }

    private fun requestInterrupt(state: InterruptState) {
        // One report per cycle; the state must still be present when the call is made.
        if (!canHandle() || interruptCycleActive || state !in interruptStates) return
        // Set before the response, so a recover can be requested while the interrupt call is still
        // pending.
        interruptCycleActive = true
        handler.removeCallbacks(awayInterruptRunnable)
        logState("request videoInterrupt reason=${state.reason}")
        // Setting the serial subscription unsubscribes any previous interrupt request.
        interruptSubscription.set(
            roomApi.videoInterrupt(videoRoomIds, state.reason).mainThread().subscribe({ json ->
                XLLog.d(TAG, "videoInterrupt reason=${state.reason}, err=${json.err_msg}")
                // A refused report opens no cycle, so the next away or reconnecting state reports
                // again.
                if (!json.err_msg.isNullOrBlank()) interruptCycleActive = false
            }, { error ->
                XLLog.e(TAG, "videoInterrupt failed reason=${state.reason}, error=${error.message}")
                // A failed request closes the cycle, so a later state reports again.
                interruptCycleActive = false
            })
        )
    }

    private fun requestRecover() {
        if (!canRecover()) return
        recoverInFlight = true
        logState("request videoRecover")
        recoverSubscription.set(
            roomApi.videoRecover(videoRoomIds).mainThread().subscribe({ json ->
                recoverInFlight = false
                if (json.err_msg.isNullOrBlank()) {
                    // A successful recover closes the cycle.
                    interruptCycleActive = false
                    recoverRetryIndex = 0
                    logState("videoRecover success")
                    // States raised while the recover request was in flight start a new cycle.
                    if (interruptStates.isNotEmpty()) {
                        if (InterruptState.AWAY in interruptStates) {
                            // Re-applies the pause for an away raised during the request; it is a
                            // no-op if media is already paused.
                            enterInterruptedMediaState()
                        }
                        if (InterruptState.RECONNECTING in interruptStates) {
                            // Calls made while the cycle was still active returned early, so the
                            // interrupt or the delayed away report is issued here.
                            requestInterrupt(InterruptState.RECONNECTING)
                        } else if (InterruptState.AWAY in interruptStates) {
                            scheduleAwayInterruptIfNeeded()
                        }
                    }
                } else {
                    XLLog.e(TAG, "videoRecover failed err=${json.err_msg}")
                    handleRecoverFailure()
                }
            }, { error ->
                recoverInFlight = false
                XLLog.e(TAG, "videoRecover failed error=${error.message}")
                handleRecoverFailure()
            })
        )
    }

    /**
     * A failure after a new state appeared, or after destroy, resets the retry count and does not
     * retry.
     */
    private fun handleRecoverFailure() {
        if (!canRecover()) {
            recoverRetryIndex = 0
            return
        }
        // Example: the first failure moves the index from 0 to 1 and waits 1000 ms, the third
        // moves it to 3 and waits 4000 ms, and a fourth failure returns here, leaving the cycle
        // open.
        if (recoverRetryIndex >= RECOVER_RETRY_DELAYS_MS.size) return
        recoverRetryIndex += 1
        val delayMs = RECOVER_RETRY_DELAYS_MS[recoverRetryIndex - 1]
        recoverRetryScheduled = true
        XLLog.d(TAG, "schedule videoRecover retry delayMs=$delayMs, retry=$recoverRetryIndex")
        handler.postDelayed(recoverRetryRunnable, delayMs)
    }

    /**
     * Called whenever a new interrupt state appears, which also resets the retry count.
     */
    private fun cancelRecoverRetry() {
        handler.removeCallbacks(recoverRetryRunnable)
        recoverRetryScheduled = false
        recoverRetryIndex = 0
    }

    private fun registerPhoneStateListenerIfPermitted() {
        if (phoneStateListenerRegistered) return
        // Without READ_PHONE_STATE, calls are not detected and only background and network states
        // apply.
        if (ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            XLLog.d(TAG, "skip phone state listener: READ_PHONE_STATE not granted")
            return
        }
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return
        // The registered flag is set only if listen does not throw.
        runCatching {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            phoneStateListenerRegistered = true
            XLLog.d(TAG, "phone state listener registered")
        }.onFailure {
            XLLog.e(TAG, "register phone state listener failed error=${it.message}")
        }
    }

    private fun unregisterPhoneStateListener() {
        if (!phoneStateListenerRegistered) return
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        runCatching {
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            XLLog.d(TAG, "phone state listener unregistered")
        }.onFailure {
            XLLog.e(TAG, "unregister phone state listener failed error=${it.message}")
        }
        // Cleared even if unregistering failed, so a later register is not skipped.
        phoneStateListenerRegistered = false
    }

    private fun logState(event: String) {
        XLLog.d(
            TAG,
            "$event, started=$started, awaySources=$awaySources, interruptStates=$interruptStates, cycleActive=$interruptCycleActive"
        )
    }

    private fun phoneStateName(state: Int): String {
        return when (state) {
            TelephonyManager.CALL_STATE_IDLE -> "IDLE"
            TelephonyManager.CALL_STATE_OFFHOOK -> "OFFHOOK"
            TelephonyManager.CALL_STATE_RINGING -> "RINGING"
            else -> "UNKNOWN($state)"
        }
    }

    private fun canHandle(): Boolean {
        return started && !destroyed
    }

    private fun canRecover(): Boolean {
        // Recover needs an open cycle, no request in flight and no remaining interrupt state.
        return canHandle() && interruptCycleActive && !recoverInFlight && interruptStates.isEmpty()
    }
}
