package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import com.global.live.ui.live.RoomInstance

/**
 * The content of a game room (LiveGameActivity): the room content, and when the room switches to
 * another game (game tag) the user bar shows the new game and its red dot.
 */
class LiveGameContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LiveContentView(context, attrs) {

    fun updateGameTag(newTag: String, oldTag: String) {
        if (newTag == oldTag) return
        live_user_view?.updateRoomType(RoomInstance.getInstance().roomDetailJson)
        updateGameRoomRed()
    }
}
