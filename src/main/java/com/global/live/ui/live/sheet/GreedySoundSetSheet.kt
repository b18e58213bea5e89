/*
 * Bottom sheet with two switches for sound settings. The speak switch reflects the room mute
 * state, and the bgm switch reflects isGreedMute on RoomInstance. In both, checked means not
 * muted. setVoiceOff pushes that state into both switches. Each listener ignores changes not made
 * by a press, so the programmatic updates in setVoiceOff do not trigger another mute call or log.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import com.global.base.utils.FastClickUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.AppSwitch
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class GreedySoundSetSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {

    init {
        setVoiceOff()
        findViewById<AppSwitch>(R.id.switch_speak).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // The new checked state is not passed; the callback re-reads the mute state into both
            // switches.
            RoomInstance.getInstance().updateRoomMute {
                setVoiceOff()
            }
            val map = HashMap<String,Any>()
            // Logged under "sound_settings"; type 1 is the speak switch and type 2 is the bgm
            // switch.
            map["status"] =  if (isChecked) 1 else 0
            map["type"] = 1
            liveEvent("click", "sound_settings", map)
        }
        findViewById<AppSwitch>(R.id.switch_setting_bgm).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // Checked switch means sound on, so the mute flag is its inverse.
            RoomInstance.getInstance().isGreedMute = !isChecked
            val map = HashMap<String,Any>()
            map["status"] =  if (isChecked) 1 else 0
            map["type"] = 2
            liveEvent("click", "sound_settings", map)
        }
    }
    override fun onClick(v: View) {
        FastClickUtils.isFastClick()
    }

    fun setVoiceOff(){
        findViewById<AppSwitch>(R.id.switch_speak).isChecked = !RoomInstance.getInstance().isRoomMute()
        findViewById<AppSwitch>(R.id.switch_setting_bgm).isChecked = !RoomInstance.getInstance().isGreedMute
    }
    override fun getLayoutResId(): Int {
        return R.layout.sheet_greedy_sound_set
    }
}
