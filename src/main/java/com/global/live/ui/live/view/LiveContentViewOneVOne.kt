package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.room.R
import com.global.live.ui.live.mic.MicrophoneOneVOneModel
import com.global.live.ui.live.utils.LiveAction
import com.global.live.utils.moshi.MoshiUtils
import com.solvevio.json.JSON

/**
 * The content of a one-on-one room: the top bar and the two seats (host and guest), kept by
 * MicrophoneOneVOneModel. Touches reach it only once setEnableClick(true) has run.
 */
class LiveContentViewOneVOne @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val model = MicrophoneOneVOneModel()
    private var isEnableClick = false

    init {
        inflate(context, R.layout.layout_live_content_one_v_one, this)
        model.initView(findViewById(R.id.microphone_host), findViewById(R.id.microphone_boss))
    }

    fun setEnableClick(enable: Boolean) {
        isEnableClick = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !isEnableClick || super.onInterceptTouchEvent(ev)
    }

    fun setRoomData(roomDetailJson: RoomDetailJson?) {
        findViewById<LiveUserViewOneVOne>(R.id.live_user_view_one_v_one).setData(roomDetailJson)
        model.setMicData(roomDetailJson?.mic_room_info)
    }

    /** The seat messages change the two seats; a chat line shows over its sender's seat. */
    fun onMsg(type: Int, data: String) {
        when (type) {
            LiveAction.ACTION_MIC_SUCCESS -> model.updateMic(type, data)
            LiveAction.ACTION_MIC_OFF -> model.offMic(data)
            LiveAction.ACTION_VOICE_CHANGE -> model.voiceChange(data)
            LiveAction.ACTION_EMOJI -> model.onEmoji(data)
            LiveAction.ACTION_BULLET -> MoshiUtils.parseAsync(data, MsgJson::class.java) { model.onBullet(it) }
            LiveAction.ACTION_GAME_TOUZI, LiveAction.ACTION_GAME_SHUZI -> {
                val json = JSON.parseObject(data, MsgJson::class.java)
                json.member?.id?.let { model.getMicrophone(it) }?.showTouzi(json)
            }
        }
    }

    fun onVolumeChanged(mids: MutableList<Long>?) {
        model.onVolumeChanged(mids)
    }

    /** The one-on-one room plays no music of its own, so the mixing state changes nothing here. */
    fun updateudioMixingState(audioMixingState: Int) {}

    fun destroy() {
        removeAllViews()
    }
}
