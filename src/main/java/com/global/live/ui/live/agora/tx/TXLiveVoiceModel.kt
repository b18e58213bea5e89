/*
 * Drives voice-room audio on a shared TRTCCloud instance: entering and leaving rooms, switching
 * between anchor and audience, capture and playout volumes, voice effects, accompaniment channel
 * selection and local recording. A join goes through joinChannel, either at once or after a 100 ms
 * delay on RoomHeartManager's handler, with the arguments held in joinExt until joinRunnable
 * replays them. engineConfig holds the current channel and role and is null outside a room, which
 * makes isBroadcaster false. TRTCCloudImplListener keeps hasEnteredRoom in step with SDK
 * callbacks, turns volume reports into speaker-id lists for onLiveVoiceListener, and passes custom
 * command messages to TXMusicModel.
 */
package com.global.live.ui.live.agora.tx

import android.os.Bundle
import android.text.TextUtils
import com.global.base.json.live.TencentYunInfo
import com.global.live.analytics.liveAnalyzeUserBehaviorEvent
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.AudioMixingDualMonoMode
import com.global.live.ui.live.agora.BaseLiveVoiceModel
import com.global.live.ui.live.base.RoomInit
import com.solvevio.common.base.BaseApplication
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_1
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_10
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_3
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_9
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_0
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_1
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_8
import com.tencent.liteav.audio.TXAudioEffectManager.TXVoiceReverbType.TXLiveVoiceReverbType_9
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONObject

class TXLiveVoiceModel : BaseLiveVoiceModel(), TXAudioEffectManager.TXMusicPreloadObserver {
    private val TAG = "TXLiveVoiceModel"

    /**
     * The shared TXMusicModel singleton that owns accompaniment playback, its stream id and its
     * mixing state.
     */
    override val musicModel: TXMusicModel by lazy { TXMusicModel.getInstance() }

    var mTRTCCloud: TRTCCloud? = null
    val mtrtcCloud: TRTCCloud? get() = mTRTCCloud
    private val trtcListener = TRTCCloudImplListener()
    var engineConfig: EngineConfig? = null
    /**
     * Set true only by a positive onEnterRoom result, and cleared both by onExitRoom and by
     * doLeaveChannel, so leaving marks the room as exited without waiting for the SDK.
     */
    internal var hasEnteredRoom = false
        private set
    /**
     * Tracks whether capture is running, so a noise-reduction change restarts capture only when it
     * is already live.
     */
    private var localAudioStarted = false
    private var noiseReductionActive = false

    override fun isNoiseReductionSupported(): Boolean = true

    override fun isNoiseReductionEnabled(): Boolean = noiseReductionActive

    /**
     * Toggling while capture runs calls startLocalAudio again with the new quality; otherwise only
     * the flag changes and the next startLocalAudio picks it up. Setting the same value again
     * returns early and does nothing.
     */
    override fun setNoiseReductionEnabled(enabled: Boolean) {
        if (noiseReductionActive == enabled) return
        noiseReductionActive = enabled
        if (localAudioStarted) {
            mTRTCCloud?.startLocalAudio(getLocalAudioQuality())
            XLLog.d(TAG, "setNoiseReductionEnabled:$noiseReductionActive")
        }
    }

    /**
     * Noise reduction on selects the speech quality profile and off selects the music profile.
     */
    private fun getLocalAudioQuality(): Int {
        return if (noiseReductionActive) TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH else TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC
    }

    private fun startLocalAudio() {
        // Without an SDK instance nothing starts and localAudioStarted stays false.
        val trtc = mTRTCCloud ?: return
        // 启动本地音频采集与上行，音频质量由降噪开关决定
        trtc.startLocalAudio(getLocalAudioQuality())
        localAudioStarted = true
        XLLog.d(
            TAG,
            "startLocalAudio:localAudioQuality:${getLocalAudioQuality()},noiseReductionActive:$noiseReductionActive"
        )
    }

    private fun stopLocalAudio() {
        mTRTCCloud?.stopLocalAudio()
        localAudioStarted = false
    }

