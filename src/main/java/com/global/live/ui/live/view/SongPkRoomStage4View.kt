package com.global.live.ui.live.view

import android.content.Context

/** Stage 4 of a song PK: the pair's round is over and both final scores show. */
class SongPkRoomStage4View(context: Context) : SongPkRoomStageView(context) {
    override val middleText: String get() = ":"
}
