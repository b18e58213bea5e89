/*
 * Declares the operations a voice engine backend offers: joining and updating the audio profile,
 * effects, broadcaster role, leaving, mixing and volume control, ear monitoring and noise
 * reduction. The signatures match the calls LiveVoiceModel forwards to its backend, with the same
 * parameter defaults.
 */
package com.global.live.ui.live.agora

import com.global.base.json.live.TencentYunInfo
import org.json.JSONException

interface LiveVoiceModelImp {
    /**
     * agora_token is non-null here, unlike in LiveVoiceModel.join.
     */
    @Throws(JSONException::class)
    fun join(
        cRole: Int,
        roomName: String,
        uid: Long,
        agora_token: String,
        room_type: Int? = null,
        tencent_yun_info: TencentYunInfo? = null,
        isExit: Boolean = false,
        isVideoRoom: Boolean = false,
    )

    fun updateAudioProfile(
        cRole: Int,
        roomName: String,
        uid: Long,
        agora_token: String,
        room_type: Int? = null
    )

    fun setAudioEffectPreset(audioEffectPreset: Int?)

    fun setWhineEffect(type: Int?)

    fun doSwitchToBroadcaster(broadcaster: Boolean)

    fun isBroadcaster(): Boolean

    fun exitRoom()

    fun setAudioMixingDualMonoMode(mode: AudioMixingDualMonoMode)

    fun adjustRecordVolume(hasVolume: Boolean)

    fun adjustRecordingSignalVolume(volume: Int)

    fun adjustPlaybackSignalVolume(volume: Int)

    /**
     * The Boolean reports whether the change took effect; LiveVoiceModel updates isInEarMonitoring
     * only when its backend's matching call returns true.
     */
    fun enableInEarMonitoring(enabled: Boolean) : Boolean

    fun getAudioMixingCurrentPosition() : Int?

    fun isNoiseReductionSupported(): Boolean

    fun isNoiseReductionEnabled(): Boolean

    fun setNoiseReductionEnabled(enabled: Boolean)
}
