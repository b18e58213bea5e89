/*
 * Holds the state of the room the user is in and drives its lifecycle. join opens the socket room,
 * the voice channel and the heartbeat; update and updateInfoMsg fold full and partial server data
 * into roomDetailJson; liveQuit and exit tear it all down again. The seat lookups (getMic,
 * getMicIndex, getMicPos, isInMic) all read roomDetailJson.mic_room_info, and meMicJson caches the
 * user's own seat after each refresh so that adjustRecordVolume, voiceBroadcaster and
 * voiceAudience can keep the audio role in step with it. updateError and connectionError count
 * failures and reschedule themselves on the heart manager's handler until a threshold forces the
 * microphone closed. Changes reach the UI through OnRoomChangedListener, and dialogs raised while
 * no activity is in front wait in backstageDialogs.
 */
package com.global.live.ui.live.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.global.base.HiyaBase
import com.global.base.RoomEventInstance
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.BossSeatInfoJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.base.utils.DateUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.ToastUtil
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.net.LiveConnection
import com.global.live.process.GameHandler
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.json.ShieldMuteJson
import com.global.live.ui.live.base.json.YlmJson
import com.global.live.ui.live.event.GameScoreEnterEvent
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import com.global.live.ui.webview.data.JSgameUserArrayInfo
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.resource.R
import com.solvevio.common.base.BaseApplication
import com.xl.basic.coreutils.log.XLLog

import io.agora.rtc2.IRtcEngineEventHandler

import java.util.concurrent.CopyOnWriteArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Also acts as the socket's message listener once join has run. selfId, isSelf, application and
 * frontActivity only return defaults here, so every lookup that defaults to selfId() depends on an
 * override to mean the current user.
 */
open class BaseRoomInstance : LiveConnection.OnNewMsgListener {
    /**
     * Receives every toast and dialog request raised from socket messages; each call site checks
     * it for null and does nothing when it is unset.
     */
    var onShowToastDialogListener: ToastDialogUtils.OnShowToastDialogListener? = null

    /**
     * 房间内数据
     */
    var roomDetailJson: RoomDetailJson? = null
        set(value) {
            // Posts GameScoreEnterEvent on every assignment whose detail carries
            // game_score_config, including each accepted update, so subscribers can receive the
            // same has_banner flag many times. Assigning null, as clear() does, posts nothing.
            field = value

            //更新数据得到夺宝积分配置信息，发送事件
            val scoreData = roomDetailJson?.game_score_config
            if (scoreData != null) EventBus.getDefault().post(
                GameScoreEnterEvent(
                    scoreData.has_banner == true
                )
            )
        }

    /**
     * Buffers raw room-entry payloads until isInitHistory turns true; initHistory then replays the
     * buffer and empties it.
     */
    val initHistoryMsg by lazy { ArrayList<String>() }

    var isDetectYlmMic = false
    var updateTime: Long = 0L
    var source = ""

    var mFrom: String = ""

    /**
     * Compose state, so composables that read it recompose when setData or update records a new
     * game_tag; a null tag is stored as an empty string.
     */
    var gameTag by mutableStateOf("")

    /**
     * A set, so registering the same listener twice has no effect; within this class only
     * initHistory reads it, when replaying buffered entries.
     */
    val onNewMsgListener = HashSet<LiveConnection.OnNewMsgListener>()
    /**
     * Copy-on-write, so a listener can register or unregister from inside a callback while the
     * loops in this class are iterating the list.
     */
    val roomChangedListener = CopyOnWriteArrayList<OnRoomChangedListener>()

    open fun application(): Application? {
        return null
    }

    /**
     * Returns null here. The message handlers use a null result to queue a dialog in
     * backstageDialogs instead of showing it.
     */
    open fun frontActivity(): Activity? {
        return null
    }

    var isGroupRoom = false
    var isInit = false
    var isShowActivity = false

    fun registerOnNewMsgListener(l: LiveConnection.OnNewMsgListener) {
        onNewMsgListener.add(l)
    }

    fun unregisterOnNewMsgListener(l: LiveConnection.OnNewMsgListener) {
        onNewMsgListener.remove(l)
    }

    fun registerOnChangedListener(l: OnRoomChangedListener) {
        roomChangedListener.add(l)
    }

    fun unregisterOnChangedListener(l: OnRoomChangedListener) {
        roomChangedListener.remove(l)
    }

    /**
     * Open so that a subclass can supply the room another way; the roomJson property and
     * liveQuit's video branch go through this method rather than the field.
     */
    open fun getRoomJson(): RoomJson? {
        return roomDetailJson?.room_info
    }

    fun getRoomId(): Long? {
        return roomDetailJson?.room_info?.room_id
    }

    fun getRoomMode(): Long? {
        return roomDetailJson?.room_info?.mode_id
    }

    fun getBossSeat(): BossSeatInfoJson? {
        return roomDetailJson?.template_room_info?.vip_mic_info
    }

    /**
     * Set by join and cleared by whichever liveQuit branch runs; onNewMsg, kickOutRoom,
     * voiceBroadcaster, adjustRecordVolume and isMusicPes all check it.
     */
    var isJoin = false

    // Property and call forms of the same members, as the room's callers use both.
    @JvmName("isJoinOf") fun isJoin(): Boolean = isJoin
    @JvmName("isShowActivityOf") fun isShowActivity(): Boolean = isShowActivity
    @JvmName("roomDetailJsonOf") fun getRoomDetailJson(): RoomDetailJson? = roomDetailJson
    @get:JvmName("roomJsonValue") val roomJson: RoomJson? get() = getRoomJson()
    @get:JvmName("roomIdValue") val roomId: Long? get() = getRoomId()
    @get:JvmName("bossSeatValue") val bossSeat: BossSeatInfoJson? get() = getBossSeat()
    @get:JvmName("typeValue") val type: Int? get() = getType()
    @get:JvmName("isGameRoomValue") val isGameRoom: Boolean get() = isGameRoom()
    @get:JvmName("isRushRoomValue") val isRushRoom: Boolean get() = isRushRoom()
    @get:JvmName("isSingRoomValue") val isSingRoom: Boolean get() = isSingRoom()
    @get:JvmName("isPartyRoomValue") val isPartyRoom: Boolean get() = isPartyRoom()
    @get:JvmName("hostValue") val host: MicJson? get() = getHost()
    @get:JvmName("bossValue") val boss: MicJson? get() = getBoss()
    @get:JvmName("roleValue") val role: Int get() = getRole()
    @get:JvmName("micsValue") val mics: List<MicJson> get() = getMics()
    @get:JvmName("isBroadcasterValue") val isBroadcaster: Boolean? get() = isBroadcaster()
    @get:JvmName("isMusicPesValue") val isMusicPes: Boolean get() = isMusicPes()
    @get:JvmName("isRoomMuteValue") val isRoomMute: Boolean get() = isRoomMute()
    @get:JvmName("isGameScoreEnableValue") val isGameScoreEnable: Boolean get() = isGameScoreEnable()
    /**
     * Only a change from false to true replays the buffered history. Setting it to true again, or
     * to false, has no other effect, and liveQuit resets it so the next room replays its own
     * buffer.
     */
    var isInitHistory = false
        set(value) {
            if (!field && value) {
                initHistory()
            }
            field = value
        }
    /**
     * Passes errorCount 0, so a scheduled recheck looks at the elapsed time again without adding
     * to netErrorCount. Being a single lazy instance lets removeCallbacks cancel exactly this
     * runnable.
     */
    val updateErrorRunnable by lazy {
        Runnable {
            updateError(0)
        }
    }
    var connectionErrorCount = 0
    /**
     * Same pattern as updateErrorRunnable: a recheck that adds nothing to connectionErrorCount,
     * kept as one instance so it can be cancelled.
     */
    val connectionErrorRunnable by lazy {
        Runnable {
            connectionError(0)
        }
    }
    /**
     * A value of zero means no failure window is open; clearNetError resets these values, together
     * with connectionErrorCount, once an update is accepted.
     */
    var connectionErrorTime: Long = 0
    var netErrorTime: Long = 0
    var netErrorCount: Long = 0
    /**
     * Ignores a detail without room_info and keeps the previous roomDetailJson. Unlike update, it
     * does no room-id check and notifies no listener; it only caches the user's own seat and
     * aligns the audio state with it.
     */
    open fun setData(newsDetailJson: RoomDetailJson) {
        val roomInfo = newsDetailJson.room_info
        if (roomInfo != null) {
            roomDetailJson = newsDetailJson
            //是不是开麦
            meMicJson = getMic(selfId())
            if (meMicJson != null) {
                //上麦状态，并且在推流，有声音就开始开启音量，没声音就关闭音量
                adjustRecordVolume(meMicJson?.close_status == 0)
                // The music model is muted only when the seat is closed (close_status 1) and
                // isOpenMusic refuses the current room type; in every other case the publish
                // volume is restored.
                if (meMicJson?.isOpenMusic(
                        RoomInit.roomInstance?.roomDetailJson?.room_info?.type
                    ) == false && meMicJson?.close_status == 1
                ) {
                    //没办法播放音乐，静音
                    LiveVoiceModel.getInstance().musicModel
                        .tryMuteAudio() //临时停止音量。。当开始推流时候，恢复音量
                } else {
                    LiveVoiceModel.getInstance().musicModel
                        .tryRestorePublishVolume()
                }
            } else {
                //没上麦，就取消掉
                voiceAudience()
            }
            // 记录游戏tag
            if (isGameRoom()) {
                // Only game rooms record gameTag; other room types leave the last value untouched.
                gameTag = roomInfo.game_tag ?: ""
            }
        }
    }

