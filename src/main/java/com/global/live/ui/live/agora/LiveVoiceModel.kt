/*
 * Keeps one shared voice-room controller that sends each call to the backend chosen by
 * switchVoiceModel, either TXLiveVoiceModel or SWLiveVoiceModel, and remembers local audio state
 * such as gain, playback volume, ear monitoring and effect presets. join first calls
 * switchVoiceModel, so the backend is picked from sdk_type, noise reduction is applied to it, and
 * only then does it join. Backend callbacks come in through OnLiveVoiceListener and are passed on
 * to every registered OnLiveVoiceModelListener. exitRoom tells the engine to leave and also resets
 * the cached volumes and monitoring flags.
 */
package com.global.live.ui.live.agora

import com.global.base.json.live.TencentYunInfo
import com.global.live.ui.live.MusicDataDelegate
import com.global.live.ui.live.agora.tx.TXLiveVoiceModel
import com.global.live.ui.live.base.RoomInit
import org.json.JSONException

class LiveVoiceModel : OnLiveVoiceListener {
    var isTX = false
    var newAudioEffectPreset: Int? = null
    var oldAudioEffectPreset: Int? = null

    var curWhineEffect = 0
    /**
     * Starts as SWLiveVoiceModel until switchVoiceModel replaces it; musicModel below is read from
     * it at construction and has to be re-read whenever it changes, as switchVoiceModel does.
     */
    var voiceModel: BaseLiveVoiceModel = SWLiveVoiceModel.instance

    var isOpenOriginal = false
    var meVad = 0
    /**
     * adjustRecordingSignalVolume also overwrites this, so getHasGain returns the last recording
     * volume requested, whether or not it reached the engine.
     */
    var hasGainVolume = 100
    var musicModel: MusicModel = voiceModel.musicModel
    var musicDataListener = MusicDataDelegate()

    var setEarMonitoringStatus = 0
    var isInEarMonitoring = false

    // Property forms of these members, as the room's sheets read and set them as properties.
    @get:JvmName("isNoiseReductionSupportedValue") val isNoiseReductionSupported: Boolean get() = isNoiseReductionSupported()
    /**
     * The renames are needed because a Boolean property named isX gets a JVM getter named isX(),
     * which would clash with the function of the same name below; the setter is renamed for the
     * same reason against setNoiseReductionEnabled.
     */
    @get:JvmName("isNoiseReductionEnabledValue") @set:JvmName("noiseReductionEnabledTo")
    var isNoiseReductionEnabled: Boolean
        get() = isNoiseReductionEnabled()
        set(value) = setNoiseReductionEnabled(value)
    @get:JvmName("isBroadcasterValue") val isBroadcaster: Boolean get() = isBroadcaster()

    fun isNoiseReductionSupported(): Boolean {
        return voiceModel.isNoiseReductionSupported()
    }

    fun isNoiseReductionEnabled(): Boolean {
        return voiceModel.isNoiseReductionEnabled()
    }

    /**
     * A request is dropped, not queued, when the current backend reports no support.
     */
    fun setNoiseReductionEnabled(enabled: Boolean) {
        if (isNoiseReductionSupported()) {
            voiceModel.setNoiseReductionEnabled(enabled)
        }
    }

    /**
     * Any value other than TYPE_TX selects SWLiveVoiceModel; songMinVolume is set per backend, 30
     * for TX and 60 for SW.
     */
    fun switchVoiceModel(type: Int) {
        voiceModel = if (type == TYPE_TX) {
            isTX = true
            songMinVolume = 30
            TXLiveVoiceModel.instance
        } else {
            isTX = false
            songMinVolume = 60
            SWLiveVoiceModel.instance
        }
        musicModel = voiceModel.musicModel
        // Makes this object the new backend's OnLiveVoiceListener, so the backend can reach the
        // overrides below.
        voiceModel.onLiveVoiceListener = this
    }

    @Throws(JSONException::class)
    fun join(
        cRole: Int,
        sdk_type: Int?,
        roomName: String,
        uid: Long,
        agora_token: String?,
        room_type: Int? = null,
        tencent_yun_info: TencentYunInfo? = null,
        isExit: Boolean = false,
        isVideoRoom: Boolean = false,
        isOpenNoiseSuppress: Boolean = false
    ) {
        // Only sdk_type 1 selects TX; null or any other value, e.g. 0 or 2, selects SW. Noise
        // reduction is set after the switch so it reaches the backend that is about to join.
        switchVoiceModel(if (sdk_type != null && sdk_type == 1) TYPE_TX else TYPE_SW)
        setNoiseReductionEnabled(isOpenNoiseSuppress)
        voiceModel.join(cRole, roomName, uid, agora_token ?: "", room_type, tencent_yun_info, isExit, isVideoRoom)
    }

    fun updateAudioProfile(
        cRole: Int,
        roomName: String,
        uid: Long,
        agora_token: String,
        room_type: Int? = null
    ) {
        voiceModel.updateAudioProfile(cRole, roomName, uid, agora_token, room_type)
    }

    override fun setAudioEffectPreset(audioEffectPreset: Int?) {
        // Records the last requested preset; oldAudioEffectPreset is not touched here.
        newAudioEffectPreset = audioEffectPreset
        voiceModel.setAudioEffectPreset(audioEffectPreset)
    }

