/*
 * Plays the room's music list and sound effects on the RtcEngine owned by SWLiveVoiceModel, read
 * again on each call, so engine calls do nothing while it is null. State moves through
 * audioMixingState: 0 stopped, 1 playing, 2 paused. Each change goes to the voice listener and to
 * every registered mixing listener. Track ends arrive from SWLiveVoiceModel's handler through
 * onMixingFinished, and onNextMusic and deleteMusic find songs in musicList by fileUrl.
 * tryMuteAudio can hold the publish volume at 0 until tryRestorePublishVolume.
 */
package com.global.live.ui.live.agora

import android.text.TextUtils
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.music.MusicJson
import java.io.File

/**
 * The room's music track and sound effects on the SW backend, over SWLiveVoiceModel's engine:
 * the same states and listener calls as TXMusicModel.
 */
class SWMusicModel : MusicModel() {
    /**
     * Read from SWLiveVoiceModel on each access, so music works once the voice engine is created.
     */
    private val engine get() = SWLiveVoiceModel.instance.rtcEngine
    private val voiceListener get() = SWLiveVoiceModel.instance.onLiveVoiceListener
    /**
     * True while tryMuteAudio holds the publish volume at 0; setMixingVolume keeps it at 0 during
     * that time.
     */
    private var shouldRestoreAudio = false

    override fun startAudioMixing(musicJson: MusicJson, loopback: Boolean, startPosition: Int) {
        val engine = engine ?: return
        setMusicJson(musicJson)
        // The old track is kept after a stop clears the current one, so onNextMusic can still find
        // the place in the list.
        setOldMusicJson(musicJson)
        // State and listeners move to playing before the file is checked; a failure right after
        // sends them back to stopped.
        audioMixingState = 1
        for (show in getOnAudioMixingListeners()) {
            show.startAudioMixing(startPosition)
        }
        voiceListener?.updateudioMixingState(audioMixingState)
        // A null fileUrl becomes "", which never exists, so the track stops; a nonzero return from
        // the engine stops it too.
        if (!File(musicJson.fileUrl ?: "").exists() || engine.startAudioMixing(musicJson.fileUrl ?: "", loopback, 1, startPosition) != 0) {
            stopAudioMixing()
            return
        }
        // Only a track that started gets the dual-mono mode and the room detail refresh.
        updateAudioMixingDualMonoMode()
        RoomInit.getRoomHeartManager()?.refreshDetail()
    }

    override fun pauseAudioMixing() {
        val engine = engine ?: return
        // With no current track there is nothing to pause.
        if (getMusicJson() == null) return
        audioMixingState = 2
        voiceListener?.updateudioMixingState(audioMixingState)
        for (show in getOnAudioMixingListeners()) {
            show.pauseAudioMixing()
        }
        engine.pauseAudioMixing()
    }

    override fun resumeMixing() {
        val engine = engine ?: return
        // Resumes only from paused (2), and only with a track set.
        if (audioMixingState != 2 || getMusicJson() == null) return
        audioMixingState = 1
        for (show in getOnAudioMixingListeners()) {
            show.resumeEffects()
        }
        voiceListener?.updateudioMixingState(audioMixingState)
        engine.resumeAudioMixing()
        RoomInit.getRoomHeartManager()?.refreshDetail()
    }

    override fun stopAudioMixing() {
        // The base stop runs even without an engine; the steps after it need one.
        super.stopAudioMixing()
        val engine = engine ?: return
        setMusicJson(null)
        audioMixingState = 0
        voiceListener?.updateudioMixingState(audioMixingState)
        for (show in getOnAudioMixingListeners()) {
            show.stopAudioMixing()
        }
        engine.stopAudioMixing()
    }

    /** The track ended: the next one plays in list mode 2, otherwise the track stops. */
    fun onMixingFinished() {
        for (show in getOnAudioMixingListeners()) {
            show.onMusicPlayEnd()
        }
        // In mode 2 with a single song, the track stops rather than playing again.
        if (LiveVoiceModel.getInstance().musicDataListener.keyPlayMode() == 2 && musicList.size > 1) onNextMusic()
        else stopAudioMixing()
    }