    /**
     * @param newsDetailJson 详情
     * @param isHeartBeat    是否拉流
     */
    open fun update(newsDetailJson: RoomDetailJson?, isHeartBeat: Boolean, isEnterRoom: Boolean = false) {
        // Applies a fresh room detail from the heartbeat or a refresh. A rejected detail counts as
        // one failure through updateError(1). A switch into or out of the game type reopens the
        // matching screen and leaves this room. Otherwise the detail is stored, the user's seat is
        // recomputed and, on a heartbeat, listeners receive updateDetail.
        val newRoomInfo = newsDetailJson?.room_info
        XLLog.d("TAG_TEST", "update--${newsDetailJson?.room_info?.room_id}--${getRoomId()}")
        // A detail for another room id, for example a late response that arrives after a room
        // switch, is treated as a failed update rather than applied.
        if (newsDetailJson == null ||
            newRoomInfo == null ||
            newRoomInfo.room_id != getRoomId()
        ) {
            updateError(1)
            return
        }
        XLLog.d("TAG_TEST", "roomDetailJson--${roomDetailJson?.room_info?.type}--${newRoomInfo.type}")
        // A move from another type into TYPE_GAME reopens the room through OpenRoomUtils with the
        // new detail, then leaves this instance. Passing isNotQuit true makes liveQuit notify
        // listeners without a server quit, and the socket is released after exit().
        if (roomDetailJson != null
            && newRoomInfo.type == RoomInstance.TYPE_GAME
            && roomDetailJson?.room_info?.type != RoomInstance.TYPE_GAME
        ) {
            XLLog.d("TAG_TEST", "update-Delay-${frontActivity()}")
            frontActivity()?.let { OpenRoomUtils.inRoom(it, mFrom, null, newRoomInfo.room_id, newsDetailJson) }
            liveQuit(getRoomId(), true, true)
            exit()
            LiveConnection.instance.release()
            return
        }
        //从1000类型房间切到其他类型时，重新打开对应的房间页
        if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_GAME &&
            newRoomInfo.type != RoomInstance.TYPE_GAME &&
            frontActivity() != null) {
            // This switch away from the game type happens only while an activity is in front; with
            // none, control falls through and the new detail is applied in place.
            GameHandler.openMainRoom(mFrom, newsDetailJson)
            // House types open through HiyaBase.openDressRoom. Every other type starts
            // LiveRoomActivity in a new task and passes mExt along when the front screen is a
            // LiveGameActivity.
            if (newRoomInfo.type == RoomInstance.TYPE_HOUSE || newRoomInfo.type == RoomInstance.TYPE_HOUSE_OLD) {
                val from = frontActivity()
                from?.let { HiyaBase.openDressRoom(it,mFrom,(it as? LiveGameActivity)?.mExt,isJoin,true) }
            }else{
                val intent = Intent(frontActivity(), LiveRoomActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("from",mFrom)
                    if (frontActivity() is LiveGameActivity){
                        putExtra("ext",(frontActivity()!! as LiveGameActivity).mExt)
                    }
                }
                frontActivity()?.startActivity(intent)
            }
            liveQuit(getRoomId(), true, true)
            exit()
            return
        }
        // Reached only for an accepted detail, so a valid response closes any open failure window
        // and cancels pending error rechecks.
        clearNetError()
        updateTime = System.currentTimeMillis()

        // Entering the sing type from another type stops any mixing and resets the mixing and
        // recording volumes to 100; staying in the sing type leaves them as they are.
        if (roomDetailJson?.room_info?.type != RoomInstance.TYPE_SING && newRoomInfo.type == RoomInstance.TYPE_SING) {
            LiveVoiceModel.getInstance().musicModel.stopAudioMixing()
            LiveVoiceModel.getInstance().musicModel.setMixingVolume(100)
            LiveVoiceModel.getInstance()
                .adjustRecordingSignalVolume(100)
        }
        // Compared before roomDetailJson is replaced below; doing it after the assignment would
        // compare the new tag with itself.
        if (isGameRoom() && roomDetailJson?.room_info?.game_tag != newRoomInfo.game_tag) {
            // 房间切换了游戏
            gameTag = newRoomInfo.game_tag ?: ""
        }
        roomDetailJson = newsDetailJson
        // syncProgress is true only while the stored type is TYPE_SING.
        LiveVoiceModel.getInstance().musicModel.syncProgress =
            roomDetailJson?.room_info?.type == RoomInstance.TYPE_SING
        meMicJson = getMic(selfId())
        LiveVoiceModel.getInstance().musicModel.syncProgress =
            roomDetailJson?.room_info?.type == RoomInstance.TYPE_SING
        if (isEnterRoom) {
            // Re-enters the socket room, using 0 when no room id is stored.
            LiveConnection.instance.enterRoom(getRoomId() ?: 0L, 1, "live_home")
        }
        // Recomputes meMicJson and, on a heartbeat, aligns the audio with it; with isHeartBeat
        // false it goes to updateError(1) instead.
        updateMic(isHeartBeat)