    /**
     * If a config exists for a different channel, the listener's exitRoom runs first. With isExit
     * set outside game rooms, the arguments are stored in joinExt and joinChannel runs 100 ms
     * later through joinRunnable; any other call joins at once.
     */
    override fun join(
        cRole: Int, roomName: String, uid: Long, token: String, room_type: Int?,
        tencent_yun_info: TencentYunInfo?, isExit: Boolean,
        isVideoRoom: Boolean
    ) {
        if (engineConfig?.mChannel != null && !TextUtils.equals(engineConfig?.mChannel, roomName)) {
            onLiveVoiceListener?.exitRoom()
        }

        if (isExit && room_type != RoomInstance.TYPE_GAME) {
            joinExt = JSONObject()
            joinExt?.put("cRole", cRole)
            joinExt?.put("roomName", roomName)
            joinExt?.put("uid", uid)
            // JSONObject.put removes the key when the value is null, so a missing app id or token
            // is simply absent and joinRunnable reads it back as 0 or an empty string.
            joinExt?.put("appId", tencent_yun_info?.app_id)
            joinExt?.put("token", tencent_yun_info?.token)
            joinExt?.put("room_type", room_type)
            joinExt?.put("isVideoRoom", isVideoRoom)
            RoomHeartManager.getInstance().mHandler.postDelayed(joinRunnable, 100)
        } else {
            joinChannel(
                cRole, roomName, uid, tencent_yun_info?.app_id,
                tencent_yun_info?.token, room_type, isVideoRoom
            )
        }

    }

    /**
     * Resets the accompaniment stream id and reapplies the capture setup and speaker route; the
     * role, room name, uid and token arguments are not used here.
     */
    override fun updateAudioProfile(cRole: Int, roomName: String, uid: Long, agora_token: String, room_type: Int?) {
        musicModel.mStreamId = 0
        setAudioProfile(room_type)
    }

    /**
     * Starts local capture, routes output to the speaker, and then asks the listener to reset the
     * reverb preset to 0.
     */
    fun setAudioProfile(room_type: Int? = null) {
        if (room_type != null && room_type == RoomInstance.TYPE_SING) {
            startLocalAudio()
            mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            startLocalAudio()
            mTRTCCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        }
        onLiveVoiceListener?.setAudioEffectPreset(0)
    }

