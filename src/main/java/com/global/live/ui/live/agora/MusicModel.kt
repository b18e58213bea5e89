/*
 * Provides the base for a backend's music and sound-effect playback: subclasses implement
 * starting, pausing, seeking, volume and effect playback, while the base keeps the current and
 * previous track, the track list, the mixing state and two listener registries. Effect-finished
 * listeners are stored per sound id and wrapped so their callbacks run on the UI thread through
 * UiHandler. Mixing listeners live in a set that callers register with and unregister from.
 * updateAudioMixingDualMonoMode reads the room type and the original-track flag and applies a
 * channel mode through the LiveVoiceModel singleton, so it acts on whichever backend is current.
 */
package com.global.live.ui.live.agora

import com.global.live.ui.live.utils.UiHandler
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import java.util.concurrent.ConcurrentHashMap

abstract class MusicModel {
    var audioMixingState = 0
    var syncProgress = false
    var musicJson: MusicJson? = null
    var oldMusicJson: MusicJson? = null

    var musicList = ArrayList<MusicJson>()

    // Call forms of the properties above, as the engine's music code uses them.
    @JvmName("musicJsonOf") fun getMusicJson(): MusicJson? = musicJson
    /**
     * The musicJson and oldMusicJson properties already produce JVM methods named getMusicJson and
     * setMusicJson and so on, so these explicit functions need different JVM names.
     */
    @JvmName("musicJsonTo") fun setMusicJson(json: MusicJson?) { musicJson = json }
    @JvmName("oldMusicJsonOf") fun getOldMusicJson(): MusicJson? = oldMusicJson
    @JvmName("oldMusicJsonTo") fun setOldMusicJson(json: MusicJson?) { oldMusicJson = json }

    /**
     * Keyed by the id as a string and safe to update from several threads; values are always
     * OnAudioEffectListenerWrapper instances.
     */
    private val onAudioEffectListenerMap = ConcurrentHashMap<String, OnAudioEffectListener>()

    abstract fun startAudioMixing(musicJson: MusicJson, loopback: Boolean = false, startPosition: Int = 0)

    open fun addAudioEffectListener(id: Int, listener: OnAudioEffectListener) {
        // Registering the same id again replaces the earlier listener. Example:
        // addAudioEffectListener(7, l) stores a wrapper under "7", and getAudioEffectListener(7)
        // then returns that wrapper, not l.
        onAudioEffectListenerMap[id.toString()] = OnAudioEffectListenerWrapper(listener)
    }

    open fun removeAudioEffectListener(id: Int) {
        onAudioEffectListenerMap.remove(id.toString())
    }

    fun getAudioEffectListener(id: Int): OnAudioEffectListener? {
        return onAudioEffectListenerMap[id.toString()]
    }

    abstract fun pauseAudioMixing()
    abstract fun resumeMixing()
    /**
     * The base only stops the music heartbeat; an override that does not call super leaves the
     * heartbeat running.
     */
    open fun stopAudioMixing() {
        LiveMusic2Manager.stopMusicHeartBeat()
    }

    abstract fun seekMusicToPosInMS(positionMs: Long)
    abstract fun setMixingVolume(volume: Int)

    abstract fun playEffect(
        filePath: String,
        publish: Boolean = false,
        soundId: Int = 0,
        loop: Int = 0,
        volume: Int = 100
    )

    abstract fun stopEffect()
    abstract fun stopEffect(soundId: Int)

    abstract fun tryMuteAudio()
    abstract fun tryRestorePublishVolume()

    abstract fun onNextMusic()

    // Room type 1001 plays only the left channel unless the original track is enabled
    fun updateAudioMixingDualMonoMode() {
        // A null room type falls to AUTO. Example: type 1001 with isOpenOriginal false gives L;
        // the same type with isOpenOriginal true, or any other type, gives AUTO.
        val type = RoomInstance.instance.type
        if (type != null && type == 1001 && !LiveVoiceModel.instance.isOpenOriginal) {
            LiveVoiceModel.instance.setAudioMixingDualMonoMode(
                AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_L
            )
        } else {
            LiveVoiceModel.instance
                .setAudioMixingDualMonoMode(AudioMixingDualMonoMode.AUDIO_MIXING_DUAL_MONO_AUTO)
        }
    }

    abstract fun musicNotExist(musicJson: MusicJson)
    abstract fun deleteMusic(json: MusicJson)

    interface OnAudioEffectListener {
        // Has an empty default body, so implementers override it only when they care about
        // finished effects.
        fun onAudioEffectFinished(soundId: Int) {}
    }

    class OnAudioEffectListenerWrapper(val realListener: OnAudioEffectListener) :
        OnAudioEffectListener {
        override fun onAudioEffectFinished(soundId: Int) {
            // Posting means the real listener runs later on the UI thread, after the caller has
            // returned, with the soundId captured at call time.
            UiHandler.postAction {
                realListener.onAudioEffectFinished(soundId)
            }
        }
    }

    /**
     * A HashSet, so a listener registered twice is kept once; the JvmName avoids a clash with the
     * getter the property already produces.
     */
    val onAudioMixingListeners = HashSet<OnAudioMixingListener>()
    @JvmName("onAudioMixingListenersOf") fun getOnAudioMixingListeners(): HashSet<OnAudioMixingListener> = onAudioMixingListeners

    fun registerOnAudioMixingListener(l: OnAudioMixingListener) {
        onAudioMixingListeners.add(l)
    }

    fun unregisterOnAudioMixingListener(l: OnAudioMixingListener) {
        onAudioMixingListeners.remove(l)
    }

    interface OnAudioMixingListener {
        fun startAudioMixing(pos: Int?)
        fun onMusicPositionChanged(positionMs: Long) //音乐播放进度变化
        fun updateDisplayLrc(
            cmd: String,
            lrcId: Long?,
            total: Long?,
            cur: Long?,
            vad: Int?
        ) //更新歌词

        fun stopAudioMixing()
        fun pauseAudioMixing()
        fun resumeEffects()
        fun stopDisplayLrc(lrcId: Long?)
        fun deleteMusic(json: MusicJson)
        /**
         * The only member with a default body; every other callback must be implemented or taken
         * from OnAudioMixingClass.
         */
        fun onMusicPlayEnd() {}
    }

    /**
     * Implements every callback as a no-op, so subclasses override just the events they need;
     * onMusicPlayEnd keeps the interface's empty default.
     */
    open class OnAudioMixingClass : OnAudioMixingListener {
        override fun startAudioMixing(pos: Int?) {

        }

        override fun onMusicPositionChanged(positionMs: Long) {
        }

        override fun updateDisplayLrc(
            cmd: String,
            lrcId: Long?,
            total: Long?,
            cur: Long?,
            vad: Int?
        ) {

        }

        override fun stopAudioMixing() {
        }

        override fun pauseAudioMixing() {
        }

        override fun resumeEffects() {

        }

        override fun stopDisplayLrc(lrcId: Long?) {

        }

        override fun deleteMusic(json: MusicJson) {
        }
    }
}