    override fun setWhineEffect(type: Int?) {
        // A null type is stored as 0 but still passed to the backend as null.
        curWhineEffect = type ?: 0
        voiceModel.setWhineEffect(type)
    }

    fun doSwitchToBroadcaster(broadcaster: Boolean) {
        voiceModel.doSwitchToBroadcaster(broadcaster)
    }

    fun isBroadcaster(): Boolean {
        return voiceModel.isBroadcaster()
    }

    override fun exitRoom() {
        voiceModel.exitRoom()
        // isHasRecordVolume is cleared first, so adjustRecordingSignalVolume(100) only resets
        // hasGainVolume to 100 and does not reach the engine; later recording volumes reach it
        // again only after adjustRecordVolume(true).
        gainVolume = 50
        isHasRecordVolume = false
        playbackSignalVolume = 100
        adjustRecordingSignalVolume(100)
        enableInEarMonitoring(false)
        setEarMonitoringStatus = 0
    }

    override fun meVoiceVolume(volume: Int) {
    }

    override fun stat(mids: MutableList<Long>?) {
        for (l in onLiveVoiceModelListener) {
            l?.stat(mids)
        }
    }

    fun setAudioMixingDualMonoMode(mode: AudioMixingDualMonoMode) {
        voiceModel.setAudioMixingDualMonoMode(mode)
    }

    companion object {
        val TYPE_SW = 0x01
        val TYPE_TX = 0x02

        @JvmStatic
        val instance: LiveVoiceModel by lazy {
            LiveVoiceModel()
        }
        @JvmName("instanceOf")
        fun getInstance(): LiveVoiceModel = instance
    }

    override fun setHasGain(volume: Int) {
        hasGainVolume = volume
    }

    override fun getHasGain(): Int {
        return hasGainVolume
    }

    /**
     * Stored only; it is the default for adjustPlaybackSignalVolume and is reset to 50 by
     * exitRoom.
     */
    var gainVolume = 50
    override fun setGain(volume: Int) {
        gainVolume = volume
    }

    override fun getGain(): Int {
        return gainVolume
    }

    /**
     * Stored only; isRoomMute reads it, so setPlaybackSignal(0) makes the room count as muted
     * without calling the engine.
     */
    var playbackSignalVolume = 100
    override fun setPlaybackSignal(volume: Int) {
        playbackSignalVolume = volume
    }

    override fun getPlaybackSignal(): Int {
        return playbackSignalVolume
    }

    fun adjustRecordVolume(hasVolume: Boolean) {
        // The flag is set after the engine call and decides whether adjustRecordingSignalVolume
        // forwards anything.
        voiceModel.adjustRecordVolume(hasVolume)
        isHasRecordVolume = hasVolume
    }

    var isHasRecordVolume = true
    /**
     * Example: after adjustRecordVolume(false), adjustRecordingSignalVolume(80) sets hasGainVolume
     * to 80 but leaves the engine's recording volume unchanged.
     */
    fun adjustRecordingSignalVolume(volume: Int) {
        hasGainVolume = volume
        if (isHasRecordVolume) {
            voiceModel.adjustRecordingSignalVolume(volume)
        }
    }

    fun adjustPlaybackSignalVolume(volume: Int = gainVolume) {
        voiceModel.adjustPlaybackSignalVolume(volume)
    }

    fun enableInEarMonitoring(enabled: Boolean) {
        // isInEarMonitoring changes only when the backend returns true, so a failed request leaves
        // the old value.
        if (voiceModel.enableInEarMonitoring(enabled)) {
            isInEarMonitoring = enabled
        }
    }

    /**
     * Set by switchVoiceModel; stays 60 until a backend is chosen.
     */
    var songMinVolume = 60
    fun getAudioMixingCurrentPosition(): Int? {
        return voiceModel.getAudioMixingCurrentPosition()
    }

    val isRoomMute: Boolean
        get() {
            return playbackSignalVolume == 0
        }

    fun registerOnLiveVoiceModelListener(l: OnLiveVoiceModelListener) {
        onLiveVoiceModelListener.add(l)
    }

    fun unregisterOnLiveVoiceModelListener(l: OnLiveVoiceModelListener) {
        onLiveVoiceModelListener.remove(l)
    }

    /**
     * A HashSet, so registering the same listener twice keeps one entry and it gets one callback
     * per event.
     */
    val onLiveVoiceModelListener = HashSet<OnLiveVoiceModelListener>()
    /**
     * Every callback is a no-op by default, so subclasses override only the events they need.
     */
    abstract class OnLiveVoiceModelListener {
        open fun stat(mids: MutableList<Long>?) {

        }

        open fun onJoinChannelSuccess() {}
        open fun updateudioMixingState(audioMixingState: Int) {}
    }

    override fun onJoinChannelSuccess() {
        for (l in onLiveVoiceModelListener) {
            l?.onJoinChannelSuccess()
        }
    }

    override fun updateudioMixingState(audioMixingState: Int) {
        for (listener in onLiveVoiceModelListener) {
            listener?.updateudioMixingState(audioMixingState)
        }
    }

    /**
     * Does nothing when RoomInit has no room instance.
     */
    override fun onRetry() {
        RoomInit.getRoomInstance()?.onRetry()
    }
}
