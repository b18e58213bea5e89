/*
 * Drives the room's voice over an RtcEngine that engine() creates on the first join and keeps.
 * join() records the channel, switches the role and sets the audio profile before joining. The
 * handler turns engine callbacks into calls on onLiveVoiceListener (speakers, join success,
 * errors) and on SWMusicModel (track end, effect end). Volumes go both to the engine and to the
 * listener, and SWMusicModel reads them back to set the accompaniment's volume. The other methods
 * go through rtcEngine?. and do nothing until an engine exists; exitRoom leaves the channel and
 * resets the role and music state.
 */
package com.global.live.ui.live.agora

import com.global.base.json.live.TencentYunInfo
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.RoomInit
import com.global.live.room.R
import com.solvevio.common.base.BaseApplication
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine

/**
 * The default voice backend (rooms whose sdk type is not TX): the same contract as
 * TXLiveVoiceModel, over the RTC engine of io.agora.rtc2. The engine's app id is the sw_app_id
 * setting; the channel token comes with each join.
 */
class SWLiveVoiceModel : BaseLiveVoiceModel() {

    /**
     * The shared SWMusicModel singleton, created on first use.
     */
    override val musicModel: SWMusicModel by lazy { SWMusicModel.instance }

    /**
     * Public so that SWMusicModel plays mixing and effects on this same engine; null until
     * engine() succeeds.
     */
    var rtcEngine: RtcEngine? = null
    /**
     * The channel joined last. It is null before the first join and after exitRoom, and
     * isBroadcaster needs it set.
     */
    private var channel: String? = null
    /**
     * Mirrors the role last set on the engine; doSwitchRole leaves it alone for a video room's
     * host.
     */
    private var clientRole = CLIENT_ROLE_AUDIENCE

