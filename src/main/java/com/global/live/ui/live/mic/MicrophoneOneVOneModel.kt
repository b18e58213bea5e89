/*
 * Binds two fixed seats to their views and sends room events to them: the host seat at position
 * 1000 and the boss seat at position 2000. initView must run first, because every other method
 * reads the lateinit views it sets. Incoming messages are parsed and matched to a seat, either by
 * position or by user id through RoomInstance. The seat's MicJson is then changed and refreshed
 * with updateData or setData. Any other position maps to no seat, so those events are dropped.
 */
package com.global.live.ui.live.mic

import android.view.View
import com.global.live.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.net.json.EmojiMsgJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.net.json.OnMicShowRelationJson
import com.global.base.json.live.RoomMic
import com.global.live.utils.UIUtils
import com.solvevio.json.JSON
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers

class MicrophoneOneVOneModel {
    private lateinit var microphoneHost: MicrophoneOneVOneView
    private lateinit var microphoneBoss: MicrophoneOneVOneView
    var microphoneWidthHost = 0
    var microphoneWidthBoss = 0
    val host: MicrophoneOneVOneView
        get() = microphoneHost
    val hostAvatar: View
        get() = microphoneHost.findViewById(R.id.rl_avatar)
    val bossAvatar: View
        get() = microphoneBoss.findViewById(R.id.rl_avatar)
    val boss: MicrophoneOneVOneView
        get() = microphoneBoss

    fun initView(microphone_host: MicrophoneOneVOneView, microphone_boss: MicrophoneOneVOneView) {
        microphoneHost = microphone_host
        microphoneBoss = microphone_boss
        // Both seats start as empty placeholders with on_call -1, which is the same value that
        // clearing a seat writes later.
        microphone_host.data = MicJson(1000).apply {
            on_call = -1
        }
        microphone_boss.data = MicJson(2000).apply {
            on_call = -1
        }
        // Integer math scales 118 of a 375-wide design to the screen, so a 1080 screen gives
        // 1080*118/375 = 339.
        microphoneWidthHost = UIUtils.getScreenWidth() * 118 / 375
        microphone_host.layoutParams.width = microphoneWidthHost
        // A 1080 screen gives 259, but this width is only stored and not applied to the boss
        // view's layout here.
        microphoneWidthBoss = (UIUtils.getScreenWidth() * 0.24f).toInt()
    }

    fun getMicrophone(uid: Long): BaseMicrophoneView? {
        val pos = RoomInstance.getInstance().getMicIndex(uid)
        return getMicrophonePos(pos)
    }

    fun getMicrophonePos(pos: Int): BaseMicrophoneView? {
        return when (pos) {
            1000 -> host
            2000 -> boss
            else -> null
        }
    }

    fun onVolumeChanged(uids: List<Long>?) {
        if (uids == null) return
        // The animation is posted to the Android main thread, because it touches views.
        AndroidSchedulers.mainThread().createWorker().schedule {
            uids.forEach {
                getMicrophone(it)?.startAnim()
            }
        }
    }

    fun onEmoji(data: String) {
        val emojiParam = JSON.parseObject(data,EmojiMsgJson::class.java)
        // Nothing happens if the member id is missing or no seat holds that uid, and a missing url
        // becomes an empty string.
        emojiParam.member?.id?.let{
            getMicrophone(it)
        }?.apply {
            addEmoji(emojiParam.url?:"")
        }
    }

    fun voiceChange(data: String) {
        val json = JSONObject(data)
        // Keys that are missing read as -1, so a message without pos changes no seat.
        val pos = json.optInt("pos", -1)
        val status = json.optInt("close_status", -1)
        if (pos == 1000) {
            host.micJson?.close_status = status
            host.updateData()
        } else if (pos == 2000) {
            boss.micJson?.close_status = status
            boss.updateData()
        }

    }

    fun setMicData(micRoomInfo: RoomMic?) {
        // If the room info or anchor_mic is null, the current host data is cleared in place rather
        // than replaced.
        micRoomInfo?.anchor_mic?.apply {
            host.data = this
        } ?: host.apply {
            data?.member = null
            data?.on_call = -1
            data?.mic_relation = null
            updateData()
        }
        micRoomInfo?.boss_mic?.apply {
            boss.data = this
        } ?: boss.apply {
            data?.member = null
            data?.mic_relation = null
            data?.on_call = -1
            updateData()
        }
    }

    fun offMic(data: String) {
        // Clearing uses -1 for both on_call and close_status, which matches the empty state set in
        // initView.
        getMicrophonePos(JSON.parseObject(data,MsgJson::class.java).pos)?.also {
            it.micJson?.on_call = -1
            it.micJson?.close_status = -1
            it.micJson?.member = null
            it.micJson?.mic_relation = null
            it.updateData()
        }
    }

    fun updateMic(type: Int, data: String) {
        val json = JSON.parseObject(data, MsgJson::class.java)
        // A new MicJson replaces the seat's data, with both status fields set to 0 instead of the
        // -1 used for a cleared seat.
        val micJson = MicJson(json.pos)
        micJson.member = json.member
        micJson.close_status = 0
        micJson.on_call = 0
        micJson.mic_relation = null
        getMicrophonePos(json.pos)?.setData(micJson)
    }

    fun onBullet(msgJson: MsgJson) {
        msgJson.member?.id?.let {
            getMicrophone(it)?.apply {
                showMsg(msgJson.msg?:"")
            }
        }
    }
}