    /**
     * Maps presets 1 to 6 onto SDK reverb types; null or any other value selects reverb type 0,
     * which the branch comment marks as no effect.
     */
    override fun setAudioEffectPreset(audioEffectPreset: Int?) {
        when (audioEffectPreset) {
            1 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_1)
            }
            2 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_1)
            }
            3 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_9)
            }
            4 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_8)
            }
            5 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_9)
            }
            6 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_8)
            }
            else -> {
                //无音效
                this.mTRTCCloud?.audioEffectManager?.setVoiceReverbType(TXLiveVoiceReverbType_0)
            }
        }
    }

    /**
     * Maps types 1 to 5 onto SDK voice-changer types; null or any other value selects changer type
     * 0.
     */
    override fun setWhineEffect(type: Int?) {
        when (type) {
            1 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceChangerType(TXLiveVoiceChangerType_1)
            }
            2 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceChangerType(TXLiveVoiceChangerType_2)
            }
            3 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceChangerType(TXLiveVoiceChangerType_3)
            }
            4 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceChangerType(TXLiveVoiceChangerType_9)
            }
            5 -> {
                this.mTRTCCloud?.audioEffectManager?.setVoiceChangerType(TXLiveVoiceChangerType_10)
            }
            else -> {
                //无效果
                this.mTRTCCloud?.audioEffectManager?.setVoiceChangerType(TXLiveVoiceChangerType_0)
            }
        }
    }

    /**
     * Dropping to audience also stops accompaniment. Both directions log a user_action analytics
     * event that carries the new state.
     */
    override fun doSwitchToBroadcaster(broadcaster: Boolean) {
        if (broadcaster) {
            doConfigEngine(TRTCCloudDef.TRTCRoleAnchor)
        } else {
            doConfigEngine(TRTCCloudDef.TRTCRoleAudience)
            musicModel.stopAudioMixing()
        }
        val pairs = JSONObject()
        pairs.put("broadcaster", broadcaster)
        pairs.put("funName", "TXLiveVoiceModel.doSwitchToBroadcaster")
        liveAnalyzeUserBehaviorEvent("user_action", pairs)
    }

    /**
     * The role switch is skipped entirely for the owner of a video room, as the next comment says.
     * Otherwise the SDK role and engineConfig are updated together. When a singing-room user
     * becomes anchor with isUpMic true, the mic is muted right away and muteLocalAudioRunnable
     * unmutes it 300 ms later.
     */
    fun doConfigEngine(cRole: Int, isUpMic: Boolean = true) {
        // 视频房的房主不切换角色
        if (!RoomInstance.getInstance().isVideoRoom || !RoomInstance.getInstance().isFangzhu()) {
            mTRTCCloud?.switchRole(cRole)
            engineConfig?.mClientRole = cRole
            if (cRole == TRTCCloudDef.TRTCRoleAnchor && isUpMic) {
                if (RoomInstance.getInstance().type != null && RoomInstance.getInstance().type == RoomInstance.TYPE_SING) {
                    muteLocalAudioStream(true)
                    // Removing before posting means repeated calls restart the 300 ms timer
                    // instead of queuing several unmute tasks.
                    RoomHeartManager.getInstance().mHandler.removeCallbacks(muteLocalAudioRunnable)
                    RoomHeartManager.getInstance().mHandler.postDelayed(muteLocalAudioRunnable, 300)
                }
            }
        }
    }

    override fun isBroadcaster(): Boolean {
        // A null engineConfig, as after doLeaveChannel, always counts as not broadcasting.
        return if (engineConfig == null) false else engineConfig!!.mClientRole == TRTCCloudDef.TRTCRoleAnchor
    }

    /**
     * The pending delayed join is cancelled first so it cannot enter the room again after leaving.
     * The listener receives the mixing state before it is reset to 0.
     */
    override fun exitRoom() {
        RoomHeartManager.getInstance().mHandler.removeCallbacks(joinRunnable)
        joinExt = null
        doLeaveChannel()
        RoomHeartManager.getInstance().mHandler.removeCallbacks(muteLocalAudioRunnable)
        val onLiveVoiceListener = onLiveVoiceListener
        if (onLiveVoiceListener != null) {
            onLiveVoiceListener.updateudioMixingState(musicModel.audioMixingState)
        }
        musicModel.audioMixingState = 0
        musicModel.stopAudioMixing()
        val pairs = JSONObject()
        pairs.put("funName", "TXLiveVoiceModel.exitRoom")
        liveAnalyzeUserBehaviorEvent("user_action", pairs)
    }

    /**
     * Sends the experimental setMusicActiveSoundChannel call for the current musicId: left maps to
     * 1, right to 2, mix to 3 and any other mode to 0.
     */
    override fun setAudioMixingDualMonoMode(mode: AudioMixingDualMonoMode) {
        when (mode) {
            AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_L -> {
                mTRTCCloud?.callExperimentalAPI(
                    "{\n" +
                            " \"api\": \"setMusicActiveSoundChannel\",\n" +
                            " \"params\": {\n" +
                            "  \"musicId\": ${TXMusicModel.getInstance().musicId},\n" +
                            "  \"activeSoundChannel\": 1\n" +
                            " }\n" +
                            "}"
                )
            }

            AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_R -> {
                mTRTCCloud?.callExperimentalAPI(
                    "{\n" +
                            " \"api\": \"setMusicActiveSoundChannel\",\n" +
                            " \"params\": {\n" +
                            "  \"musicId\": ${TXMusicModel.getInstance().musicId},\n" +
                            "  \"activeSoundChannel\": 2\n" +
                            " }\n" +
                            "}"
                )
            }

            AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_MIX -> {
                mTRTCCloud?.callExperimentalAPI(
                    "{\n" +
                            " \"api\": \"setMusicActiveSoundChannel\",\n" +
                            " \"params\": {\n" +
                            "  \"musicId\": ${TXMusicModel.getInstance().musicId},\n" +
                            "  \"activeSoundChannel\": 3\n" +
                            " }\n" +
                            "}"
                )
            }

            else -> {
                mTRTCCloud?.callExperimentalAPI(
                    "{\n" +
                            " \"api\": \"setMusicActiveSoundChannel\",\n" +
                            " \"params\": {\n" +
                            "  \"musicId\": ${TXMusicModel.getInstance().musicId},\n" +
                            "  \"activeSoundChannel\": 0\n" +
                            " }\n" +
                            "}"
                )
            }
        }
    }

    /**
     * Clears the entered flag and stops capture before leaving; engineConfig is dropped last, so
     * isBroadcaster reports false from then on.
     */
    private fun doLeaveChannel() {
        hasEnteredRoom = false
        stopLocalAudio()
        mTRTCCloud?.exitRoom()
        engineConfig = null
    }

    override fun adjustRecordVolume(hasVolume: Boolean) {
        // With volume enabled the listener's hasGain is used, or 0 when there is no listener;
        // disabled always sends 0.
        adjustRecordingSignalVolume(if (hasVolume) onLiveVoiceListener?.hasGain ?: 0 else 0)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        // Values above 100 are capped, so 150 becomes 100; values up to 100 are passed unchanged.
        if (volume > 100) {
            mTRTCCloud?.setAudioCaptureVolume(100)
        } else {
            mTRTCCloud?.setAudioCaptureVolume(volume)
        }
    }

    /**
     * 调节整体播放音量，并同步伴奏播放音量
     */
    override fun adjustPlaybackSignalVolume(volume: Int) {
        onLiveVoiceListener?.setPlaybackSignal(volume)
        mTRTCCloud?.setAudioPlayoutVolume(volume)
        // Accompaniment playout follows the listener's gain only while the overall volume is above
        // zero, so a volume of 0 also silences the accompaniment.
        musicModel.adjustAudioMixingPlayoutVolume(if (volume > 0) onLiveVoiceListener?.gain ?: 0 else 0)
    }

    override fun enableInEarMonitoring(enabled: Boolean): Boolean {
        mTRTCCloud?.audioEffectManager?.enableVoiceEarMonitor(enabled)
        return true
    }

    override fun getAudioMixingCurrentPosition(): Int? {
        // Returns null when there is no SDK instance; the position is in milliseconds and narrowed
        // to Int.
        return mTRTCCloud?.audioEffectManager?.getMusicCurrentPosInMS(this.musicModel.musicId)?.toInt()
    }

    /**
     * Keeps isLocalAudioMuted in step with the mute state sent to the SDK.
     */
    fun muteLocalAudioStream(muted: Boolean) {
        mTRTCCloud?.muteLocalAudio(muted)
        isLocalAudioMuted = muted
    }

    override fun onLoadProgress(id: Int, progress: Int) {
    }

    /**
     * A preload failure for any music id is reported to the music model as a mixing error.
     */
    override fun onLoadError(id: Int, errorCode: Int) {
        musicModel.errorAudioMixing()
    }

    /**
     * Any running recording is stopped and capture is started before the new file is opened. True
     * only when the SDK returns 0; with no SDK instance the code is null and the result is false.
     */
    fun startAudioRecording(filePath: String): Boolean {
        stopAudioRecording()
        startLocalAudio()
        val recordingParam = TRTCCloudDef.TRTCAudioRecordingParams()
        recordingParam.filePath = filePath
        val code = mTRTCCloud?.startAudioRecording(recordingParam)
        return code == 0
    }

    fun stopAudioRecording() {
        mTRTCCloud?.stopAudioRecording()
    }

    /**
     * 关键状态监听器，负责监听错误提示和音量
     */
    inner class TRTCCloudImplListener : TRTCCloudListener() {
        override fun onEnterRoom(result: Long) {
            // A positive result counts as entered, and zero or a negative result leaves the flag
            // false.
            hasEnteredRoom = result > 0
            super.onEnterRoom(result)
        }

        override fun onExitRoom(reason: Int) {
            hasEnteredRoom = false
            super.onExitRoom(reason)
        }

        //在某个频率下返回房间内所有用户（含自己）的语音音量，音量最大值为100
        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            // For each reported user whose volume is above 20, an id is added to the speaker list,
            // and a vad of 1 sets meVad to 1. A user id that is 0, unparsable, or equal to selfId
            // is treated as the local user, but only when meMicJson exists and close_status is 0;
            // that user is reported under selfId and passes a volume of at least 20 with vad 1 to
            // meVoiceVolume. Everyone else is added under their own parsed id.
            super.onUserVoiceVolume(userVolumes, totalVolume)
            if (userVolumes != null && userVolumes.isNotEmpty()) {
                val ids: MutableList<Long> = ArrayList()
                val myId: Long = RoomInit.getRoomInstance()?.selfId() ?: 0
                for (user in userVolumes) {
                    val userId = user.userId?.toLongOrNull() ?: 0
                    val meAtMic = if (userId == 0L || userId == myId) {
                        RoomInstance.getInstance().meMicJson
                    } else {
                        null
                    }
                    if (meAtMic != null && meAtMic.close_status == 0) {
                        if (user.volume > 20) {
                            ids.add(RoomInit.getRoomInstance()?.selfId() ?: 0)
                            if (user.vad == 1) {
                                meVad = 1
                            }
                        }
                        if (user.vad == 1 && user.volume >= 20) {
                            meVoiceVolume(user.volume)
                        }
                    } else {
                        if (user.volume > 20) {
                            ids.add(userId)
                            if (user.vad == 1) {
                                meVad = 1
                            }
                        }
                    }
                    // The listener is called from inside the loop, so it receives the list
                    // collected so far each time a user makes it non-empty.
                    if (ids.isNotEmpty()) {
                        onLiveVoiceListener?.stat(ids)
                    }
                }
            }
        }

        //SDK 多数错误和警告回调，建议关注
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            super.onError(errCode, errMsg, extraInfo)
            // Error -1317 is only logged; every other error shows the network-failure toast.
            if (errCode == -1317) {
                XLLog.d(TAG, "onError:$errCode,msg:$errMsg")
                return
            }
            RoomInit.getRoomInstance()?.onShowToastDialogListener?.showToastNetFaled()
        }

        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq, message)
            val musicModel = musicModel
            // The sender id is parsed to Long, and null or non-numeric ids become 0.
            musicModel.onStreamMessage(userId?.toLongOrNull() ?: 0, cmdID, message)
        }
    }

    /**
     * Unmutes only if the room is still a singing room and this client is still anchor when the
     * 300 ms delay ends, so a role change in between keeps the mic muted.
     */
    val muteLocalAudioRunnable by lazy {
        Runnable {
            if (RoomInstance.getInstance().type != null && RoomInstance.getInstance().type == RoomInstance.TYPE_SING
                && isBroadcaster()
            ) {
                muteLocalAudioStream(false)
            }
        }
    }

    /**
     * Holds the arguments of a delayed join; cleared by joinChannel and exitRoom, which makes
     * joinRunnable a no-op if it still fires.
     */
    var joinExt: JSONObject? = null

    val joinRunnable by lazy {
        Runnable {
            // opt getters fall back to 0, an empty string or false for missing keys, so a stored
            // null room_type comes back as 0, not null.
            joinExt?.let {
                val cRole = it.optInt("cRole")
                val roomName = it.optString("roomName")
                val uid = it.optLong("uid")
                val appId = it.optInt("appId")
                val token = it.optString("token")
                val roomType = it.optInt("room_type")
                val isVideoRoom = it.optBoolean("isVideoRoom")
                joinChannel(
                    cRole, roomName, uid, appId, token, roomType, isVideoRoom
                )
            }
        }
    }

    /**
     * Cancels any pending delayed join, builds a new EngineConfig, and applies the role before
     * entering. cRole 1 means anchor and anything else means audience. Volume reports are enabled
     * every 300 ms. Audio rooms always start capture and use the audio-call scene; video rooms
     * start capture only for anchors and use the live scene. Playback ends at volume 100.
     */
    fun joinChannel(
        cRole: Int, roomName: String?, uid: Long, appId: Int?, token: String?,
        room_type: Int? = null, isVideoRoom: Boolean = false
    ) {
        musicModel.mStreamId = 0
        RoomHeartManager.getInstance().mHandler.removeCallbacks(joinRunnable)
        joinExt = null
        engineConfig = EngineConfig()
        engineConfig?.mUid = uid
        engineConfig?.mChannel = roomName
        var role = if (cRole == 1) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
        doConfigEngine(role)
        val trtcParams = TRTCCloudDef.TRTCParams()
        trtcParams.sdkAppId = appId ?: 0
        trtcParams.userId = uid.toString()
        trtcParams.strRoomId = roomName
        trtcParams.userSig = token
        trtcParams.role = role
        mTRTCCloud?.enableAudioVolumeEvaluation(300, true)
        if (!isVideoRoom) {
            setAudioProfile(room_type)
            mTRTCCloud?.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
        } else {
            if (role == TRTCCloudDef.TRTCRoleAnchor) {
                setAudioProfile(room_type)
            } else {
                stopLocalAudio()
            }
            mTRTCCloud?.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        }
        adjustPlaybackSignalVolume(100)
    }

    companion object {
        @JvmStatic
        val instance: TXLiveVoiceModel by lazy {
            TXLiveVoiceModel()
        }
        @JvmName("instanceOf")
        fun getInstance(): TXLiveVoiceModel = instance
    }

    init {
        // The shared SDK instance gets this object as its preload observer and gets the room
        // listener, once for each TXLiveVoiceModel constructed.
        mTRTCCloud = TRTCCloud.sharedInstance(BaseApplication.__getApplication())
        mTRTCCloud?.audioEffectManager?.setPreloadObserver(this)
        mTRTCCloud?.addListener(trtcListener)
    }
}
