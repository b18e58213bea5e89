/*
 * Plays background music and short sound effects through the audio effect manager of the TRTC
 * cloud held by TXLiveVoiceModel, and keeps playback state in audioMixingState: 0 stopped, 1
 * playing, 2 paused. startAudioMixing updates the state and notifies listeners at once, starts the
 * file later on the main thread, and registers this object as the music observer. The onStart,
 * onPlayProgress and onComplete callbacks then come back here. Progress callbacks send lyric
 * timing as custom command messages, and onStreamMessage decodes the same JSON on the receiving
 * side. onNextMusic and deleteMusic work on musicList by matching fileUrl.
 */
package com.global.live.ui.live.agora.tx

import android.text.TextUtils
import com.global.base.HiyaBase
import com.global.live.utils.ToastUtil
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.agora.MusicModel
import com.global.live.ui.live.agora.MusicModel.OnAudioEffectListener
import com.global.live.ui.live.agora.MusicModel.OnAudioMixingListener
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.music.MusicJson
import com.global.resource.R
import com.tencent.liteav.audio.TXAudioEffectManager.AudioMusicParam
import com.tencent.liteav.audio.TXAudioEffectManager.TXMusicPlayObserver
import com.xl.basic.coreutils.log.XLLog
import java.io.File
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers

class TXMusicModel : MusicModel(), TXMusicPlayObserver{
    /**
     * Most methods read mtrtcCloud from this model on every call and skip their work when it is
     * null.
     */
    val voiceModel: TXLiveVoiceModel by lazy {   TXLiveVoiceModel.getInstance() }
    //当前播放歌曲位置
    var audioMixingCurrentPosition:Long = 0

    /**
     * Listeners, state and refreshDetail are updated right away, but the file check and
     * startPlayMusic run later on the main thread. If the file is missing or startPlayMusic does
     * not return true, stopAudioMixing undoes the state. loopback true sets publish to false, so
     * the track plays locally and is not sent into the stream. pos becomes startTimeMS.
     */
    fun startAudioMixing(musicJson: MusicJson?,pos:Int?= null,loopback: Boolean = false) {
        val instance = voiceModel.mtrtcCloud
        if(musicJson!= null && instance != null) {
            setMusicJson(musicJson)
            // The old track survives stopAudioMixing, which clears only the current one, so
            // onNextMusic can still find its place in the list.
            setOldMusicJson(musicJson)
            audioMixingState = 1
            for (show in getOnAudioMixingListeners()) {
                show.startAudioMixing(pos)
            }
            // With syncProgress on, mStreamId is forced back to 1 so that onPlayProgress sends
            // progress again.
            if (syncProgress) {
                mStreamId = 1
            }
            voiceModel.onLiveVoiceListener?.updateudioMixingState(audioMixingState)
            AndroidSchedulers.mainThread().createWorker().schedule {
                if (File(musicJson.fileUrl).exists()) {
                    var file: File = File(musicJson.fileUrl)
                    if (file != null && file.exists()) {
                        // All background music uses the fixed musicId, so pause, resume, seek,
                        // stop and the volume calls all address the same track.
                        val loop: AudioMusicParam = AudioMusicParam(musicId, file.getAbsolutePath())
                        loop.publish = !loopback
                        if (pos != null) {
                            loop.startTimeMS = pos.toLong()
                        }
                        val res = instance.audioEffectManager?.startPlayMusic(loop)
                        XLLog.e("startAudioMixing", res.toString())
                        // res is null when audioEffectManager is null, and that also counts as a
                        // failure.
                        if (res != true) {
                            stopAudioMixing()
                        }
                        this.updateAudioMixingDualMonoMode()
                    }
                } else {
                    stopAudioMixing()
                }
            }
            // Reset so that an error before the first progress callback makes errorAudioMixing end
            // the song rather than pause it.
            audioMixingCurrentPosition = 0
            updateaudioMixingCurrentPositionTime = System.currentTimeMillis()
            RoomInit.getRoomHeartManager()?.refreshDetail()
            // From here on, callbacks for musicId are routed to this instance's onStart,
            // onPlayProgress and onComplete.
            instance.audioEffectManager?.setMusicObserver(musicId, this)
        }
    }
    /**
     * Pausing requires a current track but does not check the current state. Resuming does check
     * it.
     */
    override fun pauseAudioMixing() {
        val instance = voiceModel.mtrtcCloud
        if(getMusicJson() != null && instance != null) {
            audioMixingState = 2
            voiceModel.onLiveVoiceListener?.updateudioMixingState(audioMixingState)
            for (show in getOnAudioMixingListeners()) {
                show.pauseAudioMixing()
            }
            instance.audioEffectManager?.pausePlayMusic(musicId)
        }
    }
    override fun resumeMixing() {
        val instance = voiceModel.mtrtcCloud
        // Only a paused track (state 2) can resume; listeners are notified through resumeEffects.
        if(audioMixingState== 2 && getMusicJson()!= null && instance != null) {
            audioMixingState = 1
            for (show in getOnAudioMixingListeners()) {
                show.resumeEffects()
            }
            voiceModel.onLiveVoiceListener?.updateudioMixingState(audioMixingState)
            instance.audioEffectManager?.resumePlayMusic(musicId)
            RoomInit.getRoomHeartManager()?.refreshDetail()
        }
    }

