/*
 * Bottom sheet with two switches that show and change the shared RoomInstance mute flags, where a
 * switch that is on means not muted. The speak switch asks RoomInstance to update room mute and
 * resyncs the switches in the callback. The music switch writes isGreedMute directly. Each tap is
 * logged as sound_settings, with type 1 or 2.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.global.base.utils.FastClickUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.AppSwitch
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class RushSoundSetSheet(activity: Activity) : BaseBottomSheet(activity),
    View.OnClickListener {

    override fun getLayoutResId(): Int? {
        return com.global.live.room.R.layout.sheet_rush_sound_set
    }

    override fun onClick(v: View) {
        if (FastClickUtils.isFastClick()) {
            return
        }

    }

    init {
        // The switches are synced before any listener is attached, so this first write of
        // isChecked cannot trigger a mute change.
        setVoiceOff()
        findViewById<AppSwitch>(R.id.switch_speak).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!buttonView!!.isPressed) {
                return@setOnCheckedChangeListener
            }
            RoomInstance.getInstance().updateRoomMute {
                // The switches are refreshed from the resulting isRoomMute, not from the tapped
                // state.
                setVoiceOff()
            }
            val map = HashMap<String, Any>()
            map["status"] = if (isChecked) 1 else 0
            map["type"] = 1
            liveEvent("click", "sound_settings", map)
        }
        findViewById<AppSwitch>(R.id.switch_setting_bgm).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!buttonView!!.isPressed) {
                return@setOnCheckedChangeListener
            }
            RoomInstance.getInstance().isGreedMute = !isChecked
            val map = HashMap<String, Any>()
            map["status"] = if (isChecked) 1 else 0
            map["type"] = 2
            liveEvent("click", "sound_settings", map)
        }
    }

    /**
     * For example, if isRoomMute is true, switch_speak is turned off.
     */
    fun setVoiceOff() {
        findViewById<AppSwitch>(R.id.switch_speak).isChecked =
            !RoomInstance.getInstance().isRoomMute
        findViewById<AppSwitch>(R.id.switch_setting_bgm).isChecked =
            !RoomInstance.getInstance().isGreedMute
    }
}
