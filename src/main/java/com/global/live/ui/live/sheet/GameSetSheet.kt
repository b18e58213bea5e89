/*
 * Both switches show sound on as checked; setVoiceOff copies the current RoomInstance state into
 * them, and the listeners write back only for changes the user makes by touch.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.widget.CompoundButton
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.AppSwitch
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The game room's sound settings (the rush room has RushSoundSetSheet): the room's voices, and
 * the game's own sound (RoomInstance.isGreedMute, which the game page reads through
 * getMvInfoGameSoundState).
 */
class GameSetSheet(activity: Activity) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_rush_sound_set

    init {
        setVoiceOff()
        findViewById<AppSwitch>(R.id.switch_speak).setOnCheckedChangeListener { buttonView: CompoundButton?, _: Boolean ->
            if (buttonView?.isPressed != true) return@setOnCheckedChangeListener
            // The switch is re-read from RoomInstance in the callback, so it ends up matching the
            // real mute state.
            RoomInstance.getInstance().updateRoomMute { setVoiceOff() }
        }
        findViewById<AppSwitch>(R.id.switch_setting_bgm).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (buttonView?.isPressed != true) return@setOnCheckedChangeListener
            // Stored inverted: checked means the game sound plays, so isGreedMute becomes false.
            RoomInstance.getInstance().isGreedMute = !isChecked
        }
    }

    private fun setVoiceOff() {
        findViewById<AppSwitch>(R.id.switch_speak).isChecked = !RoomInstance.getInstance().isRoomMute
        findViewById<AppSwitch>(R.id.switch_setting_bgm).isChecked = !RoomInstance.getInstance().isGreedMute
    }
}
