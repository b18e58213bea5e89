/*
 * Runs a one-on-one live room screen on top of BaseLiveRoomActivity and hands nearly all display
 * work to the LiveContentViewOneVOne under R.id.live_content. initView moves that view below the
 * status bar and registers three listeners on shared singletons: the voice model, room changes and
 * new messages; onDestroy removes the same three. Room messages, audio mixing state and volume
 * stats go to the content view. A successful channel join calls joinSuccess, which sets the
 * microphone from the user's own mic record. A finish event for this room closes the screen once.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.agora.MusicModel
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.net.LiveConnection
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.utils.LiveAction
import com.global.live.ui.live.view.LiveContentViewOneVOne

class LiveOneVOneActivity : BaseLiveRoomActivity(), LiveConnection.OnNewMsgListener {

    companion object {
        /**
         * @param from 来源
         */
        @JvmStatic
        fun open(context: Context, from: String = "", type: Int = 0) {
            val intent = Intent(context, LiveOneVOneActivity::class.java)
            intent.putExtra("from", from)
            // The type argument is stored under the "ext" key, not under a key named after it.
            intent.putExtra("ext", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_one_v_one
    }

    override fun initView() {
        super.initView()
        // Below Lollipop the margin stays 0, so the content starts at the top of the window.
        val statusHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) StatusBarHeightUtil.getStatusBarHeight(this) else 0
        val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
        val layoutParams = setting_content_main.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusHeight
        // The voice, room-changed and message listeners are removed again in onDestroy.
        LiveVoiceModel.getInstance().registerOnLiveVoiceModelListener(onLiveVoiceModelListener)
        RoomInstance.getInstance().registerOnChangedListener(onRoomChangedListener)
        RoomInstance.getInstance().registerOnNewMsgListener(this)
    }

    override fun initLive() {
        super.initLive()
        val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
        setting_content_main.setEnableClick(true)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays
        // while the room is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The mic state is read 2000 ms later on RoomHeartManager's handler, not right away;
        // nothing happens if getMic() returns null by then.
        RoomHeartManager.getInstance().mHandler.postDelayed(Runnable {
            val instance = RoomInstance.getInstance()
            val person: MicJson? = instance.getMic()
            person?.also {
                LiveVoiceModel.getInstance().doSwitchToBroadcaster(true)
                // Recording is on only when close_status is exactly 0, e.g. close_status 1 or 2
                // gives false.
                LiveVoiceModel.getInstance().adjustRecordVolume(it.close_status == 0)
            }
        }, 2000)
    }

    override fun setRoomData(roomDetailJson: RoomDetailJson) {
        val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
        setting_content_main.setRoomData(roomDetailJson)
    }

    /**
     * Messages that arrive in the MsgJson form are ignored on this screen.
     */
    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {}

    override fun onNewMsg(type: Int, data: String?, time: Long) {
        // A message without a payload is dropped before any type is checked.
        if (data == null) return
        when (type) {
            // Only the listed action types reach the content view; every other type is silently
            // ignored.
            LiveAction.ACTION_MIC_SUCCESS, LiveAction.ACTION_MIC_OFF, LiveAction.ACTION_VOICE_CHANGE, LiveAction.ACTION_EMOJI, LiveAction.ACTION_BULLET, LiveAction.ACTION_FORBID, LiveAction.ACTION_MIC_FAILED, LiveAction.ACTION_GIFT, LiveAction.ACTION_GIFT_ALL, LiveAction.ACTION_GAME_TOUZI, LiveAction.ACTION_GAME_SHUZI, LiveAction.ACTION_SYSTEM_MSG -> {
                val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
                setting_content_main.onMsg(type, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
        // The content view is torn down before the listeners that feed it are removed.
        setting_content_main.destroy()
        LiveVoiceModel.getInstance().unregisterOnLiveVoiceModelListener(onLiveVoiceModelListener)
        RoomInstance.getInstance().unregisterOnChangedListener(onRoomChangedListener)
        RoomInstance.getInstance().unregisterOnNewMsgListener(this)
    }

    override fun onRetry() {}
    override fun onFailure() {}
    override fun isNeedLec(): View {
        val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
        return setting_content_main
    }

    fun joinSuccess() {
        val meMicJson = RoomInstance.getInstance().meMicJson
        if (meMicJson != null) {
            // The test here is != 1, while initLive uses == 0, so close_status 2 turns recording
            // on here but off in initLive.
            LiveVoiceModel.getInstance().adjustRecordVolume(meMicJson.close_status != 1)
            // Audio is muted only when the close came from the anchor and close_status is 1; in
            // every other case, including a self-close, the publish volume is restored.
            if (TextUtils.equals("anchor", meMicJson.close_source) && meMicJson.close_status == 1) {
                LiveVoiceModel.getInstance().musicModel.tryMuteAudio()
            } else {
                LiveVoiceModel.getInstance().musicModel.tryRestorePublishVolume()
            }
        }
    }

    private val onRoomChangedListener: BaseRoomInstance.OnRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun updateDetail(newsDetailJson: RoomDetailJson) {}
        override fun onFinish(room_id: Long, videoLeave: VideoLeaveJson?, videoRoomInfo: RoomJson?) {
            // isExit makes repeated finish events act once, and events for another room id are
            // ignored.
            if (!isExit && room_id == roomId) {
                finish()
                isExit = true
            }
        }
    }

    private  val onLiveVoiceModelListener: LiveVoiceModel.OnLiveVoiceModelListener = object : LiveVoiceModel.OnLiveVoiceModelListener() {
        override fun onJoinChannelSuccess() {
            joinSuccess()
        }

        override fun updateudioMixingState(audioMixingState: Int) {
            val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
            setting_content_main.updateudioMixingState(audioMixingState)
        }

        override fun stat(mids: MutableList<Long>?) {
            val setting_content_main: LiveContentViewOneVOne = findViewById(R.id.live_content)
            setting_content_main.onVolumeChanged(mids)
        }
    }

    override fun isARouteEnable(): Boolean {
        return true
    }
}
