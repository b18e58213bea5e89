/*
 * Holds the state of the live room the user is in as a single shared object and routes the room's
 * push messages by type. Each raw message is handed to the video link manager, the bullet list,
 * the base class and the song instance, then to listeners as a string or after parsing into
 * MsgJson. Chat-like messages are queued on a background HandlerThread and released one per 400 ms
 * tick to the UI thread. In video rooms, seat data is rebuilt from the link info before setData,
 * update and updateInfoMsg pass it to the base class. clear() and exit() reset the per-room
 * fields, and listener sets receive the PK, wheel, turntable, seat and game-tag changes.
 */
package com.global.live.ui.live

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.thanZero
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.ActivityJson
import com.global.base.json.live.BottomTabGuideJson
import com.global.base.json.live.CircleInfoJson
import com.global.base.json.live.DoubleTaskInfoJson
import com.global.base.json.live.GalaActivityInfoJson
import com.global.base.json.live.GalaEntryInfoJson
import com.global.live.ui.live.net.json.GameIconJson
import com.global.base.json.live.GameScore
import com.global.live.ui.live.net.json.GameTagJson
import com.global.base.json.live.GameType
import com.global.base.json.live.GetGameScoreRoundInfo
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.PkRoomInfoJson
import com.global.live.ui.live.net.json.PkUpdateJson
import com.global.base.json.live.RdsRankInfo
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.net.json.RoomGameInfoJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.json.live.RoomInitInfoJson
import com.global.base.json.live.RoomMic
import com.global.live.ui.live.net.json.RoomTypeJson
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.base.json.live.RoomTypesAssetsItem
import com.global.base.json.live.ThemeAssets
import com.global.base.json.live.VideoLinkInfoJson
import com.global.live.utils.ToastUtil
import com.global.live.ui.live.utils.UiHandler
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.VideoRoomIds
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.base.ToastDialogUtils
import com.global.live.ui.live.event.GameScoreEnterEvent
import com.global.live.ui.live.event.GameScoreEvent
import com.global.live.ui.live.event.GameScoreSheetCloseEvent
import com.global.live.ui.live.event.LiveRoomMusicPlayEvent
import com.global.live.ui.live.floatingview.FloatingView
import com.global.live.ui.live.floatingview.LiveVideoFloatingManager
import com.global.live.ui.live.funmanager.LiveVideoLinkMicManager
import com.global.live.ui.live.sheet.gamescore.GameScoreAlertSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreManagerResultSheet
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import com.global.live.utils.AnalyticManager
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.moshi.MoshiListUtils
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import com.solvevio.common.base.BaseApplication
import com.solvevio.json.JSON
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.LinkedList

/**
 * Used through the lazy singleton. roomDetailJson, roomJson, roomId, mics, meMicJson and the
 * listener sets are used here but declared outside this class.
 */