    override fun seekMusicToPosInMS(positionMs: Long) {
        // The position is narrowed to Int, so values above Int.MAX_VALUE milliseconds wrap around.
        voiceModel.mtrtcCloud?.audioEffectManager?.seekMusicToPosInMS(musicId, positionMs.toInt());
    }

    /**
     * @param loopback 仅播放，不伴奏
     */
    override fun startAudioMixing(musicJson: MusicJson, loopback: Boolean, startPosition: Int) {
        // Interface overload that reorders its arguments for the main startAudioMixing.
        startAudioMixing(musicJson,startPosition,loopback)
    }

    override fun stopAudioMixing() {
        // The base stop always runs first. When the room has shieldMute set and isMusicPes is
        // true, the method returns early and leaves the track, the state and the listeners as they
        // are. Otherwise it clears only the current MusicJson, sets state 0 and stops musicId.
        super.stopAudioMixing()
        val roomInstance = RoomInit.getRoomInstance()
        if(roomInstance?.shieldMute != null && RoomInit.getRoomInstance()?.isMusicPes == true) {
            return
        }
        val instance = voiceModel.mtrtcCloud
        if(instance != null ){
            setMusicJson(null)
            audioMixingState = 0
            voiceModel.onLiveVoiceListener?.updateudioMixingState(audioMixingState)
            for (show in getOnAudioMixingListeners()) {
                show.stopAudioMixing()
            }
            instance.audioEffectManager?.stopPlayMusic(musicId)
        }
    }
    override fun setMixingVolume(volume: Int) {
        val instance = voiceModel.mtrtcCloud
        val onLiveVoiceListener = voiceModel.onLiveVoiceListener
        // gain keeps the requested level for tryRestorePublishVolume. Local playout is 0 when
        // playbackSignal is 0 or below, and publishing stays at 0 while a tryMuteAudio mute is
        // active. Example: volume 60, playbackSignal 0 and no mute give playout 0 and publish 60.
        if(instance != null && onLiveVoiceListener != null) {
            onLiveVoiceListener.gain = volume
            val playbackSignal = onLiveVoiceListener.playbackSignal
            adjustAudioMixingPlayoutVolume(if (playbackSignal > 0) volume else 0)
            setLocalPublishVolume(if (shouldRestoreAudio) 0 else volume)
        }
    }
    /**
     * Set by tryMuteAudio and cleared by tryRestorePublishVolume; while it is set, setMixingVolume
     * keeps the publish volume at 0.
     */
    var shouldRestoreAudio = false
    override fun tryMuteAudio() {
        val instance = voiceModel.mtrtcCloud
        // Mutes only while playing, and only once until a restore.
        if (audioMixingState == 1 && instance != null) {
            if (!shouldRestoreAudio) {
                shouldRestoreAudio = true
                setLocalPublishVolume(0)
            }
        }
    }

    override fun tryRestorePublishVolume() {
        if (shouldRestoreAudio) {
            shouldRestoreAudio = false
            // Restores the last gain stored by setMixingVolume, or 0 when there is no voice
            // listener.
            setLocalPublishVolume(voiceModel.onLiveVoiceListener?.gain ?:0)
        }
    }

    /**
     * Publish volume is the music level sent into the stream; the playout volume below is the
     * local level.
     */
    fun setLocalPublishVolume(volume:Int){
        val instance = voiceModel.mtrtcCloud
        instance?.audioEffectManager?.setMusicPublishVolume(musicId, volume)
    }
    fun adjustAudioMixingPlayoutVolume(volume:Int){
        val instance = voiceModel.mtrtcCloud
        instance?.audioEffectManager?.setMusicPlayoutVolume(musicId, volume)
    }

