package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.global.base.json.live.RoomDetailJson
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.GameMicrophoneParentView

/**
 * The content of a game room (LiveGameActivity): the room content with the game room's seats
 * (GameMicrophoneParentView), and when the room switches to another game (game tag) the user bar
 * shows the new game and its red dot.
 */
class LiveGameContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LiveContentView(context, attrs) {

    override fun setRoomData(roomDetailJson: RoomDetailJson?) {
        super.setRoomData(roomDetailJson)
        if (microphone !is GameMicrophoneParentView) {
            val container = findViewById<FrameLayout>(R.id.fl_microphone)
            container.removeAllViews()
            microphone = GameMicrophoneParentView(context)
            container.addView(microphone)
            setMicData(roomDetailJson?.mic_room_info)
        }
    }

    fun updateGameTag(newTag: String, oldTag: String) {
        if (newTag == oldTag) return
        live_user_view?.updateRoomType(RoomInstance.getInstance().roomDetailJson)
        updateGameRoomRed()
    }
}