        //如果自己没有上麦，取消推流，并且关闭录音
        if (isHeartBeat) {
            if (meMicJson != null) {
                // isRank is cleared whenever the user's own seat is found during a heartbeat.
                isRank = false

                //上麦状态，并且在推流，有声音就开始开启音量，没声音就关闭音量
                adjustRecordVolume(meMicJson?.close_status == 0)
                if (meMicJson?.isOpenMusic(
                        RoomInit.roomInstance?.roomDetailJson?.room_info?.type
                    ) == false && meMicJson?.close_status == 1
                ) {
                    //没办法播放音乐，静音
                    LiveVoiceModel.getInstance().musicModel.tryMuteAudio() //临时停止音量。。当开始推流时候，恢复音量
                } else {
                    LiveVoiceModel.getInstance().musicModel.tryRestorePublishVolume()
                }
            } else {
                //没上麦，就取消掉
                voiceAudience()
            }
            // Listeners receive the detail only on heartbeat updates; roomDetailJson holds the
            // non-null detail that was just assigned.
            for (listener in roomChangedListener) {
                listener!!.updateDetail(roomDetailJson!!)
            }
        }
        // Game rooms do not keep audio mixing running: any nonzero audioMixingState is stopped
        // after each accepted update.
        if (isGameRoom() && LiveVoiceModel.getInstance().musicModel
                .audioMixingState != 0
        ) {
            LiveVoiceModel.getInstance().musicModel.stopAudioMixing()
        }
    }


    /**
     * With isHeartBeat true, re-reads the user's seat and applies the same record-volume,
     * music-mute and mixing rules as update. With false, the seat is still refreshed, but the call
     * counts as one failed update.
     */
    open fun updateMic(isHeartBeat: Boolean = true) {
        meMicJson = getMic(selfId())
        if (isHeartBeat) {
            if (meMicJson != null) {
                isRank = false
                //上麦状态，并且在推流，有声音就开始开启音量，没声音就关闭音量
                adjustRecordVolume(meMicJson?.close_status == 0)
                if (meMicJson?.isOpenMusic(
                        RoomInit.roomInstance?.roomDetailJson?.room_info?.type
                    ) == false && meMicJson?.close_status == 1
                ) {
                    //没办法播放音乐，静音
                    LiveVoiceModel.getInstance().musicModel.tryMuteAudio() //临时停止音量。。当开始推流时候，恢复音量
                } else {
                    LiveVoiceModel.getInstance().musicModel.tryRestorePublishVolume()
                }
            } else {
                //没上麦，就取消掉
                voiceAudience()
            }
            if (isGameRoom() && LiveVoiceModel.getInstance().musicModel
                    .audioMixingState != 0
            ) {
                LiveVoiceModel.getInstance().musicModel.stopAudioMixing()
            }
        } else {
            updateError(1)
        }
    }

    /**
     * A no-op hook for subclasses that takes a payload and a type; nothing in this class calls it.
     */
    open fun updateMic(data: String, type: Int) {}


    /**
     * Fires changeMic only when both the old and the new seat have a member and their pos values
     * differ, for example a move from pos 3 to pos 5. Taking a first seat, leaving, or clear()
     * setting null fires nothing.
     */
    var meMicJson: MicJson? = null
        set(value) {
            if (value != null && value.member != null && field != null && field?.member != null) {
                if (field!!.pos != value.pos) {
                    //我更换了麦位
                    for (listener in roomChangedListener) {
                        listener!!.changeMic(field!!, value)
                    }
                }
            }
            field = value
        }
    /**
     * Non-null while shieldRoomMute is in effect. It holds the audio state captured at that moment
     * so resetshieldRoomMute can restore it, and adjustRecordVolume and voiceBroadcaster write to
     * it instead of the engine in the meantime.
     */
    var shieldMute: ShieldMuteJson? = null

    /**
     * Applies a partial room update. Each code present in type_list copies one group of fields
     * into the existing roomDetailJson, and listeners then receive the raw message. A missing or
     * empty list, code 0, or a type change under code 7 falls back to a full refreshDetail.
     */
    open fun updateInfoMsg(infoMsg: RoomInfoMsgJson) {
        val list = infoMsg.type_list
        if (list != null && list.isNotEmpty()) {
            // Code 8 is handled before code 7, so pk_song_info is copied even when code 7 then
            // returns early because the type changed.
            if (list.contains(8)) {
                if (roomDetailJson != null) {
                    roomDetailJson?.pk_song_info = infoMsg.pk_song_info
                }
            }
            if (list.contains(7)) {
                // Returns before codes 6 to 0 and before listeners are notified, so nothing else
                // from this message is applied.
                if (roomDetailJson?.room_info?.type != infoMsg.room_type) {
                    //房间类型变了，重新拉取详情
                    RoomInit.roomHeartManager?.refreshDetail()
                    return
                }
            }
            if (list.contains(6)) {
                if (roomDetailJson != null) {
                    roomDetailJson?.room_info?.apply {
                        bg_cover_info = infoMsg.bg_cover_info
                    }
                }
            }
            if (list.contains(5)) {
                if (roomDetailJson != null) {
                    roomDetailJson?.room_info?.apply {
                        // A missing income is stored as 0.
                        income = infoMsg.income ?: 0L
                    }
                }
            }
            if (list.contains(4)) {
                if (roomDetailJson != null) {
                    roomDetailJson?.anchor_announcements = infoMsg.anchor_announcements
                }
            }
            if (list.contains(3)) {
                if (roomDetailJson != null) {
                    roomDetailJson?.room_info?.apply {
                        member_cnt = infoMsg.member_cnt
                    }
                }
            }
            if (list.contains(2)) {
                if (roomDetailJson != null) {
                    // Code 2 copies both online_members and avatar_list.
                    roomDetailJson?.online_members = infoMsg.online_members
                }
                if (roomDetailJson != null) {
                    roomDetailJson?.avatar_list = infoMsg.avatar_list
                }
            }
            if (list.contains(1)) {
                // The seat data is replaced only when the message carries one, but updateMic(true)
                // runs either way, so meMicJson and the audio role follow whatever seats are
                // stored.
                if (infoMsg.mic_room_info != null && roomDetailJson != null) {
                    roomDetailJson?.mic_room_info = infoMsg.mic_room_info!!

                }
                updateMic(true)
            }
            if (list.contains(0)) {
                RoomInit.roomHeartManager?.refreshDetail()
            }
            for (listener in roomChangedListener) {
                listener!!.updateInfoMsg(infoMsg)
            }
        } else {
            //没有类型列表时重新拉取详情
            RoomInit.roomHeartManager?.refreshDetail()
        }
    }

    /**
     * Counts failed updates and decides whether to force the microphone closed; it does nothing
     * for video rooms. Each call first cancels a pending recheck, then either calls
     * onCompulsoryVoiceClose(1) or posts updateErrorRunnable to run again when the time limit
     * would be reached.
     */
    open fun updateError(errorCount: Int) {
        RoomInit.roomHeartManager?.mHandler?.removeCallbacks(updateErrorRunnable)
        if (!RoomInstance.getInstance().isVideoRoom()) {
            if (netErrorTime <= 0) {
                // The window start is moved back 15 000 ms for each error beyond the first:
                // errorCount 1 starts it now, and errorCount 3 starts it 30 000 ms ago.
                netErrorTime = System.currentTimeMillis() - (errorCount - 1) * 15 * 1000L
            }
            netErrorCount += errorCount
            XLLog.e(
                "updateError",
                "errorCount:$errorCount netErrorCount:$netErrorCount${"  netErrorTime:$netErrorTime"}${"  netErrorCount:$netErrorCount"}"
            )
            // Without a close_mic_policy the defaults apply: enabled, 10 failures, 60 s. A policy
            // whose auto_close_enabled is anything other than 1 disables the check, and a null
            // counter or duration keeps its default.
            var enable = true
            var errorCountValue = 10
            var errorTimeValue = 60L
            if (LiveConfig.liveConfig.close_mic_policy != null) {
                enable = LiveConfig.liveConfig.close_mic_policy?.auto_close_enabled == 1
                if (LiveConfig.liveConfig.close_mic_policy?.req_failed_counter != null) {
                    errorCountValue = LiveConfig.liveConfig.close_mic_policy?.req_failed_counter ?: 0
                }
                if (LiveConfig.liveConfig.close_mic_policy?.req_failed_duration != null) {
                    errorTimeValue = LiveConfig.liveConfig.close_mic_policy?.req_failed_duration ?: 0L
                }
            }

            // A counter of 0 from the policy also disables the check.
            if (enable && errorCountValue > 0) {
                val currentTimeMillis = System.currentTimeMillis()
                val currTimeValue = currentTimeMillis - netErrorTime

                // With the defaults, 10 or more failures after more than 60 000 ms close the
                // microphone, and once more than 90 000 ms have passed it closes whatever the
                // count.
                if ((netErrorCount >= errorCountValue && currTimeValue > errorTimeValue * 1000L)
                    || (currTimeValue > errorTimeValue * 1000L * 1.5)
                ) {
                    onCompulsoryVoiceClose(1)
                } else {
                    var errorTimeTemp = errorTimeValue * 1000L
                    // Within the last 5 000 ms of the window, the recheck waits
                    // RECONNECTION_DELAY_MILLS (10 000 when there is no manager); otherwise it
                    // waits out the rest of the window, so 20 000 ms elapsed out of 60 000 waits
                    // 40 000.
                    if (currTimeValue > errorTimeTemp - 5000) {
                        errorTimeTemp =
                            RoomInit.roomHeartManager?.RECONNECTION_DELAY_MILLS ?: 10000L
                    } else {
                        errorTimeTemp -= currTimeValue
                    }
                    RoomInit.roomHeartManager?.mHandler?.postDelayed(updateErrorRunnable, errorTimeTemp)
                }
            }
        }
    }

    /**
     * Empty means no room_info is held; exit() uses this to decide whether the socket room has to
     * be left.
     */
    open fun isEmpty(): Boolean {
        return roomDetailJson?.room_info == null
    }

    /**
     * Socket entry point: a null payload becomes an empty string, and isUpdateInfo is always true
     * on this path.
     */
    override fun onNewMsg(type: Int, data: String?, time: Long) {
        onNewMsg(type, data ?: "", time, true)
    }

    /**
     * Dispatches room-level socket actions, all ignored until join has set isJoin. Close, stop and
     * kick actions leave the room at once and show their dialog after a delay, or queue it when no
     * activity is in front. Toast actions parse the payload through MoshiUtils.parseAsync.
     * isUpdateInfo is not read here.
     */
    open fun onNewMsg(
        type: Int,
        data: String,
        time: Long,
        isUpdateInfo: Boolean
    ) {
        if (isJoin) {
            // A video room close goes through liveQuit's video branch, which runs exit() only
            // after the server answers for the same video session.
            if (type == LiveAction.ACTION_VIDEO_ROOM_CLOSE) {
                liveQuit(getRoomId(), isVideoEnded = true)
                return
            }
            if (type == LiveAction.ACTION_ROOM_CLOSE) {
                // When isFangzhu() is true, a room close is ignored.
                if (!isFangzhu()) {
                    // Read before exit(), which clears isShowActivity.
                    val delay = if (isShowActivity) RoomInit.roomHeartManager?.DELAY_MILLS ?: 400L else 0L
                    liveQuit(getRoomId())
                    exit()
                    // Posted after exit(), which clears backstageDialogs, so a dialog queued by
                    // this runnable is kept; the delay is 0 when no room screen was showing.
                    RoomInit.roomHeartManager?.mHandler?.postDelayed(
                        {
                            if (type == LiveAction.ACTION_ROOM_CLOSE) {
                                if (frontActivity() != null) {
                                    if (onShowToastDialogListener != null) {
                                        onShowToastDialogListener!!.roomClose(frontActivity())
                                    }
                                } else {
                                    val dialogJson = JSONObject()
                                    dialogJson.put("type", type)
                                    backstageDialogs.add(dialogJson)
                                }
                            }
                        },
                        delay
                    )
                }
            } else if (type == LiveAction.ACTION_ANCHOR_STOP) {
                // JSONObject throws JSONException on a malformed payload, which leaves this method
                // before liveQuit runs; a missing content becomes an empty string.
                val `object` = JSONObject(data)
                val content = `object`.optString("content", "")
                val delay = if (isShowActivity) RoomInit.roomHeartManager?.DELAY_MILLS ?: 400L else 0L
                liveQuit(getRoomId())
                exit()
                RoomInit.roomHeartManager?.mHandler?.postDelayed(
                    {
                        if (frontActivity() != null) {
                            if (onShowToastDialogListener != null) {
                                onShowToastDialogListener!!.anchorConetent(frontActivity(), content)
                            }
                        } else {
                            val dialogJson = JSONObject()
                            dialogJson.put("type", type)
                            dialogJson.put("content", content)
                            backstageDialogs.add(dialogJson)
                        }
                    },
                    delay
                )
            } else if (type == LiveAction.ACTION_SYSTEM_TOAST) {
                // Parsed asynchronously. The text comes from Language2Util.getStrByLanguage over
                // msg_map and msg, with an empty string when that returns null.
                MoshiUtils.parseAsync(
                    data,
                    MsgJson::class.java
                ) { entity ->
                    if (onShowToastDialogListener != null) {
                        onShowToastDialogListener!!.showToast(
                            Language2Util.getStrByLanguage(entity.msg_map, entity.msg) ?: ""
                        )
                    }
                }
            } else if (type == LiveAction.ACTION_VOICE_OFF) {
                // Only a closure whose source is anchor shows the toast and mutes music outside
                // sing rooms. Any source still closes the user's own voice and applies an embedded
                // room_info_msg.
                MoshiUtils.parseAsync(data, MsgJson::class.java) { msgJson ->
                    if (msgJson.source == "anchor") {
                        if (onShowToastDialogListener != null) {
                            onShowToastDialogListener!!.showToast(ToastDialogUtils.TOAST_VOICE_OFF_BY_ANCHOR)
                        }
                        if (RoomInstance.getInstance().getType() != RoomInstance.TYPE_SING) {
                            LiveVoiceModel.getInstance().musicModel
                                .tryMuteAudio()
                        }
                    }
                    onVoiceClose(selfId())
                    msgJson.room_info_msg?.let {
                        updateInfoMsg(it)
                    }
                }
            } else if (type == LiveAction.ACTION_ANCHOR_INIVITE_MIC) {
                // Invitations are shown only while a room screen is showing; otherwise they are
                // dropped, not queued.
                if (isShowActivity && onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.anchorIniviteMic(frontActivity(), data)
                }
            } else if (type == LiveAction.对方无响应消息) {
                MoshiUtils.parseAsync(
                    data,
                    MsgJson::class.java
                ) { msgJson ->
                    if (onShowToastDialogListener != null) {
                        onShowToastDialogListener!!.showToast(
                            Language2Util.getStrByLanguage(
                                msgJson.msg_map,
                                msgJson.msg
                            ) ?: ""
                        )
                    }
                }
            } else if (type == LiveAction.直播间警告主播消息) {
                // Unlike the close and stop actions, this neither leaves the room nor waits: the
                // dialog shows at once or is queued.
                val `object` = JSONObject(data)
                val content = `object`.optString("content", "")
                if (frontActivity() == null) {
                    val dialogJson = JSONObject()
                    dialogJson.put("type", type)
                    dialogJson.put("content", content)
                    backstageDialogs.add(dialogJson)
                } else {
                    if (onShowToastDialogListener != null) {
                        onShowToastDialogListener!!.anchorConetent(frontActivity(), content)
                    }
                }
            } else if (type == LiveAction.踢出直播间) {
                // The kick reason is read from msg and passed to kickOutRoom as the dialog
                // content.
                val `object` = JSONObject(data)
                val msg = `object`.optString("msg", "")
                kickOutRoom(type, msg)
            } else if (type == LiveAction.ACTION_INVITE_VOICE_ON) {
                if (isShowActivity && onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.onVoiceOpen(frontActivity(), data)
                }
            } else if (type == LiveAction.ACTION_MIC_OFFED) {
                if (onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.showToast(ToastDialogUtils.TOAST_MIC_OFFED)
                }
            } else if (type == LiveAction.ACTION_MIC_OFFED_V2) {
                if (onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.showToast(ToastDialogUtils.TOAST_MIC_OFFED_V2)
                }
            } else if (type == LiveAction.ACTION_ANCHOR_INVITE_MIC_V2) {
                if (isShowActivity && onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.anchorInviteMicV2(frontActivity(), data)
                }
            }
        }
    }

    /**
     * Replays the buffered entries on the heart manager's handler, delivering each one to every
     * message listener as ACTION_ROOM_IN with the current time, then empties the buffer. Without a
     * manager or handler nothing is posted and the buffer is kept.
     */
    fun initHistory() {
        RoomInit.roomHeartManager?.mHandler?.post {
            for (msg in initHistoryMsg) {
                for (l in onNewMsgListener) {
                    l.onNewMsg(
                        LiveAction.ACTION_ROOM_IN,
                        msg,
                        System.currentTimeMillis()
                    )
                }
            }
            initHistoryMsg.clear()
        }
    }

    /**
     * Wall-clock time of the last join that actually entered the socket room.
     */
    var joinRoomTime: Long = 0
    /**
     * Enters the socket room, makes this object the connection's message listener, joins voice
     * with the current seat and starts the heartbeat, but only when not already joined; later
     * calls just set isJoin and the event start time again. Sing rooms start with a mixing volume
     * of 100 and other rooms with 50; the recording volume is 100 in both.
     */
    open fun join(
        ext: JSONObject? = null,
        isExit: Boolean=false,
        sdk_type: Int?,
        isVideoRoom: Boolean = false
    ) {
        try {
            if (!isJoin) {
                joinRoomTime = System.currentTimeMillis()
                LiveConnection.instance.enterRoom(
                    roomDetailJson?.room_info?.room_id
                        ?: 0L,
                    1,
                    "live_home",
                    ext
                )
                LiveConnection.instance.onNewMsgListener = this
                joinVoice(isExit,sdk_type,isVideoRoom)
                RoomInit.roomHeartManager?.startHeart(true)
                if (getType() != RoomInstance.TYPE_SING) {
                    //进入房间的默认音乐值，
                    LiveVoiceModel.getInstance().musicModel.setMixingVolume(50)
                    LiveVoiceModel.getInstance()
                        .adjustRecordingSignalVolume(100)
                } else {
                    LiveVoiceModel.getInstance().musicModel.setMixingVolume(100)
                    LiveVoiceModel.getInstance()
                        .adjustRecordingSignalVolume(100)
                }
            }
            isJoin = true

            RoomEventInstance.instance.event_start_time = SystemClock.elapsedRealtime()
        } catch (e: Exception) {
        }
    }

    /**
     * Each entry is a JSONObject holding type and, for content dialogs, content;
     * showBackstageDialogs replays the entries and clears the list.
     */
    val backstageDialogs = ArrayList<JSONObject>()

    /**
     * Resets per-room state and leaves the socket, heartbeat, voice and view state. The
     * connection's listener is cleared before exitRoom so later socket messages no longer reach
     * onNewMsg. exitRoom has to run before clear(), because isEmpty reads roomDetailJson, which
     * clear() sets to null.
     */
    open fun exit() {
        RoomEventInstance.instance.exit()
        mFrom = ""
        isShowActivity = false
        isGroupRoom = false
        backstageDialogs.clear()
        onShowToastDialogListener?.clearDialog()
        isRank = false
        //1.结束房间回调
        LiveConnection.instance.onNewMsgListener = null
        if (!isEmpty()) {
            LiveConnection.instance.exitRoom()
        }
        RoomInit.roomHeartManager?.clear()
        LiveVoiceModel.getInstance().exitRoom()
        RoomViewInstance.getInstance().clear()
        clear()
    }

    /**
     * Drops room data and counters without touching any connection; setting roomDetailJson and
     * meMicJson to null fires neither the game-score event nor changeMic.
     */
    open fun clear() {
        emoji_fre = 0
        text_fre = 0
        lastSendTime = 0
        shieldMute = null
        roomDetailJson = null
        meMicJson = null
        clearNetError()
        ylmList.clear()
    }


    /**
     * Ends the failure window for both counters and cancels both pending recheck runnables, so no
     * delayed close can fire afterwards.
     */
    open fun clearNetError() {
        connectionErrorCount = 0
        connectionErrorTime = 0
        netErrorTime = 0
        netErrorCount = 0
        RoomInit.roomHeartManager?.mHandler?.removeCallbacks(updateErrorRunnable)
        RoomInit.roomHeartManager?.mHandler?.removeCallbacks(connectionErrorRunnable)
    }

    /**
     * Cleared by exit() and whenever the user's own seat is found during a heartbeat; nothing in
     * this class sets it to true.
     */
    var isRank = false

    /**
     * 退出房间
     *
     * @param room_id 房间ID
     */
    fun liveQuit(
        room_id: Long?,
        isNormal: Boolean = true,
        isNotQuit: Boolean = false,
        isVideoEnded: Boolean = false,
        onFinishQuit: (() -> Unit)? = null
    ) {
        // Video end path, skipped under isNotQuit. The quit goes through the heart manager, and
        // its callback resets the flags, notifies listeners and exits only if the stored room
        // still has the same video_session_id, so a callback that arrives after a switch to
        // another session does nothing. With no room stored, nothing happens at all.
        if (isVideoEnded && !isNotQuit) {
            val room = getRoomJson()
            if (room != null) {
                RoomInit.roomHeartManager?.liveQuit(
                    isNormal,
                    { json ->
                        run {
                            val currentRoom = getRoomJson()
                            if (currentRoom?.video_session_id == room.video_session_id) {
                                isJoin = false
                                isInit = false
                                isInitHistory = false
                                if (onFinishQuit != null) onFinishQuit()
                                onFinish(room_id, videoLeave = json, videoRoomInfo = room)
                                exit()
                            }
                        }
                    })
            }
        } else if (isGameRoom()) {
            // Game rooms reset their flags at once. With no id, or under isNotQuit, listeners
            // finish without a server quit; otherwise onFinish waits for the quit callback.
            isJoin = false
            isInit = false
            isInitHistory = false
            if (room_id == null || isNotQuit) {
                if (onFinishQuit != null) onFinishQuit()
                onFinish(room_id)
            } else {
                RoomInit.roomHeartManager?.liveQuit(
                    isNormal,
                    { _ ->
                        run {
                            if (onFinishQuit != null) onFinishQuit()
                            onFinish(room_id)
                        }
                    })
            }
        } else {
            // Other rooms: with a callback and without isNotQuit, onFinishQuit and onFinish wait
            // for the server quit; in every other case with an id, listeners finish first and the
            // server quit follows unless isNotQuit is set.
            isJoin = false
            isInit = false
            isInitHistory = false
            Log.e("liveQuit", "liveQuit")

            if (room_id == null) {
                if (onFinishQuit != null) onFinishQuit()
                onFinish(room_id)
            } else {
                if (onFinishQuit != null && !isNotQuit) {
                    RoomInit.roomHeartManager?.liveQuit(isNormal) { _ ->
                        run {
                            onFinishQuit()
                            onFinish(room_id)
                        }
                    }
                } else {
                    onFinish(room_id)
                    if (!isNotQuit)
                        RoomInit.roomHeartManager?.liveQuit(isNormal)
                }
            }
        }
    }

    /**
     * A null room id reaches listeners as 0.
     */
    fun onFinish(
        room_id: Long?,
        videoLeave: VideoLeaveJson? = null,
        videoRoomInfo: RoomJson? = null
    ) {
        for (listener: OnRoomChangedListener? in roomChangedListener) {
            listener!!.onFinish(room_id ?: 0, videoLeave = videoLeave, videoRoomInfo = videoRoomInfo)
        }
    }

    /**
     * Counts socket failures for non-video rooms and forces the microphone closed once the count
     * or the elapsed time reaches the limit. Without a policy the limit is 10 s; a policy without
     * after_disconnected gives 30 s.
     */
    open fun connectionError(errorCount: Int) {
        RoomInit.roomHeartManager?.mHandler?.removeCallbacks(connectionErrorRunnable)
        if (!RoomInstance.getInstance().isVideoRoom()) {
            connectionErrorCount += errorCount
            if (connectionErrorTime <= 0) {
                connectionErrorTime = System.currentTimeMillis()
            }
            var enable = true
            var errorTimeValue = 10L
            if (LiveConfig.liveConfig.close_mic_policy != null) {
                enable = LiveConfig.liveConfig.close_mic_policy?.auto_close_enabled == 1
                errorTimeValue = LiveConfig.liveConfig.close_mic_policy?.after_disconnected ?: 30L
            }
            if (enable && errorTimeValue > 0) {
                // Integer halving of the seconds sets the count limit: 30 gives 15 and 10 gives 5,
                // while 1 gives 0, which makes any call close at once.
                val errorCountValue = (errorTimeValue / 2).toInt()
                val currTimeValue = System.currentTimeMillis() - connectionErrorTime
                if (connectionErrorCount >= errorCountValue || currTimeValue >= errorTimeValue * 1000L) {
                    // Posted rather than called, so the close runs on the heart manager's handler.
                    RoomInit.roomHeartManager?.mHandler?.post {
                        onCompulsoryVoiceClose(2)
                    }
                } else {
                    // Rechecks when the window would run out; for example, 12 000 ms into a 30 s
                    // window waits 18 000 ms.
                    RoomInit.roomHeartManager?.mHandler?.postDelayed(
                        connectionErrorRunnable,
                        errorTimeValue * 1000L - currTimeValue
                    )
                    // At exactly half the count limit (7 of 15 for 30 s) a detail refresh is
                    // requested, but only while netErrorCount is 2 or lower.
                    if (connectionErrorCount == errorCountValue / 2 && netErrorCount <= 2) {
                        RoomInit.roomHeartManager?.refreshDetail { }
                    }
                }
            }
        }
    }

    /**
     * These three are reset by clear() and not otherwise read in this class.
     */
    var lastSendTime: Long = 0
    var text_fre = 0
    var emoji_fre = 0


    /**
     * Without an active join, a reconnect triggers nothing.
     */
    override fun onRetry() {
        //重连后刷新房间详情
        if (isJoin) {
            RoomInit.roomHeartManager?.refreshDetail()
        }
    }

    /**
     * Each socket failure adds one to connectionErrorCount.
     */
    override fun onFailure() {
        connectionError(1)
    }

    /**
     * Closes the user's voice locally after repeated failures; type 1 comes from updateError and
     * type 2 from connectionError. It logs live_ynm/close_mic, shows a network toast, marks the
     * seat closed with source anchor and notifies voiceChange. Type 2 also requests a detail
     * refresh.
     */
    open fun onCompulsoryVoiceClose(type: Int) {
        val enable: Boolean = if (LiveConfig.liveConfig.close_mic_policy == null) {
            true
        } else {
            LiveConfig.liveConfig.close_mic_policy?.auto_close_enabled == 1
        }
        if (!enable)return
        val roomInstance = RoomInit.roomInstance
        // Acts for a user on a seat that is open or was not closed by the anchor, or whenever the
        // engine is a broadcaster; a seat already closed by the anchor while not broadcasting is
        // left alone.
        if ((roomInstance != null && roomInstance.isInMic()
                    && (meMicJson?.close_status == 0 || meMicJson?.close_source != "anchor")
                    ) || LiveVoiceModel.getInstance().isBroadcaster
        ) {
            liveEvent(
                BaseApplication.getAppContext(),
                "live_ynm", "close_mic",
                hashMapOf<String, Any?>(
                    "type" to type,
                    "room_id" to getRoomId(),
                    "mid" to selfId()
                )
            )
            ToastUtil.showLENGTH_LONG_CENTER(R.string.Your_network_is_abnormal)
            //我自己就取消掉上麦,仅该处记录一下
            if (meMicJson != null) meMicJson?.close_status = 1
            // Recording anchor as the source makes a later call treat the seat as anchor-closed
            // and skip it unless the engine is still broadcasting.
            meMicJson?.close_source = "anchor"
            adjustRecordVolume(false)

            if (meMicJson != null) for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.voiceChange(
                meMicJson!!
            )
            if (type == 2) RoomInit.roomHeartManager?.refreshDetail { }
        }
    }


    /**
     * Null when no detail is held; otherwise room_info.type, which may itself be null.
     */
    fun getType(): Int? {
        return if (roomDetailJson == null) null else roomDetailJson?.room_info?.type
    }

    /**
     * Like the other isXRoom checks below, returns false whenever the detail or room_info is
     * missing.
     */
    fun isGameRoom(): Boolean {
        return roomDetailJson != null && roomDetailJson?.room_info != null && roomDetailJson?.room_info?.type == RoomInstance.TYPE_GAME
    }

    fun isRushRoom(): Boolean {
        return roomDetailJson != null && roomDetailJson?.room_info != null && roomDetailJson?.room_info?.type == RoomInstance.TYPE_RUSH
    }


    fun isSingRoom(): Boolean {
        return roomDetailJson != null && roomDetailJson?.room_info != null && roomDetailJson?.room_info?.type == RoomInstance.TYPE_SING
    }

    /**
     * The default argument is read from the current detail at call time; pass a type to test
     * another value.
     */
    fun isHouseRoom(type: Int?=roomDetailJson?.room_info?.type): Boolean {
        return type == RoomInstance.TYPE_HOUSE_OLD || type == RoomInstance.TYPE_HOUSE
    }

    fun isPartyRoom(): Boolean {
        return roomDetailJson != null && roomDetailJson?.room_info != null && roomDetailJson?.room_info?.type == RoomInstance.TYPE_PARTY
    }

    /**
     * 麦位的位置：1000 主播麦，2000 Boss麦，其余为普通麦
     */

    fun getHost(): MicJson? {
        // In sing rooms the host is the seat with pos 1 in mic_list, or null if there is none;
        // other types use anchor_mic.
        return if (getType() == RoomInstance.TYPE_SING) {
            //1001类型房间，取1号麦
            if (roomDetailJson?.mic_room_info != null && roomDetailJson?.mic_room_info?.mic_list != null) {
                val ylmJsons = roomDetailJson?.mic_room_info?.mic_list
                if (ylmJsons != null) {
                    for (j in ylmJsons) {
                        if (j.pos == 1) {
                            return j
                        }
                    }
                }
            }
            null
        } else {
            if (roomDetailJson?.mic_room_info == null) {
                null
            } else {
                roomDetailJson?.mic_room_info?.anchor_mic
            }
        }
    }


    fun getBoss(): MicJson? {
        return roomDetailJson?.mic_room_info?.boss_mic
    }

    /**
     * Positions 1000, 4000 and 4001 map to localized titles and give null without a front
     * activity; any other position is returned as its number, so 3 gives "3" and the default 0
     * gives "0".
     */
    open fun getMicTitle(pos: Int = 0): String? {
        when (pos) {
            1000 -> {
                return frontActivity()?.getString(R.string.Host)
            }

            4000 -> {
                return frontActivity()?.getString(R.string.Bridegroom)
            }

            4001 -> {
                return frontActivity()?.getString(R.string.Bride)
            }

            else -> return pos.toString()
        }
    }

    /**
     * Compares only against the member of the anchor seat; mid defaults to selfId().
     */
    open fun isHost(mid: Long = selfId()): Boolean {
        return (roomDetailJson?.mic_room_info != null &&
                roomDetailJson?.mic_room_info?.anchor_mic != null &&
                roomDetailJson?.mic_room_info?.anchor_mic?.member != null
                && mid == roomDetailJson?.mic_room_info?.anchor_mic?.member?.id) == true
    }

    /**
     * 是否是房主
     */
    open fun isFangzhu(mid: Long? = selfId()): Boolean {
        // Compares mid with the member id in room_info.
        return mid == roomDetailJson?.room_info?.member?.id
    }

    open fun fangzhuId(): Long? {
        return roomDetailJson?.room_info?.member?.id
    }

    open fun isBoss(mid: Long = selfId()): Boolean {
        return roomDetailJson?.mic_room_info?.boss_mic?.member != null
                && mid == roomDetailJson?.mic_room_info?.boss_mic?.member?.id
    }

    /**
     * 是否是管理员（包括房主）
     */
    open fun isManager(mid: Long? = selfId()): Boolean {
        // Returns true for isFangzhu first. Other users need a non-empty manage_mids list and,
        // outside video rooms, group_info.joined set to true before the membership test.
        if (isFangzhu(mid)) {
            return true
        }
        if (
            roomDetailJson?.room_info?.group_info == null ||
            roomDetailJson?.room_info?.group_info?.manage_mids == null ||
            (roomDetailJson?.room_info?.group_info?.manage_mids?.isEmpty() ?: true)
        ) return false
        if (!RoomInstance.getInstance().isVideoRoom()) {
            val roomGroupInfo = roomDetailJson?.room_info?.group_info ?: return false
            if (roomGroupInfo.joined != true) return false
        }
        val mids = roomDetailJson?.room_info?.group_info?.manage_mids
        return mids!!.contains(mid)
    }

    /**
     * 是否是管理员（不包括房主）
     */
    open fun isAdmin(mid: Long? = selfId()): Boolean {
        // Same checks as isManager except that isFangzhu gives false, so isManager(x) equals
        // isFangzhu(x) or isAdmin(x).
        if (isFangzhu(mid)) {
            return false
        }
        if (
            roomDetailJson?.room_info?.group_info == null ||
            roomDetailJson?.room_info?.group_info?.manage_mids == null ||
            (roomDetailJson?.room_info?.group_info?.manage_mids?.isEmpty() ?: true)
        ) return false
        if(!RoomInstance.getInstance().isVideoRoom()){
            val roomGroupInfo = roomDetailJson?.room_info?.group_info?: return false
            if (roomGroupInfo.joined != true) return false
        }
        val mids = roomDetailJson?.room_info?.group_info?.manage_mids
        return mids!!.contains(mid)
    }

    /**
     * Requires three things in turn: isFangzhu or isManager, a party, birthday or rush room, and a
     * game_score_config whose is_white_room is true; a missing config gives false.
     */
    open fun isGameScoreEnable(): Boolean {
        if (isFangzhu() || isManager()) {
            // 房主或管理员
            if (isGameScoreRoomTypeEnable(roomDetailJson?.room_info?.type)) {
                // 该类型房间可以展示夺宝
                if (roomDetailJson?.game_score_config != null) {
                    // 配置信息存在
                    return roomDetailJson?.game_score_config?.is_white_room == true
                }
            }
        }
        return false
    }

    open fun isGameScoreRoomTypeEnable(roomType: Int?): Boolean {
        return roomType == RoomInstance.TYPE_PARTY || roomType == RoomInstance.TYPE_BIRTHDAY || roomType == RoomInstance.TYPE_RUSH
    }

    /**
     * Reads RoomInstance.getInstance() rather than this object: 0 by default, 1 when isFangzhu, 2
     * when isAdmin, with the later test winning.
     */
    fun getRole(): Int{
        var role = 0
        if(RoomInstance.getInstance().isFangzhu()) role = 1
        if(RoomInstance.getInstance().isAdmin()) role = 2
        return role
    }

    /**
     * Computes the same role value as getRole inline and opens room_fun_point_record_track with
     * from, room_id and role in the ext payload; a null url from the config is passed through
     * unchanged.
     */
    open fun jumpToGameScoreRecordActivity(context: Context, from: String){
        val ext = JSONObject()
        ext.put("from", from)
        ext.put("room_id", getRoomId())
        var role = 0
        if(RoomInstance.getInstance().isFangzhu()) role = 1
        if(RoomInstance.getInstance().isAdmin()) role = 2
        ext.put("role", role)
        HiyaBase.openActivityByUrl(
            context,
            LiveConfig.liveConfig.web_url_config?.room_fun_point_record_track,
            null,null,ext
        )
    }

    /**
     * 是否有管理员权限
     */
    open fun isManagerPermission(mid: Long?): Boolean {
        // isFangzhu may always act. A manager may act on a non-null mid only if that user is not a
        // manager too; for example, a manager targeting the room's member gets false, because
        // isManager returns true for that member.
        return isFangzhu() || (mid != null && isManager() && !isManager(mid))
    }

    open fun isManagerPermission(mid: Long?,role: Int?): Boolean {
        // Same rule using a role already known for the target: a role of 1 or 2, the values
        // getRole assigns, blocks a manager for whom isFangzhu is false.
        return isFangzhu() || (role!=1 && role!=2 && mid != null && isManager())
    }


    /**
     * isInMic 是否在麦上
     * <li>包括，主播麦
     * <li>包括，boss麦
     * <li>包括，普通麦
     * <li>包括，特殊麦
     *
     * @param mid 用户ID
     * @return
     */
    open fun isInMic(mid: Long? = selfId()): Boolean {
        // The search order is anchor seat, boss seat, mic_list, then special_mic_list; the first
        // match returns true.
        if ((mid == roomDetailJson?.mic_room_info?.anchor_mic?.member?.id)) {
            return true
        } else if ((mid == roomDetailJson?.mic_room_info?.boss_mic?.member?.id)) {
            return true
        } else {
            var list = roomDetailJson?.mic_room_info?.mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (mid == micJson.member?.id) {
                        return true
                    }
                }
            }
            list = roomDetailJson?.mic_room_info?.special_mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (mid == micJson.member?.id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks only mic_list, so anchor, boss and special seats do not count.
     */
    open fun isInMicGod(mid: Long? = selfId()): Boolean {
        val list = roomDetailJson?.mic_room_info?.mic_list
        if (list != null && list.isNotEmpty()) {
            for (micJson in list) {
                if (mid == micJson.member?.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取麦上位置pos
     */
    open fun getMicIndex(mid: Long = selfId()): Int {
        // Returns 1000 for the anchor seat and 2000 for the boss seat whatever their pos fields
        // say, the seat's own pos for list seats, and -1 when mid holds no seat.
        if (mid == roomDetailJson?.mic_room_info?.anchor_mic?.member?.id) {
            return 1000
        } else if (mid == roomDetailJson?.mic_room_info?.boss_mic?.member?.id) {
            return 2000
        } else {
            var list = roomDetailJson?.mic_room_info?.mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (mid == micJson.member?.id) {
                        return micJson.pos
                    }
                }
            }
            list = roomDetailJson?.mic_room_info?.special_mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (mid == micJson.member?.id) {
                        return micJson.pos
                    }
                }
            }
        }
        return -1
    }

    /**
     * 获取麦上玩家
     */
    open fun getMic(mid: Long = selfId()): MicJson? {
        // Same search order as isInMic, but returns the stored seat object itself, so a caller
        // that changes close_status on it changes roomDetailJson.
        if (mid == roomDetailJson?.mic_room_info?.anchor_mic?.member?.id) {
            return roomDetailJson?.mic_room_info?.anchor_mic
        } else if (mid == roomDetailJson?.mic_room_info?.boss_mic?.member?.id) {
            return roomDetailJson?.mic_room_info?.boss_mic
        } else {
            var list = roomDetailJson?.mic_room_info?.mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (mid == micJson.member?.id) {
                        return micJson
                    }
                }
            }
            list = roomDetailJson?.mic_room_info?.special_mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (mid == micJson.member?.id) {
                        return micJson
                    }
                }
            }
        }
        return null
    }

    /**
     * 按麦位获取麦上玩家
     */
    open fun getMicPos(pos: Int?): MicJson? {
        // 1000 and 2000 select the anchor and boss seats directly; other positions are matched
        // against pos in mic_list, then in special_mic_list.
        if (pos == null) {
            return null
        } else if (pos == 1000) {
            return roomDetailJson?.mic_room_info?.anchor_mic
        } else if (pos == 2000) {
            return roomDetailJson?.mic_room_info?.boss_mic
        } else {
            var list = roomDetailJson?.mic_room_info?.mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (pos == micJson.pos) {
                        return micJson
                    }
                }
            }
            list = roomDetailJson?.mic_room_info?.special_mic_list
            if (list != null && list.isNotEmpty()) {
                for (micJson in list) {
                    if (pos == micJson.pos) {
                        return micJson
                    }
                }
            }
        }
        return null
    }

    /**
     * Writes the new close_status into the stored seat at msgJson.pos, using -1 when the message
     * has none, and notifies listeners; an unknown pos is ignored.
     */
    open fun voiceChange(msgJson: MsgJson) {
        //语音通知  这里没有处理音量大小的设置。
        var pos: Int? = msgJson.pos
        var i = msgJson.close_status ?: -1
        var ylmJson = getMicPos(pos)
        if (ylmJson != null) {
            ylmJson.close_status = i
            for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.voiceChange(
                ylmJson
            )
        }
    }

    /**
     * Re-evaluates the audio role before listeners hear that the seat was granted.
     */
    open fun onApplySuccess(pos: Int) {
        voiceBroadcaster()
        for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.onApplySuccess(pos)
    }

    /**
     * Returns 0 here, and every default mid argument in this class takes its value from this
     * method, so those defaults mean the current user only through an override.
     */
    open fun selfId(): Long {
        return 0
    }

    /**
     * Collects only occupied seats (member id above 0) in the order anchor, boss, mic_list,
     * special_mic_list, building a fresh list on each call.
     */
    open fun getMics(): List<MicJson> {
        var list: MutableList<MicJson> = ArrayList()
        if ((roomDetailJson?.mic_room_info?.anchor_mic?.member?.id ?: 0L) > 0L) {
            list.add(roomDetailJson?.mic_room_info?.anchor_mic!!)
        }
        if ((roomDetailJson?.mic_room_info?.boss_mic?.member?.id ?: 0L) > 0L) {
            list.add(roomDetailJson?.mic_room_info?.boss_mic!!)
        }
        var list2 = roomDetailJson?.mic_room_info?.mic_list
        if (list2 != null && list2.isNotEmpty()) {
            for (micJson in list2) {
                if ((micJson.member?.id ?: 0L) > 0L) {
                    list.add(micJson)
                }
            }
        }
        list2 = roomDetailJson?.mic_room_info?.special_mic_list
        if (list2 != null && list2.isNotEmpty()) {
            for (micJson in list2) {
                if ((micJson.member?.id ?: 0L) > 0L) {
                    list.add(micJson)
                }
            }
        }
        return list
    }

    /**
     * For the user's own id, close_status becomes 1 only if the engine still had recording volume;
     * recording is then turned off and listeners get voiceChange. Every non-null mid also triggers
     * onVoiceClose.
     */
    open fun onVoiceClose(mid: Long?) {
        if (isSelf(mid)) {
            if (LiveVoiceModel.getInstance().isHasRecordVolume) if (meMicJson != null) meMicJson?.close_status =
                    1
            adjustRecordVolume(false)
            if (meMicJson != null) for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.voiceChange(
                meMicJson!!
            )
        }
        if (mid != null) {
            for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.onVoiceClose(mid)
        }
    }

    /**
     * For the user's own id, recording is enabled only if it is currently off, and the cached seat
     * is marked open; listeners are notified for any mid.
     */
    open fun onVoiceOpen(mid: Long) {
        if (isSelf(mid)) {
            if (!LiveVoiceModel.getInstance().isHasRecordVolume) {
                adjustRecordVolume(true)
            }
            if (meMicJson != null) meMicJson?.close_status = 0
        }
        for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.onVoiceOpen(mid)
    }

    /**
     * Returns false here, so onVoiceClose and onVoiceOpen never take their own-seat path unless
     * overridden.
     */
    open fun isSelf(mid: Long?): Boolean {
        return false
    }


    open fun voiceCloseStatus(): Int? {
        return if (meMicJson != null) meMicJson!!.close_status else null
    }

    /**
     * Default no-op behaviour; volumeUp reports false and meVoiceVolume ignores its value.
     */
    open fun volumeUp(): Boolean {
        return false
    }

    open fun meVoiceVolume(volume: Int) {}

    /**
     * Drops to audience before clearing meMicJson; the setter fires no changeMic for null.
     */
    open fun onLeave() {
        voiceAudience()
        meMicJson = null
        for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.onLeave()
    }

    /**
     * The second listener callback is left empty; messages are handled through the raw-string form
     * above.
     */
    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {
    }

    /**
     * Ignored unless joined. Quits with isNormal false, exits, and always waits DELAY_MILLS (400
     * ms without a manager) before the dialog, whereas the close actions skip the wait when no
     * room screen is showing.
     */
    open fun kickOutRoom(type: Int, content: String) {
        if (isJoin) {
            liveQuit(getRoomId(), false)
            exit()
            RoomInit.roomHeartManager?.mHandler?.postDelayed(
                {
                    if (frontActivity() != null) {
                        if (onShowToastDialogListener != null) {
                            onShowToastDialogListener!!.anchorConetent(frontActivity(), content)
                        }
                    } else {
                        val dialogJson = JSONObject()
                        dialogJson.put("type", type)
                        dialogJson.put("content", content)
                        backstageDialogs.add(dialogJson)
                    }
                },
                RoomInit.roomHeartManager?.DELAY_MILLS ?: 400L
            )
        }
    }

    /**
     * Replays queued dialogs in arrival order and then drops them all. A room close uses roomClose
     * with the given activity, the content types use anchorConetent with frontActivity(), and any
     * other type is discarded.
     */
    open fun showBackstageDialogs(activity: Activity) {
        for (`object` in backstageDialogs) {
            when (`object`.optInt("type")) {
                LiveAction.ACTION_ROOM_CLOSE -> if (onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.roomClose(activity)
                }

                LiveAction.ACTION_ANCHOR_STOP, LiveAction.直播间警告主播消息, LiveAction.踢出直播间 -> if (onShowToastDialogListener != null) {
                    onShowToastDialogListener!!.anchorConetent(
                        frontActivity(),
                        `object`.optString("content")
                    )
                }
            }
        }
        backstageDialogs.clear()
    }


    /**
     * Joins the voice channel with a first argument of 1 or 2. Video rooms use the room id as the
     * channel and pass 1 only when isFangzhu; other rooms use agora_info.channel, falling back to
     * the room id. With no seat of its own, or a closed seat that cannot keep music mixing (the
     * same test voiceBroadcaster uses to choose voiceAudience), the user joins with 2; otherwise
     * with 1, and recording is turned on when close_status is 0.
     */
    open fun joinVoice(
        isExit: Boolean = false,
        sdk_type: Int?,
        isVideoRoom: Boolean = false
    ) {
        val mid = selfId()
        val channel = if (isVideoRoom) {
            getRoomId().toString()
        } else {
            roomDetailJson?.agora_info?.channel ?: getRoomId().toString()
        }
        val json = meMicJson
        // Noise suppression is on only when room_init_info reports mic_noise_reduction_status 1.
        val isOpenNoiseSuppress = (RoomInstance.getInstance().room_init_info != null
                && RoomInstance.getInstance().room_init_info?.mic_noise_reduction_status == 1)
        if (isVideoRoom){
            LiveVoiceModel.getInstance().join(
                if (isFangzhu()) 1 else 2,
                sdk_type,channel,mid,roomDetailJson?.agora_info?.token,getType(),
                roomDetailJson?.tencent_yun_info,isExit,true,isOpenNoiseSuppress
            )
        }else if (json == null) {
            LiveVoiceModel.getInstance().join(
                2,sdk_type,channel,mid,roomDetailJson?.agora_info?.token,getType(),
                roomDetailJson?.tencent_yun_info,isExit,isOpenNoiseSuppress = isOpenNoiseSuppress
            )
        } else {
            if (json.close_status != 0 && (!json.isOpenMusic(RoomInit.roomInstance?.roomDetailJson?.room_info?.type)
                        || LiveVoiceModel.getInstance().musicModel.audioMixingState != 1)
            ) {
                LiveVoiceModel.getInstance().join(
                    2,sdk_type,channel,mid,roomDetailJson?.agora_info?.token,getType(),
                    roomDetailJson?.tencent_yun_info,isExit, isOpenNoiseSuppress = isOpenNoiseSuppress
                )
            } else {
                LiveVoiceModel.getInstance().join(
                    1,sdk_type,channel,mid,roomDetailJson?.agora_info?.token,getType(),
                    roomDetailJson?.tencent_yun_info, isExit, isOpenNoiseSuppress = isOpenNoiseSuppress
                )
                LiveVoiceModel.getInstance().adjustRecordVolume(json.close_status == 0)
            }
        }
    }

    /**
     * Reapplies the seat-based audio state after the join; with no seat of its own it does
     * nothing. Recording volume stays on for every close_status except 1.
     */
    open fun liveVoiceJoinSuccess() {
        val json = meMicJson
        if (json != null) {
            LiveVoiceModel.getInstance().adjustRecordVolume(json.close_status != 1)
            if (!(json.isOpenMusic(RoomInit.roomInstance?.roomDetailJson?.room_info?.type))
                && json.close_status == 1
            ) {
                //没办法播放音乐，静音
                LiveVoiceModel.getInstance().musicModel
                    .tryMuteAudio() //临时停止音量。。当开始推流时候，恢复音量
            } else {
                LiveVoiceModel.getInstance().musicModel
                    .tryRestorePublishVolume()
            }
        }
    }


    open fun isBroadcaster(): Boolean? {
        return LiveVoiceModel.getInstance().isBroadcaster
    }


    /**
     * 切换为观众角色
     */
    open fun voiceAudience() {
        // Zeroing the saved mixing state means resetshieldRoomMute will not resume mixing for a
        // user who left the seat while shielded; the role switch runs only if the engine is
        // currently a broadcaster.
        if (shieldMute != null) shieldMute?.audioMixingState = 0
        if (LiveVoiceModel.getInstance().isBroadcaster) LiveVoiceModel.getInstance()
            .doSwitchToBroadcaster(
                false
            )
    }

    /**
     * 在麦上时切换为主播角色，否则切换为观众
     */
    open fun voiceBroadcaster() {
        // Audience unless the user has joined and holds a seat that is open, or closed but allowed
        // music by isOpenMusic with audioMixingState 1.
        if (!isJoin || meMicJson == null
            || (meMicJson?.close_status != 0
                    && (meMicJson?.isOpenMusic(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) != true
                    || LiveVoiceModel.getInstance().musicModel.audioMixingState != 1))
        ) {
            voiceAudience()
        } else {
            voiceBroadcasterTo()
            // While shielded, the engine stays silent: a closed seat sets the saved
            // isHasRecordVolume to false, and an open seat keeps what was saved.
            if (shieldMute == null) LiveVoiceModel.getInstance()
                .adjustRecordVolume(meMicJson?.close_status == 0)
            else if (meMicJson != null && meMicJson?.close_status == 0) {
                //开麦状态下不改动屏蔽时记录的状态
            } else if (shieldMute != null) shieldMute!!.isHasRecordVolume =
                meMicJson?.close_status == 0
        }
    }

    /**
     * True only while joined with a seat of its own that is either open or allowed music by
     * isOpenMusic for the current room type; unlike voiceBroadcaster, it ignores the mixing state.
     */
    open fun isMusicPes(): Boolean {
        return (isJoin && meMicJson != null && (meMicJson?.close_status == 0
                || (meMicJson!= null &&
                        meMicJson!!.isOpenMusic(RoomInit.roomInstance?.roomDetailJson?.room_info?.type))))
    }

    /**
     * Switches only when the engine is not already a broadcaster, so repeated calls do not repeat
     * the switch.
     */
    open fun voiceBroadcasterTo() {
        if (!LiveVoiceModel.getInstance().isBroadcaster) LiveVoiceModel.getInstance()
            .doSwitchToBroadcaster(
                true
            )
    }

    open fun adjustRecordVolume(hasVolume: Boolean) {
        // When joined to a video room and isFangzhu is true, every seat check is bypassed and the
        // engine volume is set directly.
        if (isJoin && RoomInstance.getInstance().isVideoRoom() && isFangzhu()) {
            LiveVoiceModel.getInstance().adjustRecordVolume(hasVolume)
        }else {
            // Otherwise, not joined, no seat, or turning off without music mixing drops to
            // audience. Every other case becomes a broadcaster, and while shielded only a false
            // value is remembered for resetshieldRoomMute.
            if (!isJoin ||
                meMicJson == null ||
                (!hasVolume
                        && (!meMicJson!!.isOpenMusic(
                    RoomInit.roomInstance?.roomDetailJson?.room_info?.type) || LiveVoiceModel.getInstance().musicModel.audioMixingState != 1))
            ) {
                //禁麦了
                //关自己的音量
                voiceAudience()
            } else {
                voiceBroadcasterTo()
                if (shieldMute == null) LiveVoiceModel.getInstance()
                    .adjustRecordVolume(hasVolume)
                else if (!hasVolume) shieldMute!!.isHasRecordVolume =
                    hasVolume
            }
        }
    }
    /**
     * 房间是否静音
     */
    open fun isRoomMute(): Boolean {
        return LiveVoiceModel.getInstance().isRoomMute
    }

    /**
     * Muting sets playback to 0 and stops mixing, except in sing rooms or while LiveMusic2Manager
     * is playing; unmuting restores playback to 100. Listeners receive muteChange either way.
     */
    open fun setRoomMute(isRoomMute: Boolean) {
        if (isRoomMute) {
            adjustPlaybackSignalVolume(0)
            if (getType() != RoomInstance.TYPE_SING && !LiveMusic2Manager.isPlaying) {
                LiveVoiceModel.getInstance().musicModel.stopAudioMixing()
            }
        } else {
            adjustPlaybackSignalVolume()
        }
        for (listener: OnRoomChangedListener? in roomChangedListener) {
            listener!!.muteChange(isRoomMute)
        }
    }

    var isnitiativeClosedVolume = false

    /**
     * Toggles room mute; without a seat of its own the toggle is always local.
     */
    open fun updateRoomMute(onError: (()->Unit)?=null) {
        if (meMicJson == null) {
            if (!isRoomMute()) setRoomMute(true) else setRoomMute(false)
        } else {
            if ((!isRoomMute() && meMicJson?.close_status != 1)
                || (isRoomMute() && meMicJson?.close_status == 1 && meMicJson?.isOpenMusic(
                    RoomInit.roomInstance?.roomDetailJson?.room_info?.type
                ) != true && !isnitiativeClosedVolume)
            ) {
                // With an open seat, or a closed seat without music while mute is lifted and
                // isnitiativeClosedVolume is false, the change goes through roomChangeVoice first:
                // 1 is sent when about to mute and 0 when unmuting. It is applied only in the
                // success callback, and onError is passed through.
                RoomHeartManager.getInstance().roomChangeVoice(
                    HiyaBase.mid ?: 0L,
                    "self",
                    meMicJson?.pos ?: -1,
                    if (!isRoomMute()) 1 else 0,
                    frontActivity() as Context?, {
                        if (!isRoomMute()) {
                            isnitiativeClosedVolume = false
                            setRoomMute(true)
                        } else {
                            setRoomMute(false)
                        }
                    },
                    onError
                )
            } else {
                if (!isRoomMute()) setRoomMute(true) else setRoomMute(false)
            }
        }
    }

    open fun shieldRoomMute() {
        // Snapshots the mixing state, mute flag and record volume once, then silences recording
        // and playback and pauses mixing if its state is 1; repeated calls while shielded, or
        // while not joined, do nothing.
        if (shieldMute == null && isJoin) {
            shieldMute = ShieldMuteJson()
            shieldMute?.audioMixingState = LiveVoiceModel.getInstance().musicModel.audioMixingState
            shieldMute?.isMute = LiveVoiceModel.getInstance().isRoomMute
            shieldMute?.isHasRecordVolume = LiveVoiceModel.getInstance().isHasRecordVolume
            LiveVoiceModel.getInstance().adjustRecordVolume(false)
            adjustPlaybackSignalVolume(0)
            if (LiveVoiceModel.getInstance().musicModel.audioMixingState == 1)
                LiveVoiceModel.getInstance().musicModel.pauseAudioMixing()
        }
    }

    /**
     * Restores the snapshot through setRoomMute, resumes mixing only if state 1 was saved, and
     * always clears shieldMute, even when nothing was saved.
     */
    open fun resetshieldRoomMute() {
        if (shieldMute != null) {
            LiveVoiceModel.getInstance()
                .adjustRecordVolume(shieldMute != null && shieldMute!!.isHasRecordVolume)
            val mute = shieldMute?.isMute
            if (mute != null) {
                setRoomMute(mute)
                if (shieldMute?.audioMixingState == 1)
                    LiveVoiceModel.getInstance().musicModel.resumeMixing()
            }
        }
        shieldMute = null
    }

    //直播间音量调节
    open fun adjustPlaybackSignalVolume(volume: Int = 100) {
        // The default of 100 is what unmuting uses; setRoomMute and shieldRoomMute pass 0 to
        // silence playback.
        LiveVoiceModel.getInstance()
            .adjustPlaybackSignalVolume(volume)
    }

    /**
     * True when any entry in the view's gameUserList has a uid that HiyaBase.isSelf accepts; a
     * missing list gives false.
     */
    fun isInLudoGame(mid: Long? = selfId()): Boolean {
        val gameUserList: JSgameUserArrayInfo? =
            RoomViewInstance.getInstance().gameUserList
        val list = gameUserList?.list
        if (list != null) {
            val size = list.size
            for (i in 0 until size) {
                if (HiyaBase.isSelf(list[i].uid)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Tracks speakers in the volume report who hold no seat, and only while HiyaBase.isSwitchYLM
     * is on. A uid is first just timestamped in ylmNewTime. Once more than 3000 ms have passed
     * since that first sighting, each report either refreshes the newest entry if it has the same
     * mid (ynmChange with true) or adds a new YlmJson at the front (false) and trims the list.
     */
    open fun ylm(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        if (HiyaBase.isSwitchYLM) {
            if (infos != null && infos.isNotEmpty()) {
                for (info in infos) {
                    if (info.uid > 0 && !isInMic(info.uid.toLong())) {
                        val nowTime = System.currentTimeMillis()
                        val ylmNewTimeValue = ylmNewTime[info.uid] ?: 0L
                        val mid = info.uid.toLong()
                        if (ylmNewTimeValue > 0) {
                            if ((nowTime - ylmNewTimeValue) > 3000) {
                                var json: YlmJson? = null
                                // Only the head of ylmList is compared, so speakers A, B, then A
                                // again produce three entries rather than two.
                                if (ylmList.isNotEmpty() && ylmList[0].mid != null && ylmList[0].mid!! == mid) {
                                    json = ylmList[0]
                                    json.time = nowTime
                                    json.text =
                                        DateUtils.getDateTime(json.time ?: 0L, "HH:mm:ss:SSS") +
                                                "  " +
                                                "ID:" + info.uid + "  " +
                                                "音量:" + info.volume + "  "
                                    for (listener: OnRoomChangedListener? in roomChangedListener) listener!!.ynmChange(
                                        json,
                                        true
                                    )
                                } else {
                                    json = YlmJson(mid)
                                    json.time = nowTime
                                    json.text =
                                        DateUtils.getDateTime(json.time ?: 0L, "HH:mm:ss:SSS") + "  " +
                                                "ID:" + info.uid + "  " +
                                                "音量:" + info.volume + "  "
                                    ylmList.add(0, json)
                                    for (listener: OnRoomChangedListener? in roomChangedListener)
                                        listener!!.ynmChange(json, false)
                                    removeOldYlm()
                                }
                            }
                        } else {
                            ylmNewTime[info.uid] = nowTime

                        }
                    }
                }
            }
        }
    }

    /**
     * Newest entry at index 0; capped by removeOldYlm and emptied by clear().
     */
    val ylmList by lazy { CopyOnWriteArrayList<YlmJson>() }
    /**
     * Time each engine uid was first heard without a seat, keyed by that uid.
     */
    val ylmNewTime by lazy { ArrayMap<Int, Long>() }

    val detectYlmMicRunnable by lazy {
        Runnable {
            detectYlmMic()
        }
    }

    /**
     * Clears the pending flag, then marks isMic on any of the newest 20 entries that was recorded
     * less than 10 000 ms ago and whose mid RoomInstance now reports on a seat; entries already
     * marked are skipped.
     */
    private fun detectYlmMic() {
        try {
            isDetectYlmMic = false
            val size = ylmList.size
            if (size > 0) {
                val count = if (size > 20) 20 else size
                for (i in 0 until count) {
                    val json = ylmList[i]
                    if (json.isMic != true &&
                        (System.currentTimeMillis() - (json.time ?: 0L)) < 10000
                    ) {
                        if (RoomInstance.getInstance().isInMic(json.mid)) {
                            json.isMic = true
                        }
                    }
                }
            }
        }catch (e: Exception){

        }
    }


    private fun removeOldYlm() {
        try {
            val size = ylmList.size
            // Past 300 entries all but the first 200 are dropped; 301 entries lose 101 and keep 200.
            if (size > 300) ylmList.subList(200, size).clear()
        }catch (e: Exception){

        }
    }

    /**
     * Every callback has an empty default, so a listener overrides only what it needs; updateMic,
     * onApplyMic and updateBirthdayMsg are not invoked from this class.
     */
    abstract class OnRoomChangedListener {
        open fun updateInfoMsg(infoMsg: RoomInfoMsgJson) {}
        open fun voiceChange(micJson: MicJson) {}
        open fun onVoiceClose(mid: Long) {}
        open fun onVoiceOpen(mid: Long) {}
        open fun changeMic(oldMicJson: MicJson, newMicJson: MicJson) {}
        open fun muteChange(isRoomMute: Boolean) {}
        open fun onFinish(room_id: Long, videoLeave: VideoLeaveJson? = null, videoRoomInfo: RoomJson? = null) {}
        open fun onLeave() {}
        open fun updateMic(micJson: MicJson) {}
        open fun onApplyMic(micPos: Int) {}
        open fun onApplySuccess(micPos: Int) {}
        open fun updateDetail(newsDetailJson: RoomDetailJson) {}
        open fun updateBirthdayMsg(birthdayLikeMsgJson: BirthdayLikeMsgJson){}
        open fun ynmChange(ylmJson: YlmJson,isUpdate: Boolean){}
    }

}
