/*
 * Base for voice models: forwards own-volume reports to the current room instance and song ending
 * to the song singleton, and reports noise reduction as unsupported by default.
 */
package com.global.live.ui.live.agora

import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.base.RoomInit

abstract class BaseLiveVoiceModel : LiveVoiceModelImp {
    var onLiveVoiceListener: OnLiveVoiceListener? = null
    var isLocalAudioMuted: Boolean = true
    var meVad: Int = 0
    abstract val musicModel: MusicModel
    fun meVoiceVolume(volume: Int) {
        // Does nothing when no room instance exists.
        RoomInit.roomInstance?.meVoiceVolume(volume)
    }

    fun endSong() {
        RoomSongInstance.instance.endSong()
    }

    override fun isNoiseReductionSupported(): Boolean = false

    override fun isNoiseReductionEnabled(): Boolean = false

    /**
     * Empty by default, matching the unsupported reports above.
     */
    override fun setNoiseReductionEnabled(enabled: Boolean) {
    }
}
