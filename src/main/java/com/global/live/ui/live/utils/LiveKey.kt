/*
 * Groups string constants under the music comments; one of them is a file name ending in .dat.
 */
package com.global.live.ui.live.utils

object LiveKey {

    // 音乐样式
    val KEY_PLAY_MODE = "key_play_mode"
    val KEY_HAS_ERFAN = "key_has_erfan"

    // 音乐数据
    val KEY_LIVE_MUSIC_DATA = "live_music.dat"

}
