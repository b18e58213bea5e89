package com.global.live.ui.live.sheet.livemusic2.bean

import com.global.base.json.live.MusicPlayListJson

/**
 * 播放列表的ViewPager2 数据Bean
 */
data class LiveMusicVP2Data(
    val title: String,
    val type: Int,
    val playList: MusicPlayListJson?
)