    private val handler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            onLiveVoiceListener?.onJoinChannelSuccess()
        }

        // uid 0 is this user; a level above 20 (of 255 scaled to 100) counts as speaking.
        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
            if (speakers.isNullOrEmpty()) return
            // This user is listed under its own room id, or 0 when there is no room instance.
            val myId = RoomInit.getRoomInstance()?.selfId() ?: 0
            val ids: MutableList<Long> = ArrayList()
            for (speaker in speakers) {
                // Integer division scales each level from 0..255 to 0..100: 60 becomes 23 and
                // counts as speaking, while 51 becomes exactly 20 and does not.
                val volume = speaker.volume * 100 / 255
                if (speaker.uid == 0) {
                    val meAtMic = RoomInstance.getInstance().meMicJson
                    // This user counts only while on a mic seat whose close_status is 0.
                    if (meAtMic == null || meAtMic.close_status != 0) continue
                    if (volume > 20) {
                        ids.add(myId)
                        if (speaker.vad == 1) meVad = 1
                    }
                    // At exactly 20, the level still goes to meVoiceVolume even though the user is
                    // not listed as speaking.
                    if (speaker.vad == 1 && volume >= 20) meVoiceVolume(volume)
                } else if (volume > 20) {
                    ids.add(speaker.uid.toLong())
                }
            }
            // A round with nobody above the threshold sends nothing to stat.
            if (ids.isNotEmpty()) onLiveVoiceListener?.stat(ids)
        }

        override fun onError(err: Int) {
            // Any engine error only shows the network-failure toast; nothing here retries.
            RoomInit.getRoomInstance()?.onShowToastDialogListener?.showToastNetFaled()
        }

        override fun onAudioMixingFinished() {
            // Hands the end of the track to SWMusicModel, which plays the next one or stops.
            musicModel.onMixingFinished()
        }

        override fun onAudioEffectFinished(soundId: Int) {
            // An effect's end goes to the listener registered for that sound id, if there is one.
            musicModel.getAudioEffectListener(soundId)?.onAudioEffectFinished(soundId)
        }
    }

    /**
     * Creates the engine once. A failed create leaves rtcEngine null, so join returns early and
     * the next call tries again.
     */
    private fun engine(): RtcEngine? {
        if (rtcEngine == null) {
            val context = BaseApplication.__getApplication()
            rtcEngine = try {
                RtcEngine.create(context, context.getString(R.string.sw_app_id), handler)
            } catch (e: Exception) {
                null
            }
            // Volume reports come every 300 ms with smoothing 3 and voice activity on, which fills
            // speaker.vad in the handler.
            rtcEngine?.enableAudioVolumeIndication(300, 3, true)
        }
        return rtcEngine
    }

    override fun join(
        cRole: Int, roomName: String, uid: Long, agora_token: String, room_type: Int?,
        tencent_yun_info: TencentYunInfo?, isExit: Boolean, isVideoRoom: Boolean
    ) {
        // Another channel: leave the current room first.
        if (channel != null && channel != roomName) {
            onLiveVoiceListener?.exitRoom()
        }
        channel = roomName
        val engine = engine() ?: return
        // cRole 1 joins as broadcaster and anything else as audience; the role and profile are set
        // before joinChannel.
        doSwitchRole(if (cRole == 1) CLIENT_ROLE_BROADCASTER else CLIENT_ROLE_AUDIENCE)
        setAudioProfile(room_type)
        // The uid is narrowed with toInt(), which keeps only its low 32 bits.
        engine.joinChannel(agora_token, roomName, null, uid.toInt())
        // Each join starts playback at 100, which also sets the accompaniment's playout to the
        // listener's gain.
        adjustPlaybackSignalVolume(100)
    }

    override fun updateAudioProfile(cRole: Int, roomName: String, uid: Long, agora_token: String, room_type: Int?) {
        // Only room_type is used; the other arguments are ignored.
        setAudioProfile(room_type)
    }

    private fun setAudioProfile(room_type: Int?) {
        // Sing rooms carry music in high quality; other rooms speech.
        if (room_type == RoomInstance.TYPE_SING) {
            rtcEngine?.setAudioProfile(AUDIO_PROFILE_MUSIC_HIGH_QUALITY, AUDIO_SCENARIO_GAME_STREAMING)
        } else {
            rtcEngine?.setAudioProfile(AUDIO_PROFILE_DEFAULT, AUDIO_SCENARIO_CHATROOM)
        }
        // Changing the profile also asks the listener for preset 0, which setAudioEffectPreset
        // maps to reverb off.
        onLiveVoiceListener?.setAudioEffectPreset(0)
    }

    override fun setAudioEffectPreset(audioEffectPreset: Int?) {
        // The presets 1..6 are the engine's reverb presets; any other value turns reverb off.
        val preset = when (audioEffectPreset) {
            1 -> ROOM_ACOUSTICS_KTV
            2 -> ROOM_ACOUSTICS_VOCAL_CONCERT
            3 -> ROOM_ACOUSTICS_STUDIO
            4 -> ROOM_ACOUSTICS_PHONOGRAPH
            5 -> ROOM_ACOUSTICS_SPACIAL
            6 -> ROOM_ACOUSTICS_ETHEREAL
            else -> AUDIO_EFFECT_OFF
        }
        // For example, 3 gives the studio preset, while null or 7 turns reverb off.
        rtcEngine?.setAudioEffectPreset(preset)
    }

    override fun setWhineEffect(type: Int?) {
        // Voice changers as local pitch; any other value restores the natural voice.
        val pitch = when (type) {
            1 -> 0.6
            2 -> 0.8
            3 -> 1.3
            4 -> 1.6
            5 -> 2.0
            else -> 1.0
        }
        // For example, type 1 lowers the pitch to 0.6 and type 5 raises it to 2.0.
        rtcEngine?.setLocalVoicePitch(pitch)
    }

    override fun doSwitchToBroadcaster(broadcaster: Boolean) {
        if (broadcaster) {
            doSwitchRole(CLIENT_ROLE_BROADCASTER)
        } else {
            doSwitchRole(CLIENT_ROLE_AUDIENCE)
            // Leaving the mic also stops the accompaniment.
            musicModel.stopAudioMixing()
        }
    }

    private fun doSwitchRole(role: Int) {
        // The host of a video room keeps its role.
        if (!RoomInstance.getInstance().isVideoRoom || !RoomInstance.getInstance().isFangzhu()) {
            rtcEngine?.setClientRole(role)
            clientRole = role
        }
    }

    /**
     * False before the first join and after exitRoom, whatever clientRole holds.
     */
    override fun isBroadcaster(): Boolean = channel != null && clientRole == CLIENT_ROLE_BROADCASTER

    override fun exitRoom() {
        rtcEngine?.leaveChannel()
        channel = null
        clientRole = CLIENT_ROLE_AUDIENCE
        // The listener gets the mixing state from before the reset; then the state is set to 0 and
        // mixing stops.
        onLiveVoiceListener?.updateudioMixingState(musicModel.audioMixingState)
        musicModel.audioMixingState = 0
        musicModel.stopAudioMixing()
    }

    override fun setAudioMixingDualMonoMode(mode: AudioMixingDualMonoMode) {
        // Sends the enum's ordinal (AUTO 0, L 1, R 2, MIX 3), so the enum's order must stay in
        // step with the engine's mode values.
        rtcEngine?.setAudioMixingDualMonoMode(mode.ordinal)
    }

    override fun adjustRecordVolume(hasVolume: Boolean) {
        // true uses the listener's hasGain (0 without a listener); false mutes recording with 0.
        adjustRecordingSignalVolume(if (hasVolume) onLiveVoiceListener?.hasGain ?: 0 else 0)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        rtcEngine?.adjustRecordingSignalVolume(volume)
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        // Stored on the listener first, because SWMusicModel.setMixingVolume reads playbackSignal
        // from there.
        onLiveVoiceListener?.setPlaybackSignal(volume)
        rtcEngine?.adjustPlaybackSignalVolume(volume)
        // The accompaniment follows the gain, and is silent while playback is 0.
        rtcEngine?.adjustAudioMixingPlayoutVolume(if (volume > 0) onLiveVoiceListener?.gain ?: 0 else 0)
    }

    override fun enableInEarMonitoring(enabled: Boolean): Boolean {
        // True only when an engine exists and returns 0.
        return rtcEngine?.enableInEarMonitoring(enabled) == 0
    }

    /**
     * Null until the engine exists.
     */
    override fun getAudioMixingCurrentPosition(): Int? = rtcEngine?.getAudioMixingCurrentPosition()

    fun muteLocalAudioStream(muted: Boolean) {
        rtcEngine?.muteLocalAudioStream(muted)
        isLocalAudioMuted = muted
    }

    companion object {
        private const val CLIENT_ROLE_BROADCASTER = 1
        private const val CLIENT_ROLE_AUDIENCE = 2
        private const val AUDIO_PROFILE_DEFAULT = 0
        private const val AUDIO_PROFILE_MUSIC_HIGH_QUALITY = 4
        private const val AUDIO_SCENARIO_CHATROOM = 5
        private const val AUDIO_SCENARIO_GAME_STREAMING = 3
        private const val AUDIO_EFFECT_OFF = 0
        private const val ROOM_ACOUSTICS_KTV = 0x02010100
        private const val ROOM_ACOUSTICS_VOCAL_CONCERT = 0x02010200
        private const val ROOM_ACOUSTICS_STUDIO = 0x02010300
        private const val ROOM_ACOUSTICS_PHONOGRAPH = 0x02010400
        private const val ROOM_ACOUSTICS_SPACIAL = 0x02010800
        private const val ROOM_ACOUSTICS_ETHEREAL = 0x02010900

        @JvmStatic
        val instance: SWLiveVoiceModel by lazy { SWLiveVoiceModel() }
        @JvmName("instanceOf")
        fun getInstance(): SWLiveVoiceModel = instance
    }
}
