package com.global.live.ui.live.sheet.livemusic2.views.playing

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager

/**
 * The "playing" page of the music sheet. It holds the room's one LiveMusicPlayingPageView, which
 * LiveMusic2Manager keeps while the room is open, so the player survives closing the sheet.
 */
class LiveMusicPlayingPageViewContainer(context: Context) : FrameLayout(context) {

    val liveMusicPlayingPageView: LiveMusicPlayingPageView? =
        LiveMusic2Manager.getLiveMusicPlayingPageView(context)
            ?: LiveMusicPlayingPageView(context).also { LiveMusic2Manager.setLiveMusicPlayingPageView(it) }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(liveMusicPlayingPageView)
    }
}
