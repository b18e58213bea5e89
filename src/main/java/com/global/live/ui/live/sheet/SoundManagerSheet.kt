/*
 * A bottom sheet that lets the current user control their own microphone, room sound playback,
 * voice effect and noise reduction in a live room. The constructor reads the user's mic
 * close_status and the room mute flag from RoomInstance and draws each row, and onClick sends each
 * row's tap to its own handler. While the sheet is attached, a room listener keeps close_status in
 * step with voice open and close events for the current user. Noise reduction is redrawn on attach
 * and after a successful server update. The companion functions need no sheet instance for sound
 * toggling, and the noise reduction one only needs a sheet to bind the request to.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.EmptyJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.BaseRoomHeartManager
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.RatioImageView
import com.solvevio.common.base.BaseApplication

/**
 * 语音控制弹窗
 */
class SoundManagerSheet(activity: Activity) : BaseBottomSheet(activity), View.OnClickListener {

    companion object {

        /** 切换语音开关 */
        fun toggleRoomSound() {
            // state is read before updateRoomMute runs, as the negation of the current flag, and
            // the event reports it. For example, an unmuted room (false) gives state true and
            // event_type "video_sound_mute".
            val state = !RoomInstance.instance.isRoomMute
            RoomInstance.instance.updateRoomMute()
            // The analytics event is sent only in video rooms, and only when isFangzhu() is false.
            if (RoomInstance.instance.isVideoRoom && !RoomInstance.instance.isFangzhu()) {
                liveEvent("video_live", "sound_toggle", hashMapOf(
                        "page_name" to "video_live_room",
                        "event_type" to if (state) "video_sound_mute" else "video_sound_unmute",
                ))
            }
        }

        /**
         * Sends the opposite of the current noise reduction flag to the server. Enabled (close
         * true) sends status 0, disabled sends 1. The trigger view stays disabled while the
         * request runs, which blocks repeated taps. The local flag, room_init_info and onChanged
         * are updated only in the success callback.
         */
        fun changeNoiseReduction(sheet: BaseBottomSheet, trigger: View, onChanged: () -> Unit) {
            val instance = LiveVoiceModel.instance
            val close = instance.isNoiseReductionEnabled
            val status = if (close) 0 else 1
            // The server takes the room kind as 1 for a video room, otherwise 0.
            val videoRoom = if (RoomInstance.instance.isVideoRoom) 1 else 0
            trigger.isEnabled = false
            liveEvent("click", "reducenoise_setting", hashMapOf(
                "mid" to HiyaBase.getUserId,
                "status" to if (close) "to_close" else "to_open",
            ))
            RoomApi().updateUserMicNoiseReductionStatus(videoRoom, status)
                    .mainThread()
                    .compose(sheet.bindUntilEvent<EmptyJson>())
                    .doOnUnsubscribe {
                        // This runs when the subscription ends, so the trigger is enabled again on
                        // success as well as on failure.
                        trigger.isEnabled = true
                    }
                    .progressSubscribe({
                        // status maps back to a boolean here: 1 becomes true and 0 becomes false.
                        // room_init_info is written only when it is non-null.
                        instance.isNoiseReductionEnabled = status != 0
                        RoomInstance.instance.room_init_info?.mic_noise_reduction_status = status
                        onChanged()
                        ToastUtil.showLENGTH_SHORT_CENTER(
                                BaseApplication.__getApplication().getString(
                                        if (status != 0)
                                            com.global.resource.R.string.voice_room_mic_noise_reduction_on
                                        else
                                            com.global.resource.R.string.voice_room_mic_noise_reduction_off))
                    }, sheet.mActivity)

        }
    }

    /**
     * Assigned in init, registered in onAttachedToWindow and removed in onDetachedFromWindow, so
     * it only gets events while the sheet is on screen.
     */
    private var onRoomChangedListener: BaseRoomInstance.OnRoomChangedListener
    /**
     * 1 means the user's mic is closed and 0 means it is open, as the listener's onVoiceClose and
     * onVoiceOpen set it. It stays 0 when the user has no mic entry.
     */
    var close_status = 0

