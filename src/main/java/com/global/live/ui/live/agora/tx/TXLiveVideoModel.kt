/*
 * Drives live-room video through the TRTC cloud object owned by TXLiveVoiceModel, handing out host
 * controllers that capture and publish the camera and audience controllers that render a remote
 * anchor. One shared TRTC listener stays attached while any controller or PK session exists, and
 * every callback is replayed on the main thread through dispatch or dispatchPk. Those helpers drop
 * work queued before the listener was removed, and skip controllers that were released or swapped
 * their listener in between. Only one host may capture at a time, and activating a host pauses the
 * previous one. A single cross-room PK session is held, and its connect request waits until the
 * room is entered. NetworkQualityState smooths raw TRTC quality readings into GOOD, WEAK or
 * RECONNECTING.
 */
package com.global.live.ui.live.agora.tx

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.global.live.ui.live.utils.UiHandler
import com.global.live.ui.live.agora.BaseLiveVideoModel
import com.global.live.ui.live.agora.LiveVideoAudienceController
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.agora.LiveVideoController
import com.global.live.ui.live.agora.LiveVideoHostController
import com.global.live.ui.live.agora.LiveVideoListener
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.live.ui.live.agora.LiveVideoPkConnectionState
import com.global.live.ui.live.agora.LiveVideoPkListener
import com.global.live.ui.live.agora.LiveVideoPkTarget
import com.global.live.ui.live.beauty.LiveBeautyManager
import com.global.live.ui.live.utils.LiveConfig
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.xl.basic.coreutils.log.XLLog
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * Singleton reached through instance. The private constructor and the lazy holder keep
 * controllers, room state and the PK session in one shared object.
 */
class TXLiveVideoModel private constructor() : BaseLiveVideoModel {

    private val TAG = "TXLiveVideoModel"

    companion object {
        @JvmStatic
        val instance by lazy { TXLiveVideoModel() }
    }

    /**
     * IDLE never captures and PREVIEW captures regardless of the room. PUBLISH captures only once
     * the room is entered or a preview is already running.
     */
    private enum class HostMode { IDLE, PREVIEW, PUBLISH }

    /**
     * At most one session is kept, in pkSession. state moves from CONNECTING to CONNECTED only on
     * a zero errCode. connectRequested keeps ConnectOtherRoom to one call per session and tells
     * disconnectPk whether DisconnectOtherRoom must be sent.
     */
    private class PkSession(
        val target: LiveVideoPkTarget
    ) {
        var state = LiveVideoPkConnectionState.CONNECTING
        var connectRequested = false
    }

    /**
     * Add, remove and the dispatch snapshot run under synchronized(controllers). Controllers enter
     * on creation and leave on release.
     */
    private val controllers = linkedSetOf<TXVideoController>()
    /**
     * The only host allowed to run local capture; the other hosts are paused or idle.
     */
    private var activeHost: TXLiveVideoHostController? = null
    /**
     * Seeded from TXLiveVoiceModel.hasEnteredRoom when the listener is attached, then kept up to
     * date by onEnterRoom and onExitRoom.
     */
    private var isRoomEntered = false
    private var listenerRegistered = false
    /**
     * Incremented each time the TRTC listener is removed, so main-thread work queued under the old
     * registration is discarded.
     */
    private var listenerEpoch = 0
    private var pkSession: PkSession? = null

    // Camera / microphone capture errors that end the host's stream.
    private val fatalCaptureErrors = setOf(
        -1301,
        -1314,
        -1315,
        -1316,
        -1302,
        -1317,
        -1319
    )

    // Capture warnings that are treated as fatal for the active host.
    private val fatalCaptureWarnings = setOf(
        1111,
        1112,
        1114,
        1115,
        1116,
        1117,
        1118
    )

    /**
     * Read again on every use and may be null. Callers use safe calls, so TRTC operations are
     * skipped while no cloud object exists.
     */
    private val trtcCloud
        get() = TXLiveVoiceModel.instance.mTRTCCloud

    /**
     * Remote users TRTC reported as having video. Controllers consult this to start a remote view
     * before the room is entered. Cleared on room exit and when the listener is removed.
     */
    private val availableRemoteUserIds = linkedSetOf<String>()