    /**
     * Called from onStart on a nonzero error, and runs on the main thread. In play mode 2 with
     * more than one track it skips to the next track, but only if still playing. In sing rooms it
     * pauses when this user is singing and progress was already seen, otherwise it ends the song.
     * In all other cases it stops mixing.
     */
    fun errorAudioMixing(){
        AndroidSchedulers.mainThread().createWorker().schedule {
            ToastUtil.showLENGTH_SHORT_CENTER(R.string.Failed)
            if (LiveVoiceModel.getInstance().musicDataListener.keyPlayMode() == 2 && musicList.size > 1) {
                if (audioMixingState == 1) {
                    onNextMusic()
                }
                return@schedule
            }
            val type = RoomInstance.getInstance().type
            val TYPE_SING = RoomInstance.TYPE_SING
            if (type != null && type == TYPE_SING) {
                if (audioMixingCurrentPosition > 0 && RoomSongInstance.getInstance().isMeSonging) {
                    RoomSongInstance.getInstance().pauseSong()
                } else {
                    RoomSongInstance.getInstance().endSong()
                }
                return@schedule
            }
            stopAudioMixing()
        }
    }
    /**
     * Looks up the current track by fileUrl, or the old track when none is current. If nothing
     * matches, index stays 0. The next index wraps past the end: with 3 tracks and the current one
     * at index 2, index becomes 3, which is not below 3, so next is 0. A missing file shows a
     * toast and deletes that entry instead of playing it.
     */
    override fun onNextMusic() {
        val list = musicList
        if (list == null || list.isEmpty()) {
            return
        }
        val musicJson = getMusicJson()
        var index = 0
        if (musicJson != null) {
            for (i in 0 until musicList.size) {
                val music = musicList[i] as MusicJson
                if (TextUtils.equals(getMusicJson()?.fileUrl, music.fileUrl)) {
                    index = i
                    break
                }
            }
        } else {
            for (i in 0 until musicList.size) {
                val music = musicList[i] as MusicJson
                if (TextUtils.equals(getOldMusicJson()?.fileUrl, music.fileUrl)) {
                    index = i
                    break
                }
            }
        }
        // When no entry matched, this clears the flag of the first entry.
        musicList[index].isPlay = false
        index++
        var next = 0
        if (index < musicList.size) {
            next = index
        }
        musicList[next].isPlay = true
        if (!File(musicList[next].fileUrl).exists()) {
            RoomInit.getRoomInstance()?.onShowToastDialogListener?.showToastFaled()
            musicNotExist(musicList[next])
            return
        }
        startAudioMixing(musicList[next], next)
    }

    override fun musicNotExist(musicJson:MusicJson) {
        deleteMusic(musicJson)
    }

