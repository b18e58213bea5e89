package com.global.live.ui.live.event

import com.global.live.ui.live.music.MusicJson

/**
 * 点击直播点歌
 */
class ClickLiveMusicEvent constructor(var isSelect: Boolean, val musicJson: MusicJson?)