    init {
        findViewById<LinearLayout>(R.id.ll_open_the_microphone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sound_enable).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_mutation).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_noise_reduction).setOnClickListener(this)
        // A null mid is looked up as -1L, which normally finds no mic and leaves close_status at
        // 0.
        close_status = RoomInstance.instance.getMic(HiyaBase.getMid() ?: -1L)?.close_status ?: 0
        setMicroPhone()
        setVoiceOff(RoomInstance.instance.isRoomMute)
        setMutation()
        // Only events for the current user change close_status and redraw the mic row.
        // updateDetail is ignored.
        onRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
            override fun onVoiceOpen(mid: Long) {
                if (HiyaBase.isSelf(mid)) {
                    close_status = 0
                    setMicroPhone()
                }
            }

            override fun onVoiceClose(mid: Long) {
                if (HiyaBase.isSelf(mid)) {
                    close_status = 1
                    setMicroPhone()
                }
            }

            override fun updateDetail(newsDetailJson: RoomDetailJson) {

            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_sound_manager_layout
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view by identity with the row looked up by id.
        if (v === findViewById<View>(R.id.ll_open_the_microphone)) {
            // isSelected is set in setMicroPhone to whether the user holds a mic. Without one, the
            // tap only shows a toast.
            if (findViewById<LinearLayout>(R.id.ll_open_the_microphone).isSelected) {
                microPhoneChange()
            } else {
                ToastUtil.showLENGTH_SHORT_CENTER(com.global.resource.R.string.You_need_mic)
            }
        } else if (v === findViewById<View>(R.id.ll_sound_enable)) {
            toggleRoomSound()
        } else if (v === findViewById<View>(R.id.ll_mutation)) {
            mutationChange()
        } else if (v === findViewById<View>(R.id.ll_noise_reduction)) {
            changeNoiseReduction()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setNoiseReduction()
        RoomInstance.instance.registerOnChangedListener(onRoomChangedListener)
    }

    override fun onDetachedFromWindow() {
        RoomInstance.instance.unregisterOnChangedListener(onRoomChangedListener)
        super.onDetachedFromWindow()
    }


    /**
     * Asks the heart manager for the opposite mic state: close_status 1 (closed) sends 0,
     * otherwise 1. It returns early when the user has no mic index (-1). The callback reads
     * close_status at the time it runs.
     */
    private fun microPhoneChange() {
        val mid = HiyaBase.getMid() ?: -1L
        val index = RoomInstance.instance.getMicIndex(mid)
        if (index == -1) {
            return
        }
        val closeVolumeMap = hashMapOf<String, Any>()
        closeVolumeMap["reason"] = 0
        (RoomHeartManager.instance as BaseRoomHeartManager)
                .roomChangeVoice(mid, "self", index,
                        if (close_status == 1) 0 else 1, mActivity)
                {
                    if (close_status == 1) {
                        RoomInstance.instance.isnitiativeClosedVolume = true;
                    }
                }
        // btn records the requested direction, "on" when the mic was closed. The event is logged
        // right after the request is issued, not after its result.
        closeVolumeMap["btn"] = if (close_status == 1) "on" else "off"
        liveEvent(context, "live_click", "room_mic", closeVolumeMap)
    }

    /**
     * The row is selected only when the user is in a mic. Off the mic, only the icon changes and
     * the text is left as it was. A "show" event with type 1 or 0 is logged on every call,
     * including each voice open or close event for the user.
     */
    private fun setMicroPhone() {
        val hasRight = RoomInstance.instance.isInMic(HiyaBase.getMid())
        findViewById<LinearLayout>(R.id.ll_open_the_microphone).isSelected = hasRight
        if (hasRight) {
            if (close_status == 1) {
                findViewById<ImageView>(R.id.iv_open_microphone).setImageResource(com.global.resource.R.drawable.ic_live_sound_open_microphone_0)
                findViewById<TextView>(R.id.tv_microphone).text = context.getString(com.global.resource.R.string.Room_Mic_ON)
            } else {
                findViewById<ImageView>(R.id.iv_open_microphone).setImageResource(com.global.resource.R.drawable.ic_live_sound_open_microphone_1)
                findViewById<TextView>(R.id.tv_microphone).text = context.getString(com.global.resource.R.string.Room_Mic_OFF)
            }
        } else {
            findViewById<ImageView>(R.id.iv_open_microphone).setImageResource(com.global.resource.R.drawable.ic_live_sound_open_microphone_un_enable)
        }
        val map = hashMapOf<String, Any>()
        map["type"] = if (hasRight) 1 else 0
        liveEvent(context, "show", "soundsettings", map)
    }

    /**
     * The mutation icon is always the same drawable. Only the iv_select mark shows whether
     * curWhineEffect is non-zero.
     */
    private fun setMutation() {
        val hasMutation = LiveVoiceModel.instance.curWhineEffect != 0
        findViewById<ImageView>(R.id.iv_mutation).setImageResource(com.global.resource.R.drawable.ic_live_sound_mutation_1)
        if (hasMutation) {
            findViewById<RatioImageView>(R.id.iv_select).visibility = View.VISIBLE
        } else {
            findViewById<RatioImageView>(R.id.iv_select).visibility = View.GONE
        }
    }

    /**
     * Opens LiveWhineSheet in place of this one. context must be an Activity, or the cast throws.
     */
    private fun mutationChange() {
        liveEvent("click", "chat_voice", hashMapOf<String, Any>())
        LiveWhineSheet(context as Activity).showOption()
        dismiss()
    }

    /**
     * Public, so callers can redraw the sound row from a mute flag. toggleRoomSound does not call
     * it.
     */
    fun setVoiceOff(isRoomMute: Boolean) {
        if (!isRoomMute) {
            findViewById<TextView>(R.id.tv_sound).text =
                    context.getString(com.global.resource.R.string.Room_Sound_ON)
            findViewById<ImageView>(R.id.iv_sound_enable).setImageResource(com.global.resource.R.drawable.ic_live_sound_sound_enable_1)

        } else {
            findViewById<TextView>(R.id.tv_sound).text =
                    context.getString(com.global.resource.R.string.Room_Sound_OFF)
            findViewById<ImageView>(R.id.iv_sound_enable).setImageResource(com.global.resource.R.drawable.ic_live_sound_sound_enable_0)
        }
    }

    /**
     * Passes this sheet and its noise reduction row to the companion function, then redraws the
     * row once the server call succeeds.
     */
    private fun changeNoiseReduction() {
        changeNoiseReduction(this, findViewById<LinearLayout>(R.id.ll_noise_reduction)) {
            setNoiseReduction()
        }
    }

    private fun setNoiseReduction() {
        val instance = LiveVoiceModel.instance
        // When noise reduction is unsupported, the row is hidden and the method returns before
        // setting the switch icon.
        if (!instance.isNoiseReductionSupported) {
            findViewById<LinearLayout>(R.id.ll_noise_reduction).visibility = View.GONE
            return
        } else {
            findViewById<LinearLayout>(R.id.ll_noise_reduction).visibility = View.VISIBLE
        }

        if (instance.isNoiseReductionEnabled) {
            findViewById<ImageView>(R.id.iv_noise_reduction_switch)
                .setImageResource(com.global.resource.R.drawable.ic_live_noise_reduction_on)

        } else {
            findViewById<ImageView>(R.id.iv_noise_reduction_switch)
                .setImageResource(com.global.resource.R.drawable.ic_live_noise_reduction_off)
        }
    }
}
