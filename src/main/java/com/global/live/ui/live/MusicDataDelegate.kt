package com.global.live.ui.live

import com.global.live.background.AppInstances
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.utils.LiveKey
import com.solvevio.common.base.BaseApplication
import com.solvevio.json.JSON
import java.io.File

/**
 * Keeps the room music player's settings and local music list on the device.
 */
class MusicDataDelegate {

    /** The play mode the user picked; 2 plays the list in random order. */
    fun keyPlayMode(): Int = AppInstances.getCommonPreference().getInt(LiveKey.KEY_PLAY_MODE, 0)

    /** Saves the local music list, so it is there on the next start. */
    fun saveToMusicList(list: List<MusicJson>) {
        File(BaseApplication.getAppContext().filesDir, LiveKey.KEY_LIVE_MUSIC_DATA)
            .writeText(JSON.toJSONString(list))
    }
}