    /**
     * Each callback routes through dispatch or dispatchPk, so state changes and controller calls
     * happen on the main thread in posting order.
     */
    private val trtcListener = object : TRTCCloudListener() {
        override fun onEnterRoom(result: Long) {
            XLLog.d(TAG, "onEnterRoom:$result")
            // Only a positive result counts as entered. On success the active host re-syncs,
            // letting a PUBLISH host start capture, and any pending PK request is sent. On failure
            // every live controller gets onFatalError with an empty message.
            dispatch(
                updateState = {
                    isRoomEntered = result > 0
                    if (isRoomEntered) {
                        activeHost?.syncVideo()
                        pkSession?.let(::requestPkConnection)
                    }
                }
            ) {
                if (result <= 0) {
                    it.listener?.onFatalError("")
                }
            }
        }

        override fun onExitRoom(reason: Int) {
            XLLog.d(TAG, "onEnterRoom:$reason")
            // Drops the PK session without sending DisconnectOtherRoom and clears every host's PK
            // listener. It may then detach the TRTC listener. Controllers still in the snapshot
            // receive onVideoUnavailable, because the epoch check ran before updateState.
            dispatch(
                updateState = {
                    isRoomEntered = false
                    activeHost?.onRoomExited()
                    availableRemoteUserIds.clear()
                    pkSession = null
                    controllers.filterIsInstance<TXLiveVideoHostController>().forEach {
                        it.setPkListener(null)
                    }
                    removeListenerIfUnused()
                }
            ) {
                it.listener?.onVideoUnavailable()
            }
        }

        override fun onConnectOtherRoom(userId: String, errCode: Int, errMsg: String) {
            XLLog.d(TAG, "onConnectOtherRoom:userId:$userId,errMsg:($errCode),$errMsg")
            // Applies only to a reply for the current target while it is still CONNECTING, so late
            // or repeated replies are ignored. On failure the session is cleared before the host's
            // PK listener is told.
            dispatchPk { session, listener ->
                if (session.target.userId == userId &&
                    session.state == LiveVideoPkConnectionState.CONNECTING
                ) {
                    if (errCode == 0) {
                        session.state = LiveVideoPkConnectionState.CONNECTED
                    } else {
                        pkSession = null
                        removeListenerIfUnused()
                    }
                    listener?.onConnectResult(session.target, errCode, errMsg)
                }
            }
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            XLLog.d(TAG, "onUserVideoAvailable:userId:$userId,available:$available")
            if (userId.isNullOrBlank()) return
            // The set is updated before any controller reacts. An audience bound to this user as
            // anchor or as transcoded source starts its view, or stops it and shows the cover.
            dispatch(
                updateState = {
                    if (available) {
                        availableRemoteUserIds.add(userId)
                    } else {
                        availableRemoteUserIds.remove(userId)
                    }
                }
            ) {
                if (it is TXLiveVideoAudienceController && it.matchesRemoteUser(userId)) {
                    if (available) {
                        it.startRemoteVideo()
                    } else {
                        it.stopRemoteVideo(showCover = true)
                    }
                }
            }
        }

        override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
            XLLog.d(TAG, "onFirstVideoFrame:userId:$userId")
            // Only big and small stream frames pass. A blank userId means a local frame, which is
            // forwarded only to the active host while its capture is running. Remote frames go to
            // a matching audience that is not paused.
            if (streamType != TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG &&
                streamType != TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL
            ) return
            dispatch {
                if (!userId.isNullOrBlank()) {
                    if (it is TXLiveVideoAudienceController && it.matchesRemoteUser(userId) && !it.paused) {
                        it.listener?.onFirstVideoFrame()
                    }
                } else if (it === activeHost && activeHost?.isVideoActive() == true) {
                    it.listener?.onFirstVideoFrame()
                }
            }
        }

