package com.global.live.ui.live

import com.global.base.HiyaBase
import com.global.base.json.live.PkSongInfoJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RushSongInfo
import com.global.base.json.song.SongSearchItemJson
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.RoomInit
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The KTV state of the joined room, taken from each room detail: the song being sung, the rush
 * round and the song PK. Tells its listeners when they change, and ends or pauses the user's own
 * song.
 */
class RoomSongInstance private constructor() {

    companion object {
        @JvmStatic
        val instance: RoomSongInstance by lazy { RoomSongInstance() }

        @JvmName("instanceOf")
        fun getInstance(): RoomSongInstance = instance
    }

    interface OnRoomSongListener {
        fun updateSongPk(pk_song_info: PkSongInfoJson?) {}

        fun startLoadingSong(song: SongSearchItemJson?) {}

        fun updateLiveBg() {}

        fun updateDisplayLrc(lrcId: Long?, positionMs: Int) {}

        fun meVoiceVolume(volume: Int) {}
    }

    private val listeners = CopyOnWriteArrayList<OnRoomSongListener>()

    /** The song being sung, null when none. */
    var song: SongSearchItemJson? = null
        private set

    /** The rush round, null when rush is off. */
    var rushSongInfo: RushSongInfo? = null
        private set

    var pkSongInfo: PkSongInfoJson? = null
        private set

    /** Whether the song PK's start sheet was shown. */
    var isKtvStartSheet = false

    val isOpenRush: Boolean
        get() = rushSongInfo != null

    @JvmName("openRush")
    fun isOpenRush(): Boolean = isOpenRush

    val isSonging: Boolean
        get() = song != null

    @JvmName("songing")
    fun isSonging(): Boolean = isSonging

    /** Whether the user sings the current song. */
    val isMeSonging: Boolean
        get() = song != null && HiyaBase.isSelf(song?.mid)

    fun registerOnSongListener(listener: OnRoomSongListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterOnSongListener(listener: OnRoomSongListener) {
        listeners.remove(listener)
    }

    /** Takes the KTV state of a new room detail; isHeartBeat as in BaseRoomInstance.update. */
    fun setData(detail: RoomDetailJson, isHeartBeat: Boolean) {
        val oldSong = song
        val newSong = detail.song
        val wasMine = isMeSonging
        song = newSong
        rushSongInfo = detail.rush_song_info
        if (pkSongInfo != detail.pk_song_info) {
            pkSongInfo = detail.pk_song_info
            listeners.forEach { it.updateSongPk(pkSongInfo) }
        }
        val changed = oldSong?.mid != newSong?.mid || oldSong?.song?.sid != newSong?.song?.sid
        if (!changed) return
        // The user's own song has ended or was replaced: its music stops.
        if (wasMine) LiveVoiceModel.instance.musicModel.stopAudioMixing()
        if (newSong != null) listeners.forEach { it.startLoadingSong(newSong) }
        listeners.forEach { it.updateLiveBg() }
    }

    /** A song message of the room: the new state comes with the room's detail. */
    fun onNewMsg(type: Int, data: String?, time: Long) {
        RoomInit.roomHeartManager?.refreshDetail()
    }

    /** Ends the user's own song; with notifyServer the room is told, and its detail reloaded. */
    fun endSong(notifyServer: Boolean = true) {
        if (!isMeSonging) return
        val sid = song?.song?.sid
        LiveVoiceModel.instance.musicModel.stopAudioMixing()
        if (notifyServer) {
            RoomHeartManager.instance.endSong(RoomInit.roomInstance?.frontActivity(), sid)
        }
    }

    fun pauseSong() {
        if (isMeSonging) LiveVoiceModel.instance.musicModel.pauseAudioMixing()
    }

    /** Drops the song, as the room is no KTV room any more; with notify the listeners hear of it. */
    fun deleteSong(notify: Boolean) {
        if (isMeSonging) LiveVoiceModel.instance.musicModel.stopAudioMixing()
        song = null
        rushSongInfo = null
        if (notify) listeners.forEach { it.updateLiveBg() }
    }

    fun updateDisplayLrc(lrcId: Long?, positionMs: Int) {
        listeners.forEach { it.updateDisplayLrc(lrcId, positionMs) }
    }

    fun meVoiceVolume(volume: Int) {
        listeners.forEach { it.meVoiceVolume(volume) }
    }

    fun exit() {
        song = null
        rushSongInfo = null
        pkSongInfo = null
        isKtvStartSheet = false
    }
}