    override fun seekMusicToPosInMS(positionMs: Long) {
        // The position in milliseconds is narrowed to Int for the engine.
        engine?.setAudioMixingPosition(positionMs.toInt())
    }

    override fun setMixingVolume(volume: Int) {
        val listener = voiceListener ?: return
        // Without a listener nothing changes; with one, the gain is stored even when no engine
        // exists.
        listener.gain = volume
        // Playout stays silent while the playback signal is 0, as in adjustPlaybackSignalVolume.
        engine?.adjustAudioMixingPlayoutVolume(if (listener.playbackSignal > 0) volume else 0)
        engine?.adjustAudioMixingPublishVolume(if (shouldRestoreAudio) 0 else volume)
    }

    override fun playEffect(filePath: String, publish: Boolean, soundId: Int, loop: Int, volume: Int) {
        // Plays at pitch 1.0, pan 0.0 (centered) and a gain from volume; publish decides whether
        // the room hears it.
        engine?.playEffect(soundId, filePath, loop, 1.0, 0.0, volume.toDouble(), publish)
    }

    override fun stopEffect() {
        engine?.stopAllEffects()
    }

    override fun stopEffect(soundId: Int) {
        engine?.stopEffect(soundId)
    }

    override fun tryMuteAudio() {
        // Mutes only while playing, only once, and only with an engine.
        if (audioMixingState == 1 && engine != null && !shouldRestoreAudio) {
            shouldRestoreAudio = true
            engine?.adjustAudioMixingPublishVolume(0)
        }
    }

    override fun tryRestorePublishVolume() {
        if (shouldRestoreAudio) {
            shouldRestoreAudio = false
            // Restores the listener's gain, or 0 without a listener.
            engine?.adjustAudioMixingPublishVolume(voiceListener?.gain ?: 0)
        }
    }

    override fun onNextMusic() {
        if (musicList.isEmpty()) return
        // After a stop the current track is null, so the old one marks the place in the list.
        val current = getMusicJson() ?: getOldMusicJson()
        var index = musicList.indexOfFirst { TextUtils.equals(it.fileUrl, current?.fileUrl) }
        // If the track is not in the list, the search counts from index 0, so the second song
        // plays next.
        if (index < 0) index = 0
        musicList[index].isPlay = false
        // The list wraps: in a list of 3, index 0 comes after index 2.
        val next = if (index + 1 < musicList.size) index + 1 else 0
        musicList[next].isPlay = true
        // A missing file shows a toast and is removed from the list; no later song is tried here.
        if (!File(musicList[next].fileUrl ?: "").exists()) {
            RoomInit.getRoomInstance()?.onShowToastDialogListener?.showToastFaled()
            musicNotExist(musicList[next])
            return
        }
        startAudioMixing(musicList[next], false, 0)
    }

    override fun musicNotExist(musicJson: MusicJson) {
        deleteMusic(musicJson)
    }

    override fun deleteMusic(json: MusicJson) {
        if (musicList.isEmpty()) return
        // The current song is skipped or stopped before it leaves the list.
        if (TextUtils.equals(getMusicJson()?.fileUrl, json.fileUrl)) {
            // While playing with other songs, playback moves to the next one first; when paused,
            // or with a single song, it stops.
            if (audioMixingState == 1 && musicList.size > 1) onNextMusic()
            else if (audioMixingState != 0) stopAudioMixing()
        }
        // Removal happens after the skip, so the list still holds the song while onNextMusic looks
        // for the next one.
        val index = musicList.indexOfFirst { TextUtils.equals(it.fileUrl, json.fileUrl) }
        if (index >= 0) {
            musicList.removeAt(index)
            for (show in getOnAudioMixingListeners()) {
                show.deleteMusic(json)
            }
        }
        // The list is saved even when the song was not in it.
        LiveVoiceModel.getInstance().musicDataListener.saveToMusicList(musicList)
    }

    companion object {
        @JvmStatic
        val instance: SWMusicModel by lazy { SWMusicModel() }
        @JvmName("instanceOf")
        fun getInstance(): SWMusicModel = instance
    }
}