        override fun onNetworkQuality(local: TRTCCloudDef.TRTCQuality?, remote: ArrayList<TRTCCloudDef.TRTCQuality>?) {
            // An audience gets the anchor's remote quality, matched on remoteUserId and not the
            // transcode id, plus its own local quality. Only the active host gets local quality,
            // and other hosts get nothing.
            dispatch {
                if (it is TXLiveVideoAudienceController) {
                    remote?.firstOrNull { quality -> quality.userId == it.remoteUserId }?.let { quality ->
                        it.updateAnchorNetworkQuality(quality.quality)
                    }
                    local?.let { quality -> it.updateNetworkQuality(quality.quality) }
                } else if (it === activeHost) {
                    local?.let { quality -> it.updateNetworkQuality(quality.quality) }
                }
            }
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            dispatch {
                // Before the room is entered, any error is fatal for every controller. Afterwards
                // only hosts hearing a code in fatalCaptureErrors are told, whether or not they
                // are the active host.
                if (!isRoomEntered || (it is TXLiveVideoHostController && errCode in fatalCaptureErrors)) {
                    it.listener?.onFatalError(errMsg ?: "")
                }
            }
        }

        override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
            // Only the active host is told about these warnings, since only it is capturing.
            if (warningCode in fatalCaptureWarnings) {
                dispatch {
                    if (it === activeHost) {
                        it.listener?.onFatalError(warningMsg ?: "")
                    }
                }
            }
        }
    }

    override fun createHostController(context: Context, config: LiveVideoConfig): LiveVideoHostController {
        // The view and controller are built from the application context. Registering also
        // attaches the shared TRTC listener if needed.
        return TXLiveVideoHostController(context.applicationContext, config).also {
            register(it)
        }
    }

    override fun createAudienceController(context: Context, config: LiveVideoConfig): LiveVideoAudienceController {
        return TXLiveVideoAudienceController(context.applicationContext, config).also {
            register(it)
        }
    }

    /**
     * Fails only when no TRTC cloud exists. Otherwise the session is stored and its request is
     * sent now, or after onEnterRoom if the room is not entered yet.
     */
    private fun connectPk(target: LiveVideoPkTarget): Boolean {
        trtcCloud ?: return false
        pkSession = PkSession(target).also(::requestPkConnection)
        return true
    }

    private fun requestPkConnection(session: PkSession) {
        // The flag is set just before the call, so a second attempt for the same session does
        // nothing. The payload carries strRoomId and userId from the target.
        if (!isRoomEntered || session.connectRequested) return
        trtcCloud?.let {
            session.connectRequested = true
            it.ConnectOtherRoom(JSONObject().apply {
                put("strRoomId", session.target.roomId)
                put("userId", session.target.userId)
            }.toString())
        }
    }

    private fun disconnectPk(session: PkSession) {
        // Identity check: a session that has already been replaced or cleared causes no further
        // action.
        if (pkSession !== session) return
        pkSession = null
        removeListenerIfUnused()
        if (session.connectRequested) {
            trtcCloud?.DisconnectOtherRoom()
        }
    }

    // The PK listener is only handed over if the host and its listener are still the ones captured here.
    private fun dispatchPk(action: (PkSession, LiveVideoPkListener?) -> Unit) {
        // The host, its listener and its listener version are captured now and checked again on
        // the main thread. If the host is no longer active, was released or swapped its PK
        // listener, action still runs but receives a null listener.
        val session = pkSession ?: return
        val epoch = listenerEpoch
        val host = activeHost
        val listener = host?.pkListener
        val listenerVersion = host?.pkListenerVersion
        UiHandler.runOnMain {
            if (epoch != listenerEpoch || pkSession !== session) return@runOnMain
            val currentListener = if (host != null && host === activeHost && !host.released &&
                listenerVersion == host.pkListenerVersion
            ) listener else null
            action(session, currentListener)
        }
    }

    private fun register(controller: TXVideoController) {
        // Called from both create methods. The listener is attached outside the lock.
        synchronized(controllers) { controllers.add(controller) }
        ensureListenerRegistered()
    }

    private fun ensureListenerRegistered() {
        if (!listenerRegistered) {
            // The room may have been entered before this listener existed, so the voice model's
            // flag is read instead of waiting for onEnterRoom.
            isRoomEntered = TXLiveVoiceModel.instance.hasEnteredRoom
            trtcCloud?.addListener(trtcListener)
            listenerRegistered = true
        }
    }

    private fun unregister(controller: TXVideoController) {
        synchronized(controllers) { controllers.remove(controller) }
        removeListenerIfUnused()
    }

    private fun removeListenerIfUnused() {
        // The listener stays attached while any controller or PK session remains. On removal the
        // epoch bump voids queued dispatches, and room and remote-user state are reset so the next
        // registration reseeds them.
        if (controllers.isNotEmpty() || pkSession != null || !listenerRegistered) return
        trtcCloud?.removeListener(trtcListener)
        listenerRegistered = false
        listenerEpoch++
        isRoomEntered = false
        availableRemoteUserIds.clear()
    }

    // Snapshots controllers with their listener versions so that callbacks reach only controllers
    // that are still registered and have not swapped their listener in the meantime.
    private fun dispatch(updateState: () -> Unit = {}, action: (TXVideoController) -> Unit) {
        // Example: a controller with listenerVersion 2 at posting that calls setListener before
        // the block runs has version 3, so it is skipped. updateState still runs even when no
        // controller matches.
        val epoch = listenerEpoch
        val snapshot = synchronized(controllers) { controllers.map { it to it.listenerVersion } }
        UiHandler.runOnMain {
            if (epoch != listenerEpoch) return@runOnMain
            updateState()
            snapshot.forEach { (controller, listenerVersion) ->
                if (!controller.released && controller in controllers &&
                    controller.listenerVersion == listenerVersion) {
                    action(controller)
                }
            }
        }
    }

    /**
     * Shared base for host and audience. listenerVersion grows on every setListener and on
     * release, which is how dispatch detects stale snapshots.
     */
    private abstract inner class TXVideoController(
        context: Context
    ) : LiveVideoController {
        val videoView = TXCloudVideoView(context)
        var listener: LiveVideoListener? = null
            private set
        var listenerVersion = 0
            private set
        var released = false
            private set
        private val localNetwork = NetworkQualityState()

        override fun getView(): View = videoView

        override fun setListener(listener: LiveVideoListener?) {
            // Ignored after release. onListenerAttached lets subclasses replay current state to
            // the new listener.
            if (released) return
            listenerVersion++
            this.listener = listener
            if (listener != null) {
                onListenerAttached(listener)
            }
        }

        final override fun release() {
            // released and the version bump come first, so pending dispatches skip this
            // controller. Then the subclass stops its video, the view is detached and destroyed,
            // and unregistering may remove the TRTC listener.
            if (released) return
            released = true
            listenerVersion++
            listener = null
            releaseVideo()
            (videoView.parent as? ViewGroup)?.removeView(videoView)
            videoView.onDestroy()
            this@TXLiveVideoModel.unregister(this)
        }

        protected open fun onListenerAttached(listener: LiveVideoListener) = Unit

        fun updateNetworkQuality(quality: Int) {
            // Notifies only when the smoothed state actually changes.
            localNetwork.update(quality)?.let { listener?.onNetworkStateChanged(it) }
        }

        protected val currentNetworkState
            get() = localNetwork.currentState

        protected abstract fun releaseVideo()
    }

    /**
     * Camera controller. It captures only while it is activeHost, and it starts or stops PK
     * sessions only while publishing.
     */
    private inner class TXLiveVideoHostController(
        context: Context,
        initialConfig: LiveVideoConfig
    ) : TXVideoController(context), LiveVideoHostController {
        private val config = initialConfig.copy()
        private var mode = HostMode.IDLE
        var pkListener: LiveVideoPkListener? = null
            private set
        var pkListenerVersion = 0
            private set
        private var previewStarted = false
        private var paused = false

        override fun getConfig() = config
        /**
         * Reads the shared session, so every host reports the same PK state and target, not only
         * the one that started it.
         */
        override fun getPkConnectionState() = pkSession?.state ?: LiveVideoPkConnectionState.IDLE
        override fun getPkTarget() = pkSession?.target
        override fun setPkListener(listener: LiveVideoPkListener?) {
            if (released) return
            // The version bump makes dispatchPk withhold a listener captured before this change.
            pkListenerVersion++
            pkListener = listener
        }

        /**
         * Only the active, unreleased, publishing host may start or end PK.
         */
        private val canControlPk: Boolean
            get() = !released && activeHost === this && mode == HostMode.PUBLISH

        override fun startPk(roomId: String, userId: String): Boolean {
            if (!canControlPk) return false
            val target = LiveVideoPkTarget(roomId, userId)
            // Returns true when a new session is created, or when the existing session already has
            // an equal target. A different target while a session exists returns false and changes
            // nothing.
            val session = pkSession ?: return connectPk(target)
            return session.target == target
        }

        override fun endPk() {
            if (!canControlPk) return
            pkSession?.let(::disconnectPk)
        }

        override fun startPreview() {
            activate(HostMode.PREVIEW)
        }

        override fun startPublish() {
            activate(HostMode.PUBLISH)
        }

        /**
         * Taking over pauses the previous active host, which stops its capture and reports its
         * video unavailable. The new host clears its own paused flag before syncing.
         */
        private fun activate(target: HostMode) {
            if (released) return
            if (activeHost !== this) {
                activeHost?.pauseVideo()
                activeHost = this
            }
            mode = target
            paused = false
            syncVideo()
        }

        fun syncVideo() {
            if (released || activeHost !== this) return
            // Example: startPublish before room entry with no preview gives shouldCapture false
            // and capture stays off. onEnterRoom then calls syncVideo and capture starts. After
            // startPreview, previewStarted is already true, so publishing keeps the running
            // preview.
            val shouldCapture = when (mode) {
                HostMode.IDLE -> false
                HostMode.PREVIEW -> true
                HostMode.PUBLISH -> isRoomEntered || previewStarted
            }
            if (paused || !config.cameraEnabled || !shouldCapture) {
                stopCapture()
                return
            }
            // Already capturing, so repeated syncs do not restart the preview. Encoder, mirror and
            // beauty are set up before startLocalPreview.
            if (previewStarted) return
            applyEncoderConfig()
            applyMirror()
            LiveBeautyManager.attach(
                trtcCloud,
                config.frontCamera,
                config.mirrorMode == LiveVideoConfig.MirrorMode.ENABLE
            )
            trtcCloud?.startLocalPreview(config.frontCamera, videoView)
            previewStarted = true
        }

        private fun stopCapture() {
            // stopLocalPreview and the beauty detach run only if this host started capture.
            if (previewStarted) {
                LiveBeautyManager.detach()
                trtcCloud?.stopLocalPreview()
            }
            previewStarted = false
        }

        /**
         * Clears the flag and detaches beauty without calling stopLocalPreview. A PREVIEW host
         * restarts capture on its next sync, and a PUBLISH host waits for the room again.
         */
        fun onRoomExited() {
            if (previewStarted) {
                LiveBeautyManager.detach()
            }
            previewStarted = false
        }

        fun isVideoActive(): Boolean = previewStarted && !paused && !released

        override fun pauseVideo() {
            // paused is set even on an inactive host, so a later activate or resumeVideo decides
            // capture. onVideoUnavailable fires only if capture was actually running.
            if (released || paused) return
            paused = true
            if (activeHost === this) {
                val shouldNotifyUnavailable = previewStarted
                stopCapture()
                if (shouldNotifyUnavailable) {
                    listener?.onVideoUnavailable()
                }
            }
        }

        override fun resumeVideo() {
            if (released) return
            // syncVideo captures only if this host is still the active one.
            paused = false
            syncVideo()
        }

        override fun switchCamera(frontCamera: Boolean) {
            // The device switches live only while capturing; otherwise the next startLocalPreview
            // uses config.frontCamera. Mirroring is then reset to match the facing, on for front
            // and off for back.
            if (released || config.frontCamera == frontCamera) return
            config.frontCamera = frontCamera
            if (activeHost === this && previewStarted) {
                trtcCloud?.deviceManager?.switchCamera(frontCamera)
            }
            setVideoMirror(frontCamera)
        }

        override fun setCameraEnabled(enabled: Boolean) {
            if (released || config.cameraEnabled == enabled) return
            // syncVideo starts or stops capture to match. Disabling reports video unavailable even
            // if nothing was capturing.
            config.cameraEnabled = enabled
            syncVideo()
            if (!enabled) listener?.onVideoUnavailable()
        }

        override fun setVideoMirror(enabled: Boolean) {
            if (released) return
            config.mirrorMode = if (enabled) {
                LiveVideoConfig.MirrorMode.ENABLE
            } else {
                LiveVideoConfig.MirrorMode.DISABLE
            }
            if (activeHost === this) {
                applyMirror()
            }
        }

        /**
         * Sets fill mode and mirroring on the local render, then passes the same facing and mirror
         * values to the beauty manager.
         */
        private fun applyMirror() {
            trtcCloud?.setLocalRenderParams(TRTCCloudDef.TRTCRenderParams().apply {
                fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
                mirrorType = if (config.mirrorMode == LiveVideoConfig.MirrorMode.ENABLE) {
                    TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
                } else {
                    TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE
                }
            })
            LiveBeautyManager.notifyCameraChanged(
                config.frontCamera,
                config.mirrorMode == LiveVideoConfig.MirrorMode.ENABLE
            )
        }

        override fun setVideoQuality(quality: LiveVideoConfig.Quality, remoteTransCodeUserId: String?) {
            // An inactive host applies the new quality at its next capture start, because
            // syncVideo calls applyEncoderConfig.
            if (released || config.quality == quality) return
            config.quality = quality
            if (activeHost === this) {
                applyEncoderConfig()
            }
        }

        /**
         * Requests HEVC encoding on every call. video_qos_preference 1 maps to SMOOTH and 2 to
         * CLEAR; any other value, or none, leaves QoS untouched.
         */
        private fun applyEncoderConfig() {
            XLLog.d(TAG, "applyEncoderConfig:video_qos_preference:${LiveConfig.getLiveConfig().video_qos_preference}")
            trtcCloud?.callExperimentalAPI(
                JSONObject().apply {
                    put("api", "enableHevcEncode")

                    put("params", JSONObject().apply {
                        put("enable", 1)
                    })
                }.toString()
            )

            LiveConfig.getLiveConfig().video_qos_preference?.let {
                val preference = when (it) {
                    1 -> TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
                    2 -> TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_CLEAR
                    else -> null
                }

                preference?.let { value ->
                    trtcCloud?.setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam().apply {
                        this.preference = value
                    })
                }
            }

            // Example: SD gives 960x540 portrait at 1600 kbps with a 400 floor. Any other quality
            // gives 1280x720 at 2000 with a 500 floor. Frame rate comes from config and defaults
            // to 15.
            val sd = config.quality == LiveVideoConfig.Quality.SD
            trtcCloud?.setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam().apply {
                videoResolution = if (sd) {
                    TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540
                } else {
                    TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720
                }
                videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
                videoFps = LiveConfig.getLiveConfig().video_frame_rate ?: 15
                videoBitrate = if (sd) 1600 else 2000
                minVideoBitrate = if (sd) 400 else 500
            })
        }

        override fun releaseVideo() {
            // The PK listener is dropped, but the PK session itself is not ended here. Capture
            // stops and activeHost is cleared only if this host held it.
            pkListenerVersion++
            pkListener = null
            if (activeHost === this) {
                stopCapture()
                activeHost = null
            }
            mode = HostMode.IDLE
        }
    }

    /**
     * Renders one remote anchor, or for SD a separate transcoded user instead. Remote audio is
     * muted and unmuted so that only the played source is heard.
     */
    private inner class TXLiveVideoAudienceController(
        context: Context,
        initialConfig: LiveVideoConfig
    ) : TXVideoController(context), LiveVideoAudienceController {
        private val config = initialConfig.copy()
        private val anchorNetwork = NetworkQualityState()
        private var anchorReconnecting = false
        var remoteUserId: String? = null
            private set
        private var remoteTransCodeUserId: String? = null
        var paused = false
            private set
        // The transcoded stream, when selected, takes precedence over the anchor's own stream.
        private val playingUserId
            get() = remoteTransCodeUserId ?: remoteUserId

        /**
         * Replays the anchor reconnect flag when an anchor is bound, then the local network state.
         * The second check skips it if the first callback released this controller or replaced its
         * listener.
         */
        override fun onListenerAttached(listener: LiveVideoListener) {
            if (remoteUserId != null) {
                listener.onAnchorNetworkReconnecting(anchorReconnecting)
            }
            if (!released && this.listener === listener) {
                listener.onNetworkStateChanged(currentNetworkState)
            }
        }

        override fun getConfig() = config

        /**
         * Matches either source, so callbacks about the anchor or the transcoded user both reach
         * this controller.
         */
        fun matchesRemoteUser(userId: String) =
            remoteUserId == userId || remoteTransCodeUserId == userId

        override fun bindRemoteUser(userId: String) {
            // Blank ids and the already-bound anchor are ignored. Otherwise the old view stops and
            // transcode audio is undone, and the anchor network state resets before the cover
            // shows. Without room entry or known video, playback waits for onUserVideoAvailable.
            if (released || userId.isBlank() || remoteUserId == userId) return
            stopRemoteVideo(false)
            clearTranscodeAudio()
            remoteUserId = userId
            anchorReconnecting = false
            anchorNetwork.reset()
            listener?.onVideoUnavailable()
            if (isRoomEntered || userId in availableRemoteUserIds) {
                startRemoteVideo()
            }
        }

        override fun setVideoQuality(quality: LiveVideoConfig.Quality, remoteTransCodeUserId: String?) {
            if (released) return
            // Quality is stored even with no anchor bound. Only SD with a nonblank transcode id
            // different from the anchor selects the transcoded source; any other case falls back
            // to the anchor.
            config.quality = quality
            val anchor = remoteUserId ?: return
            if (quality == LiveVideoConfig.Quality.SD &&
                !remoteTransCodeUserId.isNullOrBlank() &&
                remoteTransCodeUserId != anchor) {
                switchToSdSource(anchor, remoteTransCodeUserId)
            } else {
                switchToHdSource(anchor)
            }
        }

        private fun switchToHdSource(anchorUserId: String) {
            // Already on the anchor's stream, so nothing to undo.
            if (remoteTransCodeUserId == null) return
            stopRemoteVideo(false)
            clearTranscodeAudio()
            listener?.onVideoUnavailable()
            if (isRoomEntered || anchorUserId in availableRemoteUserIds) {
                startRemoteVideo()
            }
        }

        private fun switchToSdSource(anchorUserId: String, transcodeUserId: String) {
            // Example: moving from transcode A to B stops A's view and mutes A. B then becomes the
            // source, the anchor is muted and B is unmuted before B's view starts.
            if (remoteTransCodeUserId == transcodeUserId) return
            stopRemoteVideo(false)
            remoteTransCodeUserId?.let { trtcCloud?.muteRemoteAudio(it, true) }
            remoteTransCodeUserId = transcodeUserId
            trtcCloud?.muteRemoteAudio(anchorUserId, true)
            trtcCloud?.muteRemoteAudio(transcodeUserId, false)
            listener?.onVideoUnavailable()
            if (isRoomEntered || transcodeUserId in availableRemoteUserIds) {
                startRemoteVideo()
            }
        }

        private fun clearTranscodeAudio() {
            // Audio is touched only when a transcode source was selected, and the anchor's audio
            // is restored.
            remoteTransCodeUserId?.let { transcodeUserId ->
                trtcCloud?.muteRemoteAudio(transcodeUserId, true)
                remoteUserId?.let { anchorUserId -> trtcCloud?.muteRemoteAudio(anchorUserId, false) }
            }
            remoteTransCodeUserId = null
        }

        override fun pauseVideo() {
            // Stops the remote view without a cover, then pauses the view.
            if (released || paused) return
            paused = true
            stopRemoteVideo(false)
            videoView.onPause()
        }

        override fun resumeVideo() {
            if (released) return
            // The view resumes even when not paused, but playback restarts only after an actual
            // pause.
            videoView.onResume()
            if (!paused) return
            paused = false
            val userId = playingUserId
            if (isRoomEntered || (userId != null && userId in availableRemoteUserIds)) {
                startRemoteVideo()
            }
        }

        private fun applyRenderParams(userId: String) {
            // Remote video is drawn with fill mode and no mirroring on the big stream.
            val params = TRTCCloudDef.TRTCRenderParams().apply {
                fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
                mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE
            }
            trtcCloud?.setRemoteRenderParams(
                userId,
                TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                params
            )
        }

        fun startRemoteVideo() {
            // Plays whichever source playingUserId selects. Nothing happens when no anchor is
            // bound.
            if (released || paused) return
            playingUserId?.let {
                applyRenderParams(it)
                trtcCloud?.startRemoteView(it, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView)
            }
        }

        fun stopRemoteVideo(showCover: Boolean) {
            // Stops the currently selected source, so callers must call this before changing
            // remoteUserId or remoteTransCodeUserId.
            playingUserId?.let {
                trtcCloud?.stopRemoteView(it, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            }
            if (showCover && !released) listener?.onVideoUnavailable()
        }

        fun updateAnchorNetworkQuality(quality: Int) {
            // Maps the smoothed anchor state to a reconnecting flag, with GOOD and WEAK both
            // meaning not reconnecting. The listener hears only when the flag flips.
            val state = anchorNetwork.update(quality) ?: return
            when (state) {
                LiveVideoNetworkState.GOOD,
                LiveVideoNetworkState.WEAK -> if (anchorReconnecting) {
                    anchorReconnecting = false
                    listener?.onAnchorNetworkReconnecting(false)
                }
                LiveVideoNetworkState.RECONNECTING -> if (!anchorReconnecting) {
                    anchorReconnecting = true
                    listener?.onAnchorNetworkReconnecting(true)
                }
            }
        }

        override fun releaseVideo() {
            // Stopping the view, then restoring audio, then clearing the anchor leaves no remote
            // view running and no transcode mute in place.
            stopRemoteVideo(false)
            clearTranscodeAudio()
            remoteUserId = null
        }
    }

    /**
     * Smooths raw TRTC quality codes so that single readings do not flip the reported state. Both
     * counters are capped at 2.
     */
    private class NetworkQualityState {
        private var state = LiveVideoNetworkState.GOOD
        private var goodCount = 0
        private var weakCount = 0

        val currentState
            get() = state

        fun reset() {
            state = LiveVideoNetworkState.GOOD
            goodCount = 0
            weakCount = 0
        }

        // Switching to GOOD or WEAK needs two consecutive readings, unless currently reconnecting.
        fun update(quality: Int): LiveVideoNetworkState? {
            // Example from GOOD: one Bad sets weakCount to 1 and returns null, and a second Bad
            // returns WEAK. From RECONNECTING a single Good returns GOOD at once. Down returns
            // RECONNECTING immediately. Unknown and unlisted codes reset both counters.
            val reconnecting = state == LiveVideoNetworkState.RECONNECTING
            val nextState = when (quality) {
                TRTCCloudDef.TRTC_QUALITY_Unknown -> {
                    weakCount = 0
                    goodCount = 0
                    null
                }
                TRTCCloudDef.TRTC_QUALITY_Bad,
                TRTCCloudDef.TRTC_QUALITY_Vbad -> {
                    goodCount = 0
                    weakCount = (weakCount + 1).coerceAtMost(2)
                    if (reconnecting || weakCount >= 2) LiveVideoNetworkState.WEAK else null
                }
                TRTCCloudDef.TRTC_QUALITY_Down -> {
                    weakCount = 0
                    goodCount = 0
                    LiveVideoNetworkState.RECONNECTING
                }
                TRTCCloudDef.TRTC_QUALITY_Excellent,
                TRTCCloudDef.TRTC_QUALITY_Good,
                TRTCCloudDef.TRTC_QUALITY_Poor -> {
                    weakCount = 0
                    goodCount = (goodCount + 1).coerceAtMost(2)
                    if (reconnecting || goodCount >= 2) LiveVideoNetworkState.GOOD else null
                }
                else -> {
                    weakCount = 0
                    goodCount = 0
                    null
                }
            } ?: return null

            // A reading that confirms the current state reports nothing, so callers only see
            // transitions.
            if (state == nextState) return null
            state = nextState
            return state
        }
    }
}