class RoomInstance : BaseRoomInstance() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
         * RoomInstance.
         */
        @JvmStatic
        val instance: RoomInstance by lazy { RoomInstance() }
        /**
         * Java callers reach the same object as instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance(): RoomInstance = instance

        /**
         * Room type codes compared with room_info.type or getType(); TYPE_SING, TYPE_GAME and
         * TYPE_RUSH select behaviour in this class.
         */
        val TYPE_COFF = 1002
        val TYPE_STORE = 1003
        val TYPE_HOUSE_OLD = 1004
        val TYPE_HOUSE = 1005
        val TYPE_GAME = 1000
        val TYPE_2P = 100
        val TYPE_SING = 1001
        val TYPE_PARTY = 2
        val TYPE_DATING = 1006
        val TYPE_WEDDING = 1007
        val TYPE_BIRTHDAY = 1008
        val TYPE_RUSH = 1009
        val TAG_DOMINO = "domino"
        val TAG_LUDO = "ludo"
        val TAG_BINGO = "bingo"
        val TAG_UNO = "uno"

        var EFFECT_ID = 0
    }

    var hasSpeakInRoom = 0

    //正在送礼的用户
    var sendGiftUser = arrayListOf<MemberJson>()
    /**
     * The send* fields keep the gift panel's current choice; clear() puts the indices back to -1
     * and the flags back to false.
     */
    var sendGiftIndex = -1
    var sendSeg = -1
    var sendCount = -1
    var sendPageIndex = -1
    var sendAllMic = false
    var sendIsAll = false
    /**
     * Local game flag read by getGameStatus and written by setLudoGameStatus; 0 or 1 as their docs
     * state, kept apart from room_info.gaming_game_status.
     */
    var is_ludo = 0

    //是否清空氛围特效
    var isRoomClear = false
    var facetimeMsg: String? = null
    /**
     * Backing field for remindMeMic; exit() sets it back to 0.
     */
    var isRemindMeMic = 0
    var remindGiftId = 0L
    /**
     * Room id captured when a mic message arrives. The 4 s delayed task in addBulletCache compares
     * it with roomId, so leaving or switching rooms drops the pending emojis.
     */
    var delayRoomId = 0L
    var last_blind_box = false
    var activity_info: ActivityJson? = null
    /**
     * Used as a deque: producers addFirst, the drain loop pollLast, so messages come out oldest
     * first. Every change to it in this class runs on cacheThread.
     */
    var cacheList: LinkedList<CacheMsg> = LinkedList()
    /**
     * Makes sure the drain loop is posted only once; nothing in this class sets it back to false,
     * so the loop keeps rescheduling itself after the first message.
     */
    var cacheIsStart = false

    // 听主是否开启
    var isRushOpen = false

    // 听主是否打开静麦
    var isGreedMute = false

    // 听主麦位位置，key是mid，value是麦位位置
    val rushPosMap = HashMap<Long, Int>()

    // 听主未读信息
    var rushUnreadCount = 0

    //直播间商城醒目入口
    var gala_entry_info: GalaEntryInfoJson? = null

    //直播间醒目活动信息
    var gala_activity_info: GalaActivityInfoJson? = null

    //礼物面板的红点
    var gift_tag_red_dot: Boolean? = null

    //底部icon的引导
    var bottom_tab_guide: BottomTabGuideJson? = null

    //钻石气泡提醒
    var diamondBubbleRemind: Boolean? = null

    /**
     * Cleared to null by clear() along with the other per-room extras below.
     */
    var needInitExtInfo: List<String>? = null

    //观众列表url
    var visitor_list_url: String? = null

    //私信群聊类型 1 welcome room群聊 2 content room群聊
    var room_group_type: Int? = null

    //私信群聊身份
    var room_group_role: Int? = null

    //房间初始化信息
    var room_init_info: RoomInitInfoJson? = null

    /**
     * Reset to 0 by clear().
     */
    var oldBroadcastTime = 0L
    /**
     * Posted on RoomHeartManager's handler by twoTaskProgress when the double task is due. It sets
     * the flag first so a later twoTaskProgress does not report the finish again.
     */
    val twoTaskProgressRun by lazy {
        Runnable {
            isFinishDoubleRoomTask = true
            RoomHeartManager.instance.finishDoubleRoomTask()
        }
    }
    /**
     * Stops finishDoubleRoomTask from being sent twice for one task; clear() and twoTaskProgress
     * reset it.
     */
    var isFinishDoubleRoomTask = false

    /**
     * 群聊
     */
    fun groupChatTrackRoomType(): String {
        // Tracking label for the group chat type: 1 and 2 map to their names, and null or any
        // other value gives an empty string.
        return if (room_group_type == 1) {
            "welcome room"
        } else if (room_group_type == 2) {
            "content room"
        } else {
            ""
        }
    }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the isVideoRoom()
     * function it calls.
     */
    @get:JvmName("isVideoRoomValue") val isVideoRoom: Boolean get() = isVideoRoom()

    /**
     * A video room needs both video_room_id and video_session_id to pass thanZero; one missing id
     * makes this false.
     */
    fun isVideoRoom(): Boolean =
            roomDetailJson?.room_info?.video_room_id.thanZero()
                    && roomDetailJson?.room_info?.video_session_id.thanZero()

    fun getVideoRoomID(): Long? = roomDetailJson?.room_info?.video_room_id

    fun getVideoSessionID(): Long? = roomDetailJson?.room_info?.video_session_id

    // Property forms of the two getters above, as most callers read them.
    @get:JvmName("videoRoomIDValue") val videoRoomID: Long? get() = getVideoRoomID()
    @get:JvmName("videoSessionIDValue") val videoSessionID: Long? get() = getVideoSessionID()

    // Set while the greedy game's sheet is open (RoomGreedySheet); turntable pushes are dropped meanwhile.
    var isGreedyOpen = false
    /**
     * Read-only alias of isGreedyOpen.
     */
    val isGreedyRoom: Boolean get() = isGreedyOpen

    // Member id -> the seat number shown in the greedy game (GreedyMicrophoneView).
    val greedyPosMap = HashMap<Long, Int>()

    /**
     * Adds the session id only when it exists and is above 0, e.g. null or 0 leaves the map
     * untouched. The `in Any` bound lets callers pass a HashMap<String, Any>.
     */
    fun putVideoSessionId(map: HashMap<String, in Any>) {
        val sessionId = getVideoSessionID()
        if (sessionId != null && sessionId > 0) {
            map["video_session_id"] = sessionId
        }
    }

    /**
     * Dedicated looper thread, so parsing and pacing the cached messages stays off the UI thread.
     */
    val cacheThread = HandlerThread("cacheMsg")

    val cacheHandler: Handler

    var msgRunnable: Runnable

    /**
     * Order matters: the HandlerThread must be started before its looper is read, otherwise looper
     * is null and the Handler cannot be built.
     */
    init {
        onShowToastDialogListener = ToastDialogDelegate()
        cacheThread.start()
        cacheHandler = Handler(cacheThread.looper)
        // Drain loop: each run releases at most one cached message, trims the backlog and
        // schedules itself again.
        msgRunnable = object : Runnable {
            override fun run() {
                // The oldest entry, because producers insert at the head.
                val msg = cacheList.pollLast()
                if (msg != null) {
                    // Only these chat-like types are checked for the local user as sender.
                    if (msg.type == LiveAction.ACTION_BULLET
                        || msg.type == LiveAction.ACTION_EMOJI
                        || msg.type == LiveAction.ACTION_BULLET_LINK
                        || msg.type == LiveAction.ACTION_GAME_TOUZI
                        || msg.type == LiveAction.ACTION_GAME_SHUZI
                    ) {
                        val json = MoshiUtils.parseObject(msg.data, MsgJson::class.java)
                        //自己发送的非系统消息不再展示
                        if (!(msg.type == LiveAction.ACTION_BULLET && json?.msg_type == 1)
                            && !(msg.type == LiveAction.ACTION_EMOJI && json?.is_system == true)
                            && json?.member?.id == HiyaBase.mid
                            && json?.extra != 1041
                        ) {
                            // A skipped message reposts with no delay and returns before trimming,
                            // so the next entry is handled without the 400 ms wait.
                            cacheHandler.postDelayed(this, 0)
                            return
                        }
                    }
                    // Messages are replayed through onNewMsg on the UI thread with their original
                    // time and isUpdateInfo.
                    UiHandler.postAction {
                        onNewMsg(msg.type, msg.data, msg.time, msg.isUpdateInfo)
                    }
                }
                //缓存超出阈值时，丢弃礼物之外的缓存
                while (cacheList.size > 100) {
                    val peekLast = cacheList.peekLast()
                    if (peekLast != null &&
                        ((peekLast.type == LiveAction.ACTION_GIFT)
                                || peekLast.type == LiveAction.ACTION_GIFT_ALL)
                    ) {
                        break
                    } else {
                        cacheList.pollLast()
                    }
                }
                // Pace of the loop: ten queued bullets take about 4 s to show.
                cacheHandler.postDelayed(this, 400L)
            }
        }
    }

    /**
     * Producer side of the cache. Enqueuing is posted to cacheHandler, so cacheList is only
     * touched on cacheThread. Merged messages pass isUpdateInfo false, other callers default to
     * true.
     */
    fun addBulletCache(type: Int, data: String, time: Long, isUpdateInfo: Boolean = true) {
        if (!cacheIsStart) {
            cacheIsStart = true
            cacheHandler.post(msgRunnable)
        }
        cacheHandler.post {
            // This mic message is not queued itself; it schedules seat emojis for everyone on the
            // seats except ari_mid.
            if (type == LiveAction.ACTION_ARI_MIC_MSG) {
                // roomId may be null; 0 then stands for "no room" and the delayed check below
                // refuses it.
                delayRoomId = roomId ?: 0L
                //4秒后,为其他人播放特效
                cacheHandler.postDelayed({
                    // Runs 4 s later and does nothing if the user has left or changed rooms since
                    // the message came in.
                    if (delayRoomId == roomId && delayRoomId != 0L) {
                        val json = JSONObject(data)
                        val aririStarMid = json.optLong("ari_mid")
                        val url = json.optString("url")
                        run {
                            // One emoji message per seat whose member id differs from ari_mid,
                            // carrying that member, the url and extra 1041.
                            mics.forEach { mic ->
                                if (mic.member?.id != aririStarMid) {
                                    val msg = JSONObject()
                                    msg.put("type", LiveAction.ACTION_EMOJI)
                                    MoshiUtils.toJSONString(mic.member)?.let {
                                        msg.put("member", JSONObject(it))
                                    }
                                    msg.put("url", url)
                                    msg.put("extra", 1041)
                                    // Added at the head like normal messages, so they wait behind
                                    // anything already queued; extra 1041 keeps the drain loop
                                    // from skipping them as the user's own emojis.
                                    cacheList.addFirst(
                                            CacheMsg(
                                                    LiveAction.ACTION_EMOJI, msg.toString(), time,
                                                    isUpdateInfo
                                            )
                                    )
                                }
                            }
                        }
                    }
                }, 4000)
            } else {
                cacheList.addFirst(CacheMsg(type, data, time, isUpdateInfo))
            }
        }
    }

    /**
     * Immutable record of one cached message, replayed unchanged into onNewMsg.
     */
    class CacheMsg(val type: Int, val data: String, val time: Long, val isUpdateInfo: Boolean)

    /**
     * True while the room detail carries a broadcast object.
     */
    fun isPublishing() = roomDetailJson?.broadcast != null

    @JvmOverloads
    fun playEffect(
        filePath: String?,
        soundId: Int = 0,
        loop: Int = 0,
        volume: Int = 100,
        ignorePlaybackSignalVolume: Boolean = false
    ) {
        // Plays only when a file path is given and the playback signal volume is above 0, unless
        // ignorePlaybackSignalVolume is set; e.g. volume 0 makes an ordinary call do nothing.
        if ((LiveVoiceModel.instance.playbackSignalVolume > 0 || ignorePlaybackSignalVolume) && filePath != null) {
            LiveVoiceModel.instance.musicModel.playEffect(
                    filePath, soundId = soundId, loop = loop, volume = volume
            )
        }
    }

    /**
     * Kotlin prefers the overload that needs no defaults, so a bare stopEffect() calls the
     * no-argument version below; passing 0 explicitly reaches this one.
     */
    fun stopEffect(soundId: Int = 0) {
        LiveVoiceModel.instance.musicModel.stopEffect(soundId)
    }

    fun stopEffect() {
        LiveVoiceModel.instance.musicModel.stopEffect()
    }

    /**
     * True only when rush_song_info.is_show is true; null counts as false.
     */
    fun robSongShow(): Boolean {
        if (roomDetailJson?.rush_song_info?.is_show == true) {
            return true
        }
        return false
    }

    /**
     * Entry point for raw pushes. The link manager and bullets see the message only while joined;
     * the base class sees it always; everything after that needs isJoin().
     */
    override fun onNewMsg(
        type: Int, data: String, time: Long, isUpdateInfo: Boolean
    ) {
        if (isJoin()) {
            videoLinkMicManager?.onMessage(type, data)

            // Bullets get the message only while isShowActivity() is false.
            if (!isShowActivity()) BulletInstance.instance.onNewMsg(type, data)
        }
        super.onNewMsg(type, data, time, isUpdateInfo)
        if (!isJoin()) {
            return
        }
        // Room close and rush results trigger a full detail refresh through the heart manager.
        if (type == LiveAction.ACTION_ROOM_CLOSE || type == LiveAction.ACTION_RUSH_ALL_RESULT) {//关闭直播间刷新房间信息
            RoomInit.roomHeartManager?.refreshDetail()
        }
        // Song, rush and mic-change pushes are also forwarded to RoomSongInstance, on top of the
        // routing below.
        if (type == LiveAction.ACTION_PICK_SONG_START
                || type == LiveAction.ACTION_PICK_SONG_STOP
                || type == LiveAction.ACTION_SONG_PK_STATUS
                || type == LiveAction.ACTION_CHANGE_MIC_UPDATE
                || type == LiveAction.ACTION_RUSH_SONG_START_ROUND
                || type == LiveAction.ACTION_RUSH_SONG_START_ROUND_SING
                || type == LiveAction.ACTION_RUSH_SONG_RESULT
                || type == LiveAction.ACTION_RUSH_RESULT
                || type == LiveAction.ACTION_PICK_SONG_STOP_NULL
        ) {
            RoomSongInstance.instance.onNewMsg(type, data, time)
        }
        // Shows the push's msg field as a toast; a missing field gives an empty string.
        if (type == LiveAction.有人拒绝私信房邀请消息) {
            val jsonObject = JSONObject(data)
            onShowToastDialogListener?.showToast(jsonObject.optString("msg"))
        } else if (type == LiveAction.ACTION_APPLY_MIC) {
            // A member asked for seat pos: the room screens show the managers that request.
            MoshiUtils.parseAsync(data, MsgJson::class.java) { msg -> roomChangedListener.forEach { it.onApplyMic(msg.pos) } }
        } else if (type == LiveAction.ACTION_HOST_LEAVE) {
            ToastUtil.showLENGTH_SHORT_CENTER(R.string.The_anchor_temporarily_leaves)
        } else if (type == LiveAction.ACTION_HOST_BACK) {
            ToastUtil.showLENGTH_SHORT_CENTER(R.string.The_anchor_is_back)
        } else if (type == LiveAction.ACTION_INVITE_GROUP) {//主播邀请你加入厅聊
            if (isShowActivity())
                MoshiUtils.parseAsync(data, MsgJson::class.java) {
                    onShowToastDialogListener?.anchorIniviteGroup(
                            frontActivity(), it.member?.name ?: ""
                    )
                }
        } else if (type == LiveAction.ACTION_ROOM_INIT) {
            // Marks the room initialised once; later ROOM_INIT pushes change nothing.
            if (!isInit) {
                isInit = true
            }
        } else if (type == LiveAction.ACTION_PK_UPDATE) {
            MoshiUtils.parseAsync(data, PkUpdateJson::class.java) { pkUpdateJson ->

                when {
                    pkUpdateJson.action == 1 || pkUpdateJson.action == 2 -> {
                        roomJson?.pk_info = pkUpdateJson.pk_info
                        // Without pk_info or scores, every seat's score goes to 0. Otherwise only
                        // the keys in score_map are set, e.g. {5: 120} sets the seat of member 5
                        // to 120 and the other seats keep their old scores.
                        if (pkUpdateJson.pk_info == null
                                || pkUpdateJson.pk_info?.score_map.isNullOrEmpty()
                        ) {
                            roomDetailJson?.mic_room_info?.mic_list?.forEach {
                                it.pk_score = 0
                            }
                        } else {
                            pkUpdateJson.pk_info?.score_map?.forEach { (k, v) ->
                                val mic = getMic(k)
                                mic?.pk_score = v
                            }
                        }
                    }
                    else -> {
                        // Status is forced to 0 and all seat scores are reset before the ended
                        // pk_info is stored.
                        pkUpdateJson.pk_info?.status = 0
                        roomDetailJson?.mic_room_info?.mic_list?.forEach {
                            it.pk_score = 0
                        }
                        roomJson?.pk_info = pkUpdateJson.pk_info
                    }
                }

                // Listeners are told after the scores are written, so they read the new values.
                roomExpandListener.forEach {
                    it.updatePK(pkUpdateJson)
                }
            }
        } else if (type == LiveAction.ACTION_PK_ROOM_UPDATE) {
            MoshiUtils.parseAsync(data, PkRoomInfoJson::class.java) { pkUpdateJson ->
                pkUpdateJson.is_boosted = roomDetailJson?.pk?.is_boosted
                updatePKRoom(pkUpdateJson)
            }
        } else if (type == LiveAction.ACTION_UPDATE_ROOM_TYPE) {
            val obj = JSONObject(data)
            // The local roomId holds the pushed room_type, not a room id; 0 when the field is
            // missing.
            val roomId = obj.optInt("room_type", 0)
            val mid = obj.optLong("mid", 0L)
            var gameTag = obj.optString("game_tag")
            // Only changes made by other members raise toasts or force an exit.
            if (!HiyaBase.isSelf(mid)) {
                // 1000 equals TYPE_GAME. Outside isPro the toast names the game's title from the
                // room types, or the raw tag if the title is not found.
                if (roomId == 1000 && gameTag.isNotEmpty()) {
                    if (!HiyaBase.isPro()) {
                        val typeJsonBean = getGameRoomTypes(gameTag)
                        val tempString = StringProtoUtil.getString("md5_c48ce0416e43ae6f95a4e69051756508")
                        ToastUtil.showLENGTH_LONG_CENTER(
                                String.format(tempString, typeJsonBean?.title ?: gameTag)
                        )
                    }
                } else if (roomId == 2) {
                    ToastUtil.showLENGTH_LONG_CENTER(
                            StringProtoUtil.getString("md5_2f39e8bc5468f3c6ffe9541d09e2f5b2")
                    )
                } else if (roomId == TYPE_RUSH) {
                    // Rush room type change: status 1 and 2 both quit and exit the room, then show
                    // a dialog 2 s later.
                    when (obj.optInt("status")) {
                        1 -> {
                            // The owner id is read before liveQuit and exit, so the dialog's chat
                            // button opens a chat with the room just left.
                            val roomId = RoomInstance.instance.fangzhuId()
                            RoomInstance.instance.liveQuit(RoomInstance.instance.roomId, true)
                            instance.exit()
                            // The delay runs on the heart manager's handler; the activity is
                            // checked again when it fires, because it may be gone by then.
                            RoomHeartManager.instance.mHandler.postDelayed({
                                if (AnalyticManager.activity != null) {
                                    liveEvent(AnalyticManager.activity!!, "show", "enter_room_failed",
                                            hashMapOf("type" to 1)
                                    )
                                    GLAlertDialog.Builder(AnalyticManager.activity!!)
                                            .setMessage(
                                                    StringProtoUtil.getString("md5_10abd364b43d90d1a55265622b54e481")
                                            ).setCancel(R.string.cancel).setConfirm(R.string.md5_be8141704ad3d2b58f4d4abfc02c68a3) {
                                                liveEvent(AnalyticManager.activity!!, "choose", "enter_room_failed_button",
                                                        hashMapOf("type" to 2)
                                                )
                                                HiyaBase.openChat(
                                                        AnalyticManager.activity!!,
                                                        roomId, "greedy_room"
                                                )
                                            }.show()
                                }
                            }, 2000)
                        }
                        // Status 2 shows a non-cancelable notice with max_reg_days and only an OK
                        // button.
                        2 -> {
                            instance.liveQuit(instance.roomId, true)
                            instance.exit()
                            RoomHeartManager.instance.mHandler.postDelayed({
                                if (AnalyticManager.activity != null) {
                                    liveEvent(AnalyticManager.activity!!, "show", "enter_room_failed",
                                            hashMapOf("type" to 3)
                                    )
                                    GLAlertDialog.Builder(AnalyticManager.activity!!)
                                            .setMessage(
                                                    AnalyticManager.activity!!.getString(
                                                            R.string.md5_88aeb84f48abed33e0920a98be12b7ae,
                                                            obj.optInt("max_reg_days").toString()
                                                    )
                                            ).setCancelable(false)
                                            .setCancelVisibility(View.GONE)
                                            .setConfirm(R.string.ok, null).show()
                                }
                            }, 2000)
                        }
                    }
                }
            }
        } else if (type == LiveAction.ACTION_MIC_REFUSE) {
            val obj = JSONObject(data)
            // optLong gives 0 when mid is missing, and listeners still get that 0.
            val mid = obj.optLong("mid")
            for (listener in roomExpandListener) {
                listener.refuseInvite(mid)
            }
        } else if (type == LiveAction.ACTION_GAME_SCORE) {
            EventBus.getDefault().post(GameScoreEvent(JSONObject(data)))
        } else if (type == LiveAction.ACTION_MUSIC_REFRESH_PLAYLIST
                || type == LiveAction.ACTION_MUSIC_START_PLAY
        ) {
            // Playlist refresh and play start are handed to the music manager as one event type.
            LiveMusic2Manager.liveRoomMusicPlayEvent(LiveRoomMusicPlayEvent(type, data))
        } else if (type == LiveAction.ACTION_MERGE_MSG) {
            //合并消息
            MoshiListUtils.parseAsyncList(data) { list, roomInfoMsg, birthdaysLikeMsg ->
                birthdaysLikeMsg?.let {
                    roomChangedListener.forEach { listener ->
                        listener.updateBirthdayMsg(it)
                    }
                }
                list.forEach {
                    val msgType = it.type ?: 0
                    // Items with a parsed msgJson go straight to the typed onNewMsg, skipping the
                    // string-level routing; items with only data run through the full string path.
                    if (it.msgJson != null) {
                        if (msgType == LiveAction.ACTION_BULLET
                                || msgType == LiveAction.ACTION_EMOJI
                                || msgType == LiveAction.ACTION_ROOM_IN
                                || msgType == LiveAction.ACTION_FOLLOW_IN_ROOM
                                || msgType == LiveAction.ACTION_GIFT
                                || msgType == LiveAction.ACTION_GIFT_ALL
                        ) {
                            // Chat, entry and gift items go through the paced cache with
                            // isUpdateInfo false, so they cannot apply room_info_msg on their own.
                            this.addBulletCache(
                                    msgType, it.data ?: "", it.s_t ?: 0L, false
                            )
                        } else {
                            this.onNewMsg(
                                    it.type ?: 0, it.msgJson!!, it.data
                            )
                        }
                    } else if (!it.data.isNullOrEmpty()) {
                        if (msgType == LiveAction.ACTION_BULLET
                                || msgType == LiveAction.ACTION_EMOJI
                                || msgType == LiveAction.ACTION_ROOM_IN
                                || msgType == LiveAction.ACTION_FOLLOW_IN_ROOM
                                || msgType == LiveAction.ACTION_GIFT
                                || msgType == LiveAction.ACTION_GIFT_ALL
                        ) {
                            this.addBulletCache(
                                    msgType, it.data ?: "", it.s_t ?: 0L, false
                            )
                        } else {
                            // isUpdateInfo false here too, so only the merged roomInfoMsg below
                            // updates room info, once for the whole batch.
                            this.onNewMsg(
                                    it.type ?: 0, it.data
                                            ?: "", it.s_t ?: 0L, false
                            )
                        }
                    }
                }
                roomInfoMsg?.let {
                    // The anchor's on_mic_vfx is set to null before the merged room info is
                    // applied, so this update does not carry that value.
                    it.mic_room_info?.anchor_mic?.member?.live_privilege?.on_mic_vfx = null
                    this.updateInfoMsg(it)
                }
            }
        }
        // Presence, seat and voice pushes are parsed and handled by the typed overload. Their
        // embedded room_info_msg is applied only when isUpdateInfo is true.
        if (type == LiveAction.ACTION_ROOM_IN ||
                type == LiveAction.ACTION_ROOM_OUT ||
                type == LiveAction.ACTION_APPLY_MIC_SUCCESS ||
                type == LiveAction.ACTION_MIC_SUCCESS ||
                type == LiveAction.ACTION_FOLLOW_UP_MIC ||
                type == LiveAction.ACTION_MIC_OFF ||
                type == LiveAction.ACTION_MIC_OFFED ||
                type == LiveAction.ACTION_VOICE_ON ||
                type == LiveAction.ACTION_VOICE_OFF ||
                type == LiveAction.ACTION_MIC_FAILED ||
                type == LiveAction.ACTION_VOICE_CHANGE ||
                type == LiveAction.ACTION_REFRESH_ROOM ||
                type == LiveAction.ACTION_MIC_OFFED_V2
        ) {
            MoshiUtils.parseAsync(data, MsgJson::class.java) { jsonOfMsg ->
                onNewMsg(type, jsonOfMsg, data)
                if (isUpdateInfo) {
                    jsonOfMsg.room_info_msg?.let { updateInfoMsg(it) }
                }
            }
        } else {
            // Every other type reaches listeners as the raw string; welcome bubbles are passed on
            // as ordinary bullets.
            onNewMsgListener.forEach {
                if (type == LiveAction.ACIONT_WELCOME_BROADCAST_BUBBLE) {
                    it.onNewMsg(LiveAction.ACTION_BULLET, data, time)
                } else {
                    it.onNewMsg(type, data, time)
                }
            }
        }
    }

    /**
     * Typed handling: voice-off, seat and volume changes update state first, then listeners are
     * notified.
     */
    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {
        if (type == LiveAction.ACTION_VOICE_OFF) {
            //禁麦
            if (msgJson?.source == "anchor") {//主播
                onShowToastDialogListener?.showToast(ToastDialogUtils.TOAST_VOICE_OFF_BY_ANCHOR)
                if (type != 1001) {
                    LiveVoiceModel.instance.musicModel.tryMuteAudio()
                }
            }
            // Runs for every voice-off push, whatever the source; the anchor source only adds the
            // toast and the mute attempt.
            onVoiceClose(selfId())
        } else if (type == LiveAction.ACTION_MIC_SUCCESS
                || type == LiveAction.ACTION_FOLLOW_UP_MIC
                || type == LiveAction.ACTION_MIC_OFF
        ) {
            // Seat joins, follow-ups and leaves go through updateMic with the parsed message.
            msgJson?.let { updateMic(it, type) }
        } else if (type == LiveAction.ACTION_VOICE_CHANGE) {
            msgJson?.let { voiceChange(it) }
        }
        if (data != null && type == LiveAction.ACTION_ROOM_IN) {
            if (!isInitHistory && type == TYPE_GAME) {
                initHistoryMsg.add(data)
                return
            }
            // Entry messages reach listeners as the raw string stamped with the current local
            // time, not the push time.
            onNewMsgListener.forEach { it.onNewMsg(type, data, System.currentTimeMillis()) }
            return
        }
        // Listeners get the parsed form; welcome bubbles are again turned into bullets.
        onNewMsgListener.forEach {
            if (type == LiveAction.ACIONT_WELCOME_BROADCAST_BUBBLE) {
                it.onNewMsg(LiveAction.ACTION_BULLET, msgJson)
            } else {
                it.onNewMsg(type, msgJson)
            }
        }
    }

    /**
     * Stores the wheel and keeps the smallest local-minus-server offset. Example: local 10,000 and
     * timestamp 9,200 give 800; a later 500 replaces it, a later 900 does not. Status 0 clears the
     * offset.
     */
    fun setWheelInfo(circleInfoJson: CircleInfoJson?, isInWheel: Boolean = false) {
        wheelUpdateTime = System.currentTimeMillis()
        if (circleInfoJson != null
                && circleInfoJson.status == 0
        ) {
            wheelDifferenceTime = null
        } else {
            if (wheelDifferenceTime == null
                    || wheelDifferenceTime!! > wheelUpdateTime - (circleInfoJson?.timestamp ?: 0)
            ) {
                //计算服务器时间和本地时间差
                wheelDifferenceTime = wheelUpdateTime - (circleInfoJson?.timestamp ?: 0)
            }
        }
        // The wheel lives inside roomDetailJson, so a later detail update can replace it; update()
        // calls this again with the new circle_info.
        roomDetailJson?.circle_info = circleInfoJson
        roomExpandListener.forEach { it.setWheelInfo(circleInfoJson, isInWheel) }
    }

    var wheelUpdateTime = 0L
    /**
     * Null until a wheel update with a status other than 0 arrives.
     */
    var wheelDifferenceTime: Long? = null
    fun getWheelInfo() = roomDetailJson?.circle_info
    @get:JvmName("wheelInfoOf") val wheelInfo get() = getWheelInfo()

    /** The room's turntable game, as the last turntable info request or create reply handed it. */
    var turntableInfo: TurntableInfoJson? = null
        private set
    var turntableUpdateTime = 0L
    var turntableDifferenceTime: Long? = null

    fun setTurntableInfo(turntableInfoJson: TurntableInfoJson?, isInTurntable: Boolean = false) {
        // Kept as setWheelInfo keeps the wheel's: the local time of the update and the smallest
        // offset between local and server time, cleared by a status 0 (new) game.
        turntableUpdateTime = System.currentTimeMillis()
        if (turntableInfoJson != null && turntableInfoJson.status == 0) {
            turntableDifferenceTime = null
        } else if (turntableDifferenceTime == null
                || turntableDifferenceTime!! > turntableUpdateTime - (turntableInfoJson?.timestamp ?: 0)
        ) {
            turntableDifferenceTime = turntableUpdateTime - (turntableInfoJson?.timestamp ?: 0)
        }
        turntableInfo = turntableInfoJson
        // Only setTurntableInfo and clear() write turntableInfo; listeners always get the same
        // object that was stored.
        roomExpandListener.forEach { it.setTurntableInfo(turntableInfoJson, isInTurntable) }
    }

    /**
     * 是否是大转盘嘉宾: the mid has joined a turntable game that is open (status 0) or counting
     * down (status 2).
     */
    fun isTurntableGame(mid: Long? = selfId()): Boolean {
        if (turntableInfo?.status == 0 || turntableInfo?.status == 2) {
            turntableInfo?.join_users?.forEach {
                // A null mid never matches, so the result is false.
                if (mid != null && it.id == mid) {
                    return true
                }
            }
        }
        return false
    }

    /** The open-room mic reminder: 1 shows the guide over the user's own seat once, 2 after it showed, 0 none. */
    var remindMeMic: Int
        get() = isRemindMeMic
        /**
         * Java sees the setter as putRemindMeMic.
         */
        @JvmName("putRemindMeMic") set(value) {
            isRemindMeMic = value
        }

    /**
     * Replaces the room's PK object, then notifies listeners with it, null included.
     */
    fun updatePKRoom(pkUpdateJson: PkRoomInfoJson?) {
        roomDetailJson?.pk = pkUpdateJson
        roomExpandListener.forEach { it.updatePKRoom(pkUpdateJson) }
    }

    /**
     * Without room detail this does nothing. The seat info is rebuilt from the given link info and
     * applied as a type 1 update.
     */
    fun updateVideoLinkInfo(info: VideoLinkInfoJson) {
        roomDetailJson ?: return

        val link = adaptVideoMicInfo(roomDetailJson!!, info)

        // Calls the base updateInfoMsg directly, because this class's override would swap the
        // rebuilt seats for the stored ones in a video room.
        super.updateInfoMsg(
            RoomInfoMsgJson(
                type_list = listOf(1),
                mic_room_info = link
            )
        )
    }

    /**
     * In video rooms a seat update (type 1) keeps the stored seats and takes only the anchor seat
     * from the push, and only when the room owner sits there. Otherwise the anchor seat becomes
     * null.
     */
    override fun updateInfoMsg(infoMsg: RoomInfoMsgJson) {
        if (isVideoRoom()) {
            if (infoMsg.type_list?.contains(1) == true && infoMsg.mic_room_info != null) {
                roomDetailJson?.let { detail ->
                    //只保留房主的主麦信息
                    val anchorMic = infoMsg.mic_room_info
                            ?.anchor_mic
                            ?.takeIf { it.member?.id.thanZero() }
                            ?.takeIf { it.member?.id == detail.room_info?.member?.id }
                    infoMsg.mic_room_info = detail.mic_room_info?.copy(anchor_mic = anchorMic)
                }
            }
        }
        super.updateInfoMsg(infoMsg)
    }

    /**
     * Created by syncVideoLinkMic; destroyed by clear() and by setData when the video session
     * changes.
     */
    var videoLinkMicManager: LiveVideoLinkMicManager? = null
        private set

    /**
     * Base exit runs first, then the reminders, floating windows, song state and music manager are
     * reset.
     */
    override fun exit() {
        super.exit()
        //退出房间，清空提醒上麦和提醒送礼的缓存
        isRemindMeMic = 0
        remindGiftId = 0L
        FloatingView.get().remove(true)

        // 释放视频悬浮窗
        LiveVideoFloatingManager.release()

        RoomSongInstance.instance.exit()

        LiveMusic2Manager.destroy()
    }

    override fun clear() {
        // The link manager is torn down before the base clear, while room state still exists.
        videoLinkMicManager?.destroy()
        videoLinkMicManager = null

        super.clear()
        facetimeMsg = null
        BulletInstance.instance.clear()
        // Posted to cacheThread so the clear does not race the drain loop over the deque.
        cacheHandler.post { cacheList.clear() }
        sendGiftUser.clear()
        rushPosMap.clear()
        sendGiftIndex = -1
        sendSeg = -1
        sendCount = -1
        sendIsAll = false
        sendAllMic = false
        sendPageIndex = -1
        oldBroadcastTime = 0
        isGreedMute = false
        rushUnreadCount = 0
        gala_entry_info = null
        gala_activity_info = null
        gift_tag_red_dot = null
        bottom_tab_guide = null
        diamondBubbleRemind = null
        needInitExtInfo = null
        visitor_list_url = null
        room_group_type = null
        room_group_role = null
        room_init_info = null
        RoomViewInstance.instance.isPkRoomShowLevel = false
        // Cancels a pending double-task finish so it cannot fire in the next room.
        RoomHeartManager.instance.mHandler.removeCallbacks(twoTaskProgressRun)
        isFinishDoubleRoomTask = false
        turntableInfo = null
        turntableDifferenceTime = null
    }

    /**
     * The manager is kept only when the session id stays the same. E.g. 55 to 56 destroys it, and
     * syncVideoLinkMic builds a new one; two non-video rooms compare null to null and keep it.
     */
    override fun setData(newsDetailJson: RoomDetailJson) {
        val hasVideoLinkMic = getVideoRoomIds()?.videoSessionId != newsDetailJson.room_info?.video_session_id
        if (hasVideoLinkMic) {
            videoLinkMicManager?.destroy()
            videoLinkMicManager = null
        }

        // Must run before super.setData, since adaptVideoMicInfo compares the new ids with the
        // current room's ids and link info.
        newsDetailJson.mic_room_info = adaptVideoMicInfo(newsDetailJson)

        super.setData(newsDetailJson)
        // Runs after the base stores the new detail, so the manager reads the new link_info.
        syncVideoLinkMic()
        RoomSongInstance.instance.setData(newsDetailJson, false)
        HiyaProfilerPlugin.addAction(HiyaProfilerPlugin.HP_ACTION_ROOM.toString() + "_${roomDetailJson?.room_info?.type}")
    }

    override fun update(
        newsDetailJson: RoomDetailJson?, isHeartBeat: Boolean, isEnterRoom: Boolean
    ) {
        // 原来房间是唱歌房，新数据下发的不是唱歌房 或返回为空的话，清空歌曲服务
        if (roomDetailJson?.room_info?.type == TYPE_SING && (newsDetailJson == null || newsDetailJson.room_info?.type != TYPE_SING)) {
            RoomSongInstance.instance.deleteSong(false)
            // 唱歌房消除耳返
            LiveVoiceModel.instance.enableInEarMonitoring(false)
            LiveVoiceModel.instance.setEarMonitoringStatus = 0
            // 音乐声音设置为 50
            LiveVoiceModel.instance.musicModel.setMixingVolume(50)
            LiveVoiceModel.instance.adjustRecordingSignalVolume(100)
        }
        //进出唱歌房时更新音频配置
        if ((roomDetailJson?.room_info?.type == TYPE_SING)
                != (newsDetailJson?.room_info?.type == TYPE_SING)
        ) {
            val uid = selfId()
            // The channel comes from the new agora_info; if that is missing, roomId as a string is
            // used.
            val channel = newsDetailJson?.agora_info?.channel ?: roomId.toString()
            val me = meMicJson
            // Uses audio profile 2 when the user has no seat, or the seat is closed and no music
            // is mixing; otherwise profile 1. E.g. a seat with close_status 0 gives profile 1 with
            // recording on.
            if (me == null
                    || (me.close_status != 0
                            && !(me.isOpenMusic(RoomInit.roomInstance?.roomJson?.type)
                            && LiveVoiceModel.instance.musicModel.audioMixingState == 1))
            ) {
                LiveVoiceModel.instance.updateAudioProfile(
                        2, channel, uid, newsDetailJson?.agora_info?.token ?: "", newsDetailJson?.room_info?.type
                )
            } else {
                LiveVoiceModel.instance.updateAudioProfile(
                        1, channel, uid, newsDetailJson?.agora_info?.token ?: "", newsDetailJson?.room_info?.type
                )
                LiveVoiceModel.instance.adjustRecordVolume(me.close_status == 0)
            }
        }
        // 沿用之前的 quick_words
        newsDetailJson?.pk_song_info?.quick_words =
                roomDetailJson?.pk_song_info?.quick_words
        //底部音乐播放器更新音乐不会更新mpUrl
        newsDetailJson?.mp3_url = roomDetailJson?.mp3_url
        //底部音乐播放器更新音乐不会更新音量
        newsDetailJson?.volume = roomDetailJson?.volume
        // 获取不到得时候沿用之前得信息
        newsDetailJson?.room_types = roomDetailJson?.room_types
        // Seats are rebuilt before the base update, for the same reason as in setData.
        newsDetailJson?.let { it.mic_room_info = adaptVideoMicInfo(it) }
        super.update(newsDetailJson, isHeartBeat, isEnterRoom)
        newsDetailJson?.let { detail ->
            if (detail.room_info?.room_id == roomId) {
                syncVideoLinkMic()
                setWheelInfo(detail.circle_info, false)
                RoomSongInstance.instance.setData(detail, true)
            }
        }

        // Runs on every update, even a null one, so the double-task timer follows each heartbeat.
        twoTaskProgress()
    }

    fun updateGameTag(newTag: String, oldTag: String) {
        // Listeners run before the tag is stored, so they can still read the old tag from the room
        // state.
        roomExpandListener.forEach { it.updateGameTag(newTag, oldTag) }

        roomDetailJson?.run {
            room_info?.game_tag = newTag
        }
        gameTag = newTag
    }

    fun updateGameRoomRed() {
        roomExpandListener.forEach { it.updateGameRoomRed() }
    }


    fun getSendGiftMid(): Long? {
        // Gift target: outside singing rooms the host. In singing rooms: the rush member if rush
        // is open and their mid is above 0, else the host; the current singer while a song plays;
        // else the host.
        return if (getType() != TYPE_SING) host?.member?.id
        else if (RoomSongInstance.instance.isOpenRush()) {
            //听主房顶麦时，获取顶麦用户
            if ((RoomSongInstance.instance.rushSongInfo?.member?.mid ?: 0L) > 0)
                RoomSongInstance.instance.rushSongInfo?.member?.mid
            else host?.member?.id
        } else if (RoomSongInstance.instance.isSonging()) {
            // 正在唱歌，给演唱用户送礼
            RoomSongInstance.instance.song?.mid
        } else host?.member?.id

    }

    /**
     * A HashSet: registering a listener twice keeps one entry, and notification order is not
     * fixed.
     */
    val roomExpandListener: HashSet<OnRoomExpandListener> = HashSet()

    fun registerOnExpandListener(l: OnRoomExpandListener) {
        roomExpandListener.add(l)
    }

    fun unregisterOnExpandListener(l: OnRoomExpandListener) {
        roomExpandListener.remove(l)
    }

    /**
     * Every callback has an empty default, so a listener overrides only what it needs.
     */
    abstract class OnRoomExpandListener {
        open fun updateGameRoomRed() {}
        open fun updateGameTag(newTag: String, oldTag: String) {}
        open fun updateFollowGroup() {}
        open fun updateJoinGroup() {}
        open fun updatePK(pkUpdateJson: PkUpdateJson) {}
        open fun updatePKRoom(pkUpdateJson: PkRoomInfoJson?) {}
        open fun setWheelInfo(wheelInfoJson: CircleInfoJson?, isInWheel: Boolean) {}
        open fun setTurntableInfo(turntableInfoJson: TurntableInfoJson?, isInTurntable: Boolean) {}
        open fun refuseInvite(mid: Long?) {}
        open fun headsetChange() {}
    }

    @get:JvmName("isEffectCloseValue") val isEffectClose: Boolean get() = isEffectClose()
    @get:JvmName("isEffectCloseAudioValue") val isEffectCloseAudio: Boolean get() = isEffectCloseAudio()

    /**
     * Status 2 on either the user or the room switch closes effects. Status 3 on the room switch
     * is not covered here; isEffectCloseAudio reports it.
     */
    fun isEffectClose(): Boolean {
        if (roomDetailJson?.user_effects_switch?.status == 2) {
            //用户特效关闭
            return true
        }
        if (roomDetailJson?.room_effects_switch?.status == 2) {
            //房间特效关闭
            return true
        }
        return false
    }

    // Property forms of these checks, as the room's views read them as properties.
    @get:JvmName("isEffectEntryRoomCloseValue") val isEffectEntryRoomClose: Boolean get() = isEffectEntryRoomClose()
    @get:JvmName("isJoinGroupValue") val isJoinGroup: Boolean get() = isJoinGroup()
    @get:JvmName("isPkRoomingValue") val isPkRooming: Boolean get() = isPkRooming()
    @get:JvmName("isVideoPkIngValue") val isVideoPkIng: Boolean get() = isVideoPkIng()
    @get:JvmName("isPkValue") val isPk: Boolean get() = isPk()
    @get:JvmName("isSongPkValue") val isSongPk: Boolean get() = isSongPk()
    @get:JvmName("isGameRoomRedValue") val isGameRoomRed: Boolean get() = isGameRoomRed()

    /**
     * Reads only the user's entry-effect switch; the room switches do not affect it.
     */
    fun isEffectEntryRoomClose(): Boolean {
        if (roomDetailJson?.user_entry_effects_switch?.status == 2) {
            //入场特效关闭
            return true
        }
        return false
    }

    fun isEffectCloseAudio(): Boolean {
        return roomDetailJson?.room_effects_switch?.status == 3
    }


    override fun meVoiceVolume(volume: Int) {
        super.meVoiceVolume(volume)

        // The base handles the user's own volume first, then the song instance gets the same
        // value.
        RoomSongInstance.instance.meVoiceVolume(volume)
    }

    /**
     * 是否是转盘嘉宾
     */
    open fun isWheelGame(mid: Long? = selfId()): Boolean {
        // Guest check for the wheel, same rules as isTurntableGame but read from circle_info;
        // subclasses may override it.
        if (roomDetailJson?.circle_info != null
                && (roomDetailJson?.circle_info?.status == 0
                        || roomDetailJson?.circle_info?.status == 2)
        ) {
            roomDetailJson?.circle_info?.join_users?.forEach {
                if (mid != null && it.id == mid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否正在转盘
     */
    fun isWheelGameing(): Boolean {
        // Counts status 3 as running as well, while the guest check accepts only 0 and 2.
        return (roomDetailJson?.circle_info?.status == 0
                || roomDetailJson?.circle_info?.status == 2
                || roomDetailJson?.circle_info?.status == 3)
    }

    /**
     * 获得游戏状态 0 未开始 1游戏中
     *
     */
    fun getGameStatus():Int{
        return is_ludo
    }
    /**
     * 设置游戏状态 0 未开始 1游戏中
     *
     */
    fun setLudoGameStatus(status:Int){
        is_ludo=status
    }

    /**
     * 是否有游戏正在进行
     */
    fun isLudoGaming(): Boolean {
        // Uses the local is_ludo flag, not room_info.gaming_game_status.
        return getGameStatus() == 1
    }

    /**
     * 是否 当前有游戏正在进行
     */
    fun isCurGaming(gamingGameId: Int?): Boolean {
        // Compares nullable values, so a null argument with no game id in the room gives true.
        return gamingGameId == roomDetailJson?.room_info?.gaming_game_id
    }

    /**
     * 得到 游戏图标
     */
    fun getGameIcons(): GameIconJson? {
        // Id 0 means no game; otherwise the first configured game with the same id supplies the
        // icons.
        if (roomDetailJson?.room_info?.gaming_game_id == 0) {
            return null
        }

        LiveConfig.liveConfig.ludo_game_infos?.run {
            this.forEach {
                if (it.game_id == roomDetailJson?.room_info?.gaming_game_id) {
                    return it.game_icons
                }
            }
        }

        return null
    }

    // Property forms of the game getters, as the room's banner reads them.
    @get:JvmName("allGameValue") val allGame: ArrayList<RoomGameInfoJson>? get() = getAllGame()
    @get:JvmName("gameIconsValue") val gameIcons: GameIconJson? get() = getGameIcons()
    @get:JvmName("gameIdValue") val gameId: Int? get() = getGameId()
    @get:JvmName("gameUrlValue") val gameUrl: String? get() = getGameUrl()
    @get:JvmName("gameStatusValue") val gameStatus: Int get() = getGameStatus()

    fun getAllGame(): ArrayList<RoomGameInfoJson>? {
        return LiveConfig.liveConfig.ludo_game_infos
    }

    /**
     * 得到游戏id
     */
    fun getGameId(): Int? {
        return roomDetailJson?.room_info?.gaming_game_id
    }

    /**
     * 得到游戏Url
     */
    fun getGameUrl(): String? {
        // Linear search of the configured games for the room's gaming_game_id; null when nothing
        // matches.
        getAllGame()?.forEach {
            if (getGameId() == it.game_id) {
                return it.game_url
            }
        }
        return null
    }

    /**
     * 得到听主房的游戏地址
     */
    fun getRushUrl(): String? {
        // Searches only TYPE_RUSH groups for the entry with the room's mp_music_room_id.
        roomDetailJson?.room_types?.list?.forEach { dataList ->
            if (dataList.room_type == TYPE_RUSH) {
                dataList.list?.forEach {
                    if (it.mp_music_room_id == roomDetailJson?.room_info?.mp_music_room_id) {
                        return it.mp_music_game_url
                    }
                }
            }
        }
        return null
    }

    /**
     * 同步游戏状态 0 未开始 1游戏中
     */
    fun setGameStatus(status: Int) {
        // Writes room_info only; is_ludo and getGameStatus stay as they are.
        roomDetailJson?.room_info?.gaming_game_status = status
    }

    /**
     * 同步游戏id
     */
    fun setGameId(id: Int) {
        roomDetailJson?.room_info?.gaming_game_id = id
    }

    open fun isJoinGroup(): Boolean {
        // False when the room has no group info.
        return roomJson?.group_info?.joined ?: false
    }

    open fun updateJoinGroup() {
        roomExpandListener.forEach { it.updateJoinGroup() }
    }

    open fun updateFollowGroup() {
        roomExpandListener.forEach { it.updateFollowGroup() }
    }

    // 当前是否在PK中
    fun isPkRooming(): Boolean {
        // Video rooms check pk_info status; other rooms need count_down above 0 and at least two
        // rooms in pk_info_list. E.g. a count_down of 30 with one room is false.
        return if (isVideoRoom()) {
            //视频直播间的PK
            isVideoPkIng()
        } else {
            val isPk = (roomDetailJson?.pk?.count_down ?: 0L) > 0 &&
                    (roomDetailJson?.pk?.pk_info_list?.size ?: 0) > 1
            isPk
        }
    }

    // 是否在视频PK中
    fun isVideoPkIng() = roomDetailJson?.pk_info?.status in 1..3

    /**
     * Reads roomJson's pk_info, while the checks above read roomDetailJson.
     */
    fun isPk() = roomJson?.pk_info?.status == 1

    fun isSongPk() = (roomDetailJson?.pk_song_info?.status ?: 0) > 0

    /**
     * Hooks the base class uses for config, the app context, the foreground activity and the local
     * user id; a missing mid becomes 0.
     */
    override fun volumeUp() = LiveConfig.liveConfig.volume_up == true
    override fun application() = BaseApplication.getAppContext() as Application
    override fun frontActivity() = AnalyticManager.activity
    override fun selfId() = HiyaBase.mid ?: 0L

    override fun isSelf(mid: Long?) = HiyaBase.isSelf(mid)


    // 获取游戏房数据
    fun getGameRoomTypes(gameTag: String? = roomJson?.game_tag): GameTagJson? {
        roomDetailJson?.run {
            room_types?.list?.forEach {
                if (it.room_type == TYPE_GAME) {
                    if ((it.list?.size ?: 0) > 0) {
                        it.list?.forEach {
                            if (it.game_tag == gameTag) {
                                return it
                            }
                        }
                    }
                    return null
                }
            }
        }

        return null
    }

    /**
     * Same first-group rule for TYPE_RUSH, matching on the room's mp_music_room_id.
     */
    fun getRushRoomTypes(): GameTagJson? {
        roomDetailJson?.run {
            room_types?.list?.forEach {
                if (it.room_type == TYPE_RUSH) {
                    if ((it.list?.size ?: 0) > 0) {
                        it.list?.forEach { json ->
                            if (json.mp_music_room_id == roomDetailJson?.room_info?.mp_music_room_id) {
                                return json
                            }
                        }
                    }
                    return null
                }
            }
        }

        return null
    }

    /**
     * True when any game in the first TYPE_GAME group has a red dot and is not the current game.
     * E.g. a red dot only on the current tag gives false.
     */
    fun isGameRoomRed(): Boolean {
        roomDetailJson?.run {
            room_types?.list?.forEach {
                if (it.room_type == TYPE_GAME) {
                    if ((it.list?.size ?: 0) > 0) {
                        it.list?.forEach { json ->
                            if (json.room_red_dot == true) {
                                if (roomJson?.game_tag != json.game_tag) {
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            }
        }

        return false
    }

    // 配置的房间类型
    fun getRoomTypeJson(roomType: Int): RoomTypeJson? {
        // The first configured room type with this code, or null.
        LiveConfig.liveConfig.room_types?.list?.forEach {
            if (it.room_type == roomType) {
                return it
            }
        }
        return null
    }

    /**
     * Always null under isPro. With a non-empty tag, both type and tag must match; with a null or
     * empty tag, the first asset of the type wins.
     */
    fun getRoomTypeAssets(roomType: Int? = getType(), gameTag: String? = roomJson?.game_tag): RoomTypesAssetsItem? {
        if (!HiyaBase.isPro()) {
            LiveConfig.liveConfig.room_types?.assets_list?.forEach {
                if (it.room_type == roomType) {
                    if (gameTag?.isNotEmpty() == true) {
                        if (gameTag == it.game_tag) {
                            return it
                        }
                    } else {
                        return it
                    }
                }
            }
        }

        return null
    }

    // 获取房间主题资源
    fun getRoomThemeTypeAssets(themeType: Long? = null): ThemeAssets? {
        // A null themeType returns null without searching.
        themeType?.let {
            LiveConfig.liveConfig.room_types?.assets_list?.forEach {
                if (it.theme_type == themeType) {
                    return it.theme_assets
                }
            }
        }
        return null
    }

    /**
     * Any pending finish is removed first, so at most one is scheduled. Only the user on the
     * anchor seat (position 1000) goes on.
     */
    fun twoTaskProgress() {
        RoomHeartManager.instance.mHandler.removeCallbacks(twoTaskProgressRun)
        if (!HiyaBase.isSelf(getMicPos(1000)?.member?.id)) {
            return
        }

        var doubleTaskInfo: DoubleTaskInfoJson? = null
        roomDetailJson?.apply {
            doubleTaskInfo = template_room_info?.double_task_info
        }
        val duration = doubleTaskInfo?.duration ?: 0L
        val finishTaskTime = doubleTaskInfo?.finish_task_time ?: 0L
        val taskInterval = doubleTaskInfo?.task_interval ?: 0L
        //心跳间隔
        val remainTime = RoomHeartManager.instance.heartbeatTime()
        // Remaining time is finish_task_time minus duration, compared with three heartbeats in
        // seconds, with heartbeatTime read as milliseconds. E.g. a 10,000 ms heartbeat gives a 30
        // s window.
        val remainingSeconds = (finishTaskTime - duration)
        if (remainingSeconds < remainTime * 3 / 1000) {
            if (!isFinishDoubleRoomTask) {
                // A negative remainder finishes at once. Otherwise the finish is scheduled, e.g.
                // 600 − 580 = 20 posts the runnable in 20,000 ms.
                if (finishTaskTime < duration) {
                    isFinishDoubleRoomTask = true
                    RoomHeartManager.instance.finishDoubleRoomTask()
                } else {
                    //剩余时间到后完成任务
                    RoomHeartManager.instance.mHandler.postDelayed(
                            twoTaskProgressRun, remainingSeconds * 1000
                    )
                }
            }
        } else {
            // Outside the window the flag is re-armed once duration is below task_interval, so the
            // next task can finish again.
            if (duration < taskInterval) {
                isFinishDoubleRoomTask = false
            }
        }

    }


    /**
     * The raw form parses off the caller's path and then runs the typed updateMic.
     */
    override fun updateMic(data: String, type: Int) {
        MoshiUtils.parseAsync(data, MsgJson::class.java) {
            updateMic(it, type)
        }
    }

    fun updateMic(m: MsgJson, type: Int) {
        if (isVideoRoom() && m.pos != 1000) {//视频连麦房目前只支持主麦连麦，非主麦的麦位不接受推送
            return
        }

        // A missing seat is created and attached by position. 1000 becomes the anchor and 2000 the
        // boss; because 1000 is matched first, the range branch holds 1..999 and anything else
        // goes to the special list.
        var pos = getMicPos(m.pos)
        if (pos == null) {
            pos = MicJson(pos = m.pos)
            when (pos.pos) {
                1000 -> roomDetailJson?.mic_room_info?.anchor_mic = pos
                2000 -> roomDetailJson?.mic_room_info?.boss_mic = pos
                in 1..1000 -> {
                    if (roomDetailJson?.mic_room_info?.mic_list == null) {
                        roomDetailJson?.mic_room_info?.mic_list = arrayListOf()
                    }
                    roomDetailJson?.mic_room_info?.mic_list?.add(pos)
                }
                else -> {
                    if (roomDetailJson?.mic_room_info?.special_mic_list == null) {
                        roomDetailJson?.mic_room_info?.special_mic_list = arrayListOf()
                    }
                    roomDetailJson?.mic_room_info?.special_mic_list?.add(pos)
                }
            }
        }
        // Relation and contribution data is dropped on every seat push and not rebuilt here.
        pos.mic_relation = null
        pos.contribution = null

        if (type == LiveAction.ACTION_MIC_SUCCESS || type == LiveAction.ACTION_FOLLOW_UP_MIC) {
            //切换麦位
            val oldMic = getMic(m.member?.id ?: 0L)
            if (oldMic != null && oldMic.pos != m.pos) {
                if (getType() == TYPE_SING) {
                    // Singing PK choice moves from the entry at the member's old mic
                    // position to the new seat's entry, and the old entry is cleared.
                    val pk = roomDetailJson?.pk_song_info?.pk_song_map
                    val oldMap = pk?.get(oldMic.pos)
                    val newMap = pk?.get(pos.pos)
                    if (newMap != null) {
                        newMap.is_choice = oldMap?.is_choice
                        newMap.mid = oldMap?.mid
                    }
                    oldMap?.mid = null
                    oldMap?.is_choice = null
                }
                // -1 for close_status and on_call is the empty-seat state MIC_OFF also uses.
                oldMic.close_status = -1
                oldMic.on_call = -1
                oldMic.pk_score = null
                oldMic.member = null
                //上一个麦位信息刷新
                roomChangedListener.forEach { it.updateMic(oldMic) }
            }

            pos.close_status = m.close_status ?: 0
            pos.on_call = 0
            // The incoming member takes the on_mic_vfx of whoever held this seat object before.
            m.member?.live_privilege?.on_mic_vfx = pos.member?.live_privilege?.on_mic_vfx
            pos.member = m.member
            // Sitting down updates meMicJson, which update() and adaptVideoMicInfo read later.
            if (HiyaBase.isSelf(m.member?.id ?: null)) {
                meMicJson = pos

            }
        } else if (type == LiveAction.ACTION_MIC_OFF) {
            // When the user leaves their own seat, meMicJson is cleared and voice drops to
            // audience; the toast shows only when a room-type change caused it and the user is not
            // the owner.
            if (isSelf(pos.member?.id)) {
                if (m.from == "update_room_type"
                        && !isFangzhu()
                ) {
                    ToastUtil.showLENGTH_LONG_CENTER(
                            StringProtoUtil.getString("md5_6f1386d43a882e3b0e20816922d881df")
                    )
                }
                meMicJson = null
                voiceAudience()
            }
            pos.on_call = -1
            pos.close_status = -1
            pos.member = null
            pos.pk_score = null
            if (getType() == TYPE_SING) {
                val pk = roomDetailJson?.pk_song_info?.pk_song_map
                val oldMap = pk?.get(pos.pos)
                // The singing PK entry is cleared only if it belongs to the member who left.
                if (oldMap?.mid == m.member?.id) {
                    oldMap?.mid = null
                    oldMap?.is_choice = null
                }
            }
        }

        // Listeners get the seat for every type, even one that changed nothing.
        roomChangedListener.forEach {
            it.updateMic(pos)
        }
    }

    override fun voiceChange(msgJson: MsgJson) {
        // In video rooms only the anchor seat (1000) gets volume changes.
        if (isVideoRoom()) {//视频连麦房目前仅主麦支持音量变化
            if (msgJson.pos != 1000) {
                return
            }
        }
        super.voiceChange(msgJson)
    }

    /**
     * Seats for a video room are rebuilt from link info. The anchor is kept only when the owner
     * sits there; the user's audience seat is kept only when the room and session match, the
     * current link status is 2, the source is not 0 and the user is not a listed guest.
     */
    private fun adaptVideoMicInfo(detail: RoomDetailJson, linkInfo: VideoLinkInfoJson? = detail.link_info): RoomMic? {
        //视频连麦与PK逻辑接入
        var roomMic = detail.mic_room_info

        if (detail.room_info?.video_room_id.thanZero() && detail.room_info?.video_session_id.thanZero()) {
            val anchorMic = roomMic
                    ?.run { anchor_mic }
                    ?.takeIf { it.member?.id.thanZero() }
                    ?.takeIf { it.member?.id == detail.room_info?.member?.id }
            val currentLinkInfo = roomDetailJson?.link_info
            val audienceMic = meMicJson.takeIf {
                it != null
                        && detail.room_info?.video_room_id == getVideoRoomID()
                        && detail.room_info?.video_session_id == getVideoSessionID()
                        && it.pos != 1000
                        && currentLinkInfo != null
                        && currentLinkInfo.my_status == 2
                        && currentLinkInfo.my_source != 0
                        && !currentLinkInfo.guests.any { guest -> guest.mid == selfId() }
            }

            // Missing link info is treated as an empty VideoLinkInfoJson.
            val videoLinkMicInfo = (linkInfo ?: VideoLinkInfoJson())
                .run {
                    // If the audience seat is kept but the new guests omit the user, the link is
                    // copied with my_status 2 and the previous source.
                    if (audienceMic != null && !guests.any { it.mid == selfId() }) {
                        copy(
                            my_status = 2,
                            my_source = currentLinkInfo!!.my_source
                        )
                    } else {
                        this
                    }
                }

            // The chosen link info is written into the detail being adapted, so the stored detail
            // and the seats agree.
            detail.link_info = videoLinkMicInfo

            //处理麦位信息里面的麦位状态
            roomMic = videoLinkMicInfo.toRoomMic(anchorMic, audienceMic)
        }
        return roomMic
    }

    fun getVideoRoomIds(): VideoRoomIds? {
        if (isVideoRoom()) {
            val videoSessionId = getVideoSessionID()
            val videoRoomId = getVideoRoomID()
            // isVideoRoom() has just checked both ids, so the !! unwraps are covered.
            return VideoRoomIds(videoSessionId!!, videoRoomId!!)

        }
        return null
    }

    private fun syncVideoLinkMic() {
        // Outside video rooms this does nothing; otherwise the existing manager is reused or a new
        // one is built for these ids, then given the current link_info.
        val videoRoomIds = getVideoRoomIds() ?: return

        val linkMicM = videoLinkMicManager ?: LiveVideoLinkMicManager(this, videoRoomIds)
        videoLinkMicManager = linkMicM
        linkMicM.handleLinkInfo(roomDetailJson?.link_info)
    }

    fun isVideoLinkMicIng(): Boolean {
        // False when no manager exists.
        return videoLinkMicManager?.hasActiveLink ?: false
    }

    override fun voiceAudience() {
        // In video rooms the owner and a user who is still connecting keep their broadcaster role.
        if (isVideoRoom()) {
            // 房主不切换为观众
            if (isFangzhu()) {
                return
            }

            // 当前已连麦
            if (videoLinkMicManager?.isConnecting == true) {
                return
            }
        }

        super.voiceAudience()

        // Once the user is an audience member without a seat and music is still mixing, the
        // current song is ended.
        if (!LiveVoiceModel.instance.isBroadcaster && meMicJson == null && LiveVoiceModel.instance.musicModel.audioMixingState != 0) {
            RoomSongInstance.instance.endSong(false)
        }
    }

    /*
    * 处理游戏积分推送
    * */
    @SuppressLint("DefaultLocale")
    fun parseGameScoreMessage(activity: Activity, json: JSONObject) {
        val status = json.optInt("status")
        when (status) {
            1 -> {
                val st = json.optString("st", "")

                val msg = if (json.optBoolean("has_stop", false))
                    activity.getString(R.string.Hiyagame_gamescore_officeset_notify2)
                else
                    activity.getString(R.string.Hiyagame_gamescore_officeset_notify1)
                // The %s position is found before formatting, and the span covers st's length from
                // there. E.g. "Starts at %s" with "20:00" colours characters 10 to 15.
                val startIndex = msg.indexOf("%s")
                val originalText = String.format(msg, st)

                val spannable = SpannableString(originalText)
                val color = "#9226FE"
                val argbColor = android.graphics.Color.parseColor(color)
                spannable.setSpan(
                        ForegroundColorSpan(argbColor), startIndex, startIndex + st.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                GameScoreAlertSheet(activity).setData(
                        activity.getString(R.string.Hiyagame_gamescore_title_tips), null,
                        spannable, R.drawable.ic_game_score_alert_gold
                ).showOption()
            }
            2 -> {
                //当前房间，通知进入
                if (json.optLong("room_id", 0) == roomId) {
                    EventBus.getDefault().post(GameScoreEnterEvent(true))
                }
            }
            4 -> {
                //关闭积分面板
                EventBus.getDefault().post(GameScoreSheetCloseEvent())
                val typ = json.optInt("typ")
                if (typ == 1) {
                    try {
                        // A typ 1 result uses total_num_coin plus the parsed game types and rank
                        // list; parsing or sheet errors are caught and printed.
                        val game = GetGameScoreRoundInfo(
                                json.optLong("total_num_coin"),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                        json.optJSONArray("game_types")?.let {
                            game.game_types = JSON.parseArray(
                                    it.toString(), GameType::class.java
                            )
                        }
                        val ranks = json.optJSONArray("list")?.let {
                            JSON.parseArray(
                                    it.toString(), RdsRankInfo::class.java
                            )
                        }
                        val game_score = GameScore(
                                null,
                                game,
                                null,
                                ranks
                        )


                        GameScoreManagerResultSheet(
                                activity, game_score
                        ).showOption()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (typ == 2) {
                    // The rank gets a plain "th" suffix, e.g. 12 becomes "12th"; a missing rank
                    // gives "0th".
                    val rankStr = "${json.optInt("rank", 0)}th"
                    val msg = activity.getString(R.string.Hiyagame_gamescore_writer_result)
                    val startIndex = msg.indexOf("%s")
                    val originalText = String.format(msg, rankStr)

                    val spannable = SpannableString(originalText)
                    val color = "#9226FE"
                    val argbColor = android.graphics.Color.parseColor(color)
                    spannable.setSpan(
                            ForegroundColorSpan(argbColor), startIndex, startIndex + rankStr.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    GameScoreAlertSheet(activity).setData(
                            activity.getString(R.string.Hiyagame_gamescore_entrance), null,
                            spannable, R.drawable.ic_game_score_alert_gold, 5
                    ).showOption()
                    // Logs that the score game ended, with the user, room and role.
                    liveEvent(
                            "show", "game_score_ended",
                            hashMapOf(
                                    "mid" to HiyaBase.mid,
                                    "room_id" to roomId,
                                    "role" to role
                            )
                    )
                } else if (typ == 3) {
                    // Typ 3 posts a leave event, but only for the current room.
                    if (json.optLong("room_id", 0) == roomId) {
                        EventBus.getDefault().post(GameScoreEnterEvent(false))
                    }
                }
            }
        }

    }

    fun isEffectOpenAudio(): Boolean {
        return true
    }
}