    override fun deleteMusic(json: MusicJson) {
        // When the removed track is the current one, a playing track moves on to the next (if
        // others remain) or stops, and a paused track stops. The track change happens before
        // removal, so onNextMusic still sees the full list.
        if(json ==null || musicList.isEmpty()) {
            return
        }
        if(getMusicJson() != null && TextUtils.equals(getMusicJson()?.fileUrl, json.fileUrl)) {
            if (audioMixingState == 1) {
                if (musicList.size > 1) {
                    onNextMusic()
                } else {
                    stopAudioMixing()
                }
            } else if (audioMixingState == 2) {
                stopAudioMixing()
            }
        }
        // Only the first entry with a matching fileUrl is removed and reported to listeners. The
        // list is saved even when nothing matched.
        val iterator: MutableIterator<MusicJson> = musicList.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            if(TextUtils.equals(value.fileUrl,json.fileUrl)) {
                iterator.remove();
                for(show:OnAudioMixingListener in getOnAudioMixingListeners()) {
                    show.deleteMusic(json);
                }
                break;
            }
        }
        LiveVoiceModel.getInstance().musicDataListener.saveToMusicList(musicList);
    }
    companion object {
        /**
         * Lazily created singleton, shared by Kotlin callers and, through instanceOf and the
         * static getter, by Java callers.
         */
        @JvmStatic
        val instance: TXMusicModel by lazy {
            TXMusicModel()
        }
        @JvmName("instanceOf")
        fun getInstance(): TXMusicModel = instance
    }

    var updateaudioMixingCurrentPositionTime:Long = 0
    var mStreamId = 1
    /**
     * Fixed id for background music; sound effects are started with the caller's soundId instead.
     */
    val musicId = -1
    /**
     * Records every started effect id so stopEffect() can stop them all. playEffect may add the
     * same id twice.
     */
    var soundIdList:ArrayList<Int> = arrayListOf()
    /**
     * Receiver for the messages built in onPlayProgress, handled only while syncProgress is on.
     * setLrcTime and setRushLrcTime are forwarded to listeners on the main thread, and
     * musicStopped triggers stopDisplayLrc. Any other cmd is ignored. A missing cmd throws a
     * JSONException, which is caught here; null data fails at the non-null assertion, which is not
     * caught.
     */
    fun onStreamMessage(uid: Long, streamId: Int, data: ByteArray?) {
        if(syncProgress) {
            try {
                val msg = String(data!!)
                val jsonObject = JSONObject(msg)
                val lrcId = jsonObject.optLong("lrcId", 0);
                val cmd = jsonObject.getString("cmd");
                if(cmd == "setLrcTime" || cmd == "setRushLrcTime") {
                    val duration = jsonObject.optLong("duration");
                    val time = jsonObject.optLong("time");
                    val vad = jsonObject.optInt("vad");
                    AndroidSchedulers.mainThread().createWorker().schedule {
                        for(show:OnAudioMixingListener in getOnAudioMixingListeners()) {
                            show.updateDisplayLrc(cmd, lrcId, duration, time, vad);
                        }
                    }
                } else {
                    if(jsonObject.getString("cmd") == "musicStopped") {
                        AndroidSchedulers.mainThread().createWorker().schedule {
                            for(show:OnAudioMixingListener in getOnAudioMixingListeners()) {
                                show.stopDisplayLrc(lrcId);
                            }
                        }
                    }
                }
            } catch (e:JSONException) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放短音频
     * @param filePath 文件地址
     * @param publish 未使用，始终不推流
     * @param loop 循环次数
     * @param soundId 音效 id
     */
    override fun playEffect(filePath: String, publish: Boolean, soundId: Int, loop: Int, volume: Int) {
        // Plays only when the file exists, on the main thread. loop is passed as loopCount, and
        // volume is applied as the playout volume for soundId after the start call.
        val instance = voiceModel.mtrtcCloud
        if(instance != null) {
            AndroidSchedulers.mainThread().createWorker().schedule {
                if (File(filePath).exists()) {
                    var file: File = File(filePath)
                    if (file != null && file.exists()) {
                        val param = AudioMusicParam(soundId,file.absolutePath)
                        param.publish = false
                        param.loopCount = loop
                        instance.audioEffectManager?.startPlayMusic(param)
                        instance.audioEffectManager?.setMusicPlayoutVolume(soundId, volume);
                        soundIdList.add(soundId)
                    }
                }
            }
        }
    }

    override fun addAudioEffectListener(id: Int, listener: OnAudioEffectListener) {
        // The observer is registered only when no listener exists yet for this id. Its onComplete
        // looks up the listener at completion time, so whichever listener is stored for the id
        // then gets the call.
        if(getAudioEffectListener(id) == null) {
            val instance = voiceModel.mtrtcCloud
            if(instance != null) {
                instance.audioEffectManager?.setMusicObserver(id, object : TXMusicPlayObserver {
                    override fun onStart(id: Int, errCode: Int) {

                    }

                    override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {

                    }

                    override fun onComplete(id: Int, errCode: Int) {
                        getAudioEffectListener(id)?.onAudioEffectFinished(id)
                    }
                })
            }
        }
        super.addAudioEffectListener(id, listener);
    }

    override fun removeAudioEffectListener(id: Int) {
        // Drops the listener and detaches the observer for the id.
        super.removeAudioEffectListener(id)
        val instance = voiceModel.mtrtcCloud
        if(instance != null) {
            instance.audioEffectManager?.setMusicObserver(id, null)
        }
    }

    /**
     * Stops every recorded effect but leaves soundIdList unchanged.
     */
    override fun stopEffect() {
        val instance = voiceModel.mtrtcCloud
        for (soundId in soundIdList) {
            if(instance != null) {
                instance.audioEffectManager?.stopPlayMusic(soundId)
            }
        }
    }

    override fun stopEffect(soundId:Int) {
        val instance = voiceModel.mtrtcCloud
        if(instance != null) {
            instance.audioEffectManager?.stopPlayMusic(soundId)
        }
        // Removes one occurrence of soundId by value, not by index.
        soundIdList.remove(soundId)
    }
    override fun onStart(id: Int, errCode: Int) {
        // Any nonzero error on start sends the player through errorAudioMixing.
        if(errCode != 0) {
            errorAudioMixing()
        }
    }

    /**
     * Only musicId updates listener positions, but the position, the empty-list check and the
     * sending below run for whatever id arrives. In play mode 2 with an empty list, playback
     * stops.
     */
    override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
        if(id == musicId) {
            for (show in getOnAudioMixingListeners()) {
                show.onMusicPositionChanged(curPtsMS)
            }
        }
        if (LiveVoiceModel.getInstance().musicDataListener.keyPlayMode() == 2) {
            val list = musicList
            if (list == null || list.isEmpty()) {
                stopAudioMixing()
                return
            }
        }
        audioMixingCurrentPosition = curPtsMS
        // mStreamId above 0 enables sending. The singer's voice activity in meVad is included in
        // each message and reset to 0 afterwards, so every message covers only the time since the
        // previous one.
        if (mStreamId > 0) {
            if(RoomSongInstance.getInstance().isOpenRush){
                //开启了抢歌模式，只需要发自己的进度
                if(HiyaBase.isSelf(RoomSongInstance.getInstance().rushSongInfo?.member?.mid)) {
                    val rushSongInfo = RoomSongInstance.getInstance().rushSongInfo
                    val round = rushSongInfo?.round
                    val meVad = voiceModel.meVad
                    // The rush time adds the continuation offset; for example, position 12000 plus
                    // offset 3000 sends 15000.
                    val time = audioMixingCurrentPosition + (rushSongInfo?.continue_lrc_offset ?: 0L)
                    val msg = HashMap<String, Any?>().apply {
                        put("cmd", "setRushLrcTime");
                        put("lrcId", round);
                        put("time", time);
                        put("peerUid", HiyaBase.getMid());
                        put("vad", meVad);
                    }
                    val jsonObject = JSONObject(msg);
                    val instance = voiceModel.mtrtcCloud;
                    if(instance != null) {
                        // Sent as a reliable but unordered custom command on stream mStreamId.
                        instance.sendCustomCmdMsg(mStreamId, jsonObject.toString().toByteArray(), true, false)
                    }
                    for(show in getOnAudioMixingListeners()) {
                        show.updateDisplayLrc(
                            "setRushLrcTime",
                            round,
                            0,
                            time,
                            meVad
                        );
                    }
                    voiceModel.meVad = 0;
                    //单独更新当前歌曲歌词的进度
                    RoomSongInstance.getInstance().updateDisplayLrc(round,curPtsMS.toInt());
                }

            } else {
                //只有点歌人才会主动发送进度给所有人
                if (HiyaBase.isSelf(RoomSongInstance.getInstance().song?.mid)) {
                    val lrcId = getMusicJson()?.song?.song?.sid
                    // The song duration is stored in seconds and sent in milliseconds, so 240
                    // becomes 240000.
                    val duration = 1000 * (getMusicJson()?.song?.song?.duration ?: 0L)
                    val meVad = voiceModel.meVad
                    val msg = HashMap<String, Any?>().apply {
                        put("cmd", "setLrcTime");
                        put("lrcId", lrcId);
                        put("duration", duration);
                        put("time", audioMixingCurrentPosition);
                        put("peerUid", HiyaBase.getMid());
                        put("vad", meVad);
                    }

                    val jsonObject = JSONObject(msg);
                    val instance = voiceModel.mtrtcCloud;
                    if(instance != null) {
                        instance.sendCustomCmdMsg(mStreamId, jsonObject.toString().toByteArray(), true, false);
                    }
                    for(show in getOnAudioMixingListeners()) {
                        show.updateDisplayLrc(
                            "setLrcTime",
                            lrcId,
                            duration,
                            audioMixingCurrentPosition,
                            meVad
                        );
                    }
                    voiceModel.meVad = 0;
                    //单独更新当前歌曲歌词的进度
                    RoomSongInstance.getInstance().updateDisplayLrc(lrcId,curPtsMS.toInt());
                }
            }
        }
    }

    override fun onComplete(id: Int, errCode: Int) {
        // The song is stopped and ended only when playback was in state 1. Listeners always get
        // onMusicPlayEnd, even when the track was paused or already stopped.
        if(audioMixingState == 1) {
            stopAudioMixing()
            RoomSongInstance.getInstance().endSong();
        }
        for(show:OnAudioMixingListener in getOnAudioMixingListeners()) {
            show.onMusicPlayEnd();
        }
    }
}
