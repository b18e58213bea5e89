/*
 * Hosts the voice room screen. It joins a room over the network, builds the room content view
 * lazily, and routes room, voice, song and socket message callbacks into that view. Startup moves
 * through the stages held in isInitView (0 nothing scheduled, 1 content creation posted, 2 content
 * view added), and setRoomData, initLiveContent, join and initLive hand off between these stages.
 * initLive is guarded so it runs only once. Several layouts are inflated on an IO thread alongside
 * this flow and are either given straight to the content view or parked in fields until
 * addLiveContent picks them up. onDestroy removes pending runnables and unregisters each listener
 * registered in initView.
 */
package com.global.live.ui.live.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.global.live.media.VoicePlayer
import com.example.upload.listener.UploadFinishCallback
import com.global.base.HiyaBase
import com.global.base.capture.share.CaptureShareSceneProvider
import com.global.base.capture.share.CaptureShareTriggerManager
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.CircleInfoJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.json.live.PkSongInfoJson
import com.global.live.ui.live.net.json.PkUpdateJson
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.base.json.song.SongSearchItemJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.upload.Uploader
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.PermissionEvent
import com.global.live.analytics.liveEvent
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.common.HiyaConstants
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.event.FirstRefillSuccessfulEvent
import com.global.live.net.LiveConnection
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.event.GameScoreEnterEvent
import com.global.live.ui.live.event.GameScoreEvent
import com.global.live.ui.live.event.RefillSuccessEvent
import com.global.live.ui.live.floatingview.FloatingView
import com.global.live.ui.live.gift.ChargeRuleUtils
import com.global.live.ui.live.sheet.PasswordJoinSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreCreateSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreManagerSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreRankNormalUserSheet
import com.global.live.ui.live.sheet.rush.RushGuideManager
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.ui.live.view.LiveContentView
import com.global.live.ui.live.view.LiveGuideView
import com.global.live.ui.live.view.RoomKeepAndExitView
import com.global.live.ui.live.view.RoomMoreRecommendView
import com.global.live.utils.HiyaUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.OpenRoomVar
import com.global.live.widget.GLAlertDialog
import com.global.live.ui.live.view.LiveBgView
import com.global.live.widget.Loading
import com.solvevio.network.ClientErrorException
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import kotlinx.android.synthetic.main.activity_live_room.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import com.global.resource.R as ResourceR

/**
 * Receives room messages through LiveConnection.OnNewMsgListener and content clicks through
 * OnContentClickListener; only content click type 1 is acted on.
 */
class LiveRoomActivity : BaseLiveRoomActivity(),
    LiveConnection.OnNewMsgListener,
    View.OnClickListener, BaseLiveContentView.OnContentClickListener {
    /**
     * Main room UI. It stays null until addLiveContent runs, so each use is null-checked and
     * callbacks that arrive earlier do not reach it.
     */
    var live_content: LiveContentView? = null
    /**
     * Room summary passed in the "room_data" extra. It is read in initView only when roomId is not
     * yet positive, and before join it sets the content view's room type and mic count.
     */
    var roomJson: RoomJson? = null
    /**
     * Parsed form of mExt, built in liveJoin2 or initView. It supplies start_time, gift_id,
     * is_to_bag, the join extras and the rush scheme.
     */
    var ext: JSONObject? = null
    /**
     * Set by the first initLive call so later triggers from join or initLiveContent do not run
     * initialization again; the JvmName fixes the Java getter name.
     */
    @get:JvmName("isInItLive")
    var isInItLive = false
    /**
     * Content startup stage: 0 nothing scheduled, 1 initLiveContent posted, 2 content view
     * created. setRoomData posts nothing while the value is 1, so creation is queued only once.
     */
    var isInitView = 0
    /**
     * True when the room instance was not yet joined at initView time; reported as is_fast_in in
     * the first-resume profiler event.
     */
    var isFastIn = false
    /**
     * Recommendation overlay shown on back in party rooms; null while not attached, and reset to
     * null by its own remove callback.
     */
    private var moreRecRoom: RoomMoreRecommendView? = null

    /**
     * Status bar height, computed once; used as the top margin of the content container and as
     * part of view_time's height.
     */
    val extraHeight: Int by lazy {
        StatusBarHeightUtil.getStatusBarHeight(this)
    }

    /**
     * First preload batch, held here only when it arrives before live_content exists;
     * addLiveContent hands it over.
     */
    private var asynLayoutViewMap1: ArrayMap<Int, View>? = null
    /**
     * Pre-inflated bottom bar, kept only if asynBottomView finishes before the content view is
     * created.
     */
    private var liveBottomView: View? = null
    /**
     * Second preload batch, parked the same way as the first.
     */
    private var asynLayoutViewMap2: ArrayMap<Int, View>? = null

    /**
     * Created on first use in onResume; started on every resume and stopped on pause and destroy,
     * with the scene supplied by a provider bound to this screen.
     */
    private val captureShareTriggerManager: CaptureShareTriggerManager by lazy {
        CaptureShareTriggerManager(LiveRoomCaptureShareSceneProvider(this))
    }

    /**
     * Clears the global effect-stop flag that showMoreRecRoomsView sets, then starts inflating the
     * bottom bar before super.onCreate so the inflation overlaps the rest of startup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HiyaConstants.IS_STOP_EFFECT = false
        //预先加载BottomView
        asynBottomView()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Back presses go through handleRoomBack, which chooses between closing overlays, leaving
        // before the join completes, or showing the exit choices.
        setBackPressedCallback { handleRoomBack() }
        super.initView()
        // Captured before any join started by this screen; if the room instance already reports a
        // join, the entry does not count as fast.
        isFastIn = !RoomInstance.getInstance().isJoin
        //初始化语音
        LiveVoiceModel.getInstance()
            .registerOnLiveVoiceModelListener(onLiveVoiceModelListener)
        //注册房间信息的回调
        RoomInstance.getInstance().registerOnChangedListener(onRoomChangedListener)
        //注册房间扩展信息的回调
        RoomInstance.getInstance().registerOnExpandListener(onRoomExpandListener)
        //注册房间点歌的回调
        RoomSongInstance.getInstance().registerOnSongListener(onRoomSongListener)
        //关联消息接收
        RoomInstance.getInstance().registerOnNewMsgListener(this)
        // Runs only when no room id has reached the screen yet. The id is then taken from the
        // room_data JSON; a missing or non-positive id finishes the screen, otherwise the join
        // request starts here. Example: room_data with room_id 0 ends in finish().
        if (roomId <= 0) {
            val json = intent.getStringExtra("room_data")
            if (json != null && json.isNotEmpty()) {
                roomJson = MoshiUtils.parseObject(json, RoomJson::class.java)
            }
            roomId = roomJson?.room_id ?: 0
            if (roomId <= 0) {
                finish()
            } else {
                liveJoin2()
            }
        }
        // Party rooms start with the clear flag reset.
        if (RoomInstance.getInstance().isPartyRoom) RoomInstance.getInstance()
            .isRoomClear = false
        // Pushes the content below the status bar.
        val llp = fl_content?.layoutParams as ViewGroup.MarginLayoutParams
        llp.topMargin = extraHeight
        // view_time gets the status bar height plus 2 dp, for example 24 px plus 2 dp converted to
        // pixels.
        view_time?.run {
            layoutParams?.height = extraHeight + UIUtils.dpToPx(2f)
        }
        // Builds ext from mExt only if it does not exist yet. In both branches start_time, gift_id
        // and is_to_bag default to 0 when absent, and parse errors are ignored.
        if (ext == null && mExt != null && mExt != "null") {
            try {
                ext = JSONObject(mExt)
                ext?.run {
                    startTime = optLong("start_time", 0)
                    giftId = optLong("gift_id", 0)
                    setToBag(optInt("is_to_bag", 0))
                }
            } catch (e: Exception) {
            }
        } else {
            // ext may already exist because liveJoin2 above built it, in which case its fields are
            // read directly.
            try {
                ext?.run {
                    startTime = optLong("start_time", 0)
                    giftId = optLong("gift_id", 0)
                    setToBag(optInt("is_to_bag", 0))
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_live_room
    }

    override fun initLive() {
        // Runs at most once and not while exiting. It is reached through the posted
        // initLiveRunnable, after content data is set or after join.
        if (isExit() || isInItLive) return
        isInItLive = true
        // The init join hint is added only on first initialization when no history was loaded.
        if (RoomInstance.getInstance().isInit && !RoomInstance.getInstance()
                .isInitHistory
        ) {
            //init 接口加入群提示只有第一次进房间才会调
            live_content?.addInitMsg(LiveAction.ACTION_ROOM_INIT)
        }
        super.initLive()
        //房间live准备完成才能点击滑屏和礼物面板
        live_content?.isEnableClick = true
        // Resyncs the mixing indicator, because mixing changes reported while live_content was
        // null did not reach it.
        live_content?.updateudioMixingState(LiveVoiceModel.getInstance().musicModel.audioMixingState)
        // Users with open_mystery == 1 get effect 1 when none is active, otherwise the current
        // effect is applied again; all others get 0. Example: current 0 with the flag set gives 1,
        // current 3 with the flag set reapplies 3, and a flag of 0 or no user gives 0.
        if (LiveVoiceModel.getInstance()
                .curWhineEffect == 0 && HiyaBase.getUser()?.open_mystery == 1
        ) {
            LiveVoiceModel.getInstance().setWhineEffect(1)
        } else if (HiyaBase.getUser()?.open_mystery == 1) {
            LiveVoiceModel.getInstance()
                .setWhineEffect(LiveVoiceModel.getInstance().curWhineEffect)
        } else {
            LiveVoiceModel.getInstance().setWhineEffect(0)
        }
        //初始化连送礼
        live_content?.initGiftNewView()
    }

    /**
     * Called through initBottomViewCallback once the content view reports its bottom view ready.
     * It links the guide's finish back to the content view and starts the guide, passing whether
     * mType is 1; it stops if live_content is null.
     */
    private fun initGuide() {
        //初始化引导动画
        fl_guide.onGuideFinish = object : LiveGuideView.OnGuideFinish {
            override fun onGuideFinish() {
                live_content?.onGuideFinish()
            }
        }
        fl_guide.initGuide(live_content ?: return, mType == 1)
    }

    //设置初始化数据
    fun setRoomData(roomDetailJson: RoomDetailJson, isDelayed: Boolean) {
        if (isExit()) {
            return
        }
        //设置room数据
        val roomJson = roomDetailJson.room_info ?: return
        // Stage 1 means creation is already posted, so only the background below is refreshed.
        // Otherwise a delayed call (the first resume) or a missing content view posts
        // initLiveContent and moves to stage 1, while a later call with the view present updates
        // it in place.
        if (isInitView != 1) {
            if (isDelayed || live_content == null) {
                isInitView = 1
                liveBgView.post(initLiveContentRunnable)
            } else {
                live_content?.setRoomData(roomDetailJson)
            }
        }
        // Sing rooms show the song stage, animated while a song plays; other rooms use the cover
        // image with a default drawable and hide the second background layer.
        if (roomJson.type == RoomInstance.TYPE_SING) {
            liveBgView.startSongStageBg(RoomSongInstance.getInstance().isSonging)
        } else {
            liveBgView.setBg(roomJson.bg_cover_info, ResourceR.drawable.ic_room_bg_img_max)
            liveBgView.hideIvBg2()
        }
    }

    /**
     * Runs from the posted runnable. Setting stage 2 tells join() that the view exists and should
     * get data directly.
     */
    fun initLiveContent() {
        if (isExit()) {
            return
        }
        isInitView = 2
        // Already joined: the view is created, and on its next frame it gets the cached detail and
        // initLive is scheduled 100 ms later. The return below applies whether or not the detail
        // is present.
        if (RoomInstance.getInstance().isJoin) {
            RoomInstance.getInstance().roomDetailJson?.apply {
                //优化房间加载，在进房初始化live_content
                addLiveContent()
                live_content?.post {
                    // The screen may have started exiting before the posted block runs.
                    if (isExit()) {
                        return@post
                    }
                    live_content?.setRoomData(this)
                    liveBgView?.postDelayed(initLiveRunnable, 100)
                }
            }
            return
        }
        //优化房间加载，在进房初始化live_content
        addLiveContent()
        live_content?.updateRoomType(roomJson?.type, roomJson?.max_mic_cnt)
        live_content?.initGod(roomJson?.max_mic_cnt)
    }

    /**
     * Posted from setRoomData and onResume, and removed in onDestroy so it cannot run after
     * destruction.
     */
    private val initLiveContentRunnable = Runnable {
        initLiveContent()
    }
    /**
     * Posted with a 100 ms delay once content data is set; removed in onDestroy.
     */
    private val initLiveRunnable = Runnable {
        initLive()
    }

    /**
     * Room state callbacks registered in initView; all except onApplyMic check isExit, so they
     * stop updating the view once leaving starts.
     */
    private val onRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
        // Routed through the one-argument setRoomData, which touches the view only while resumed
        // and at stage 2.
        override fun updateDetail(newsDetailJson: RoomDetailJson) {
            if (!isExit()) {
                setRoomData(newsDetailJson)
            }
        }

        // type_list names the fields that changed, and several can apply in one message. Code 6
        // sets the background, 5 income, 3 member count, 2 online members, 1 mic room info; other
        // codes are ignored. Example: [3, 6] updates the background and then the member count.
        override fun updateInfoMsg(infoMsg: RoomInfoMsgJson) {
            val type_list = infoMsg.type_list
            if (isExit() || type_list.isNullOrEmpty()) {
                return
            }
            if (type_list.contains(6)) {
                liveBgView.setBg(infoMsg.bg_cover_info, ResourceR.drawable.ic_room_bg_img_max)
            }
            if (type_list.contains(5)) {
                live_content?.setIncome(infoMsg.income)
            }
            if (type_list.contains(3)) {
                live_content?.setMemberCnt(infoMsg.member_cnt)
            }
            if (type_list.contains(2)) {
                live_content?.setOnlineMembers(infoMsg.online_members)
            }
            if (type_list.contains(1)) {
                live_content?.setMicRoomInfo(infoMsg.mic_room_info)
            }
        }

        override fun onApplyMic(micPos: Int) {
            live_content?.onApplyMic()
        }

        // Example: a finish for another room while this screen is still joined is ignored.
        override fun onFinish(room_id: Long, videoLeave: VideoLeaveJson?, videoRoomInfo: RoomJson?) {
            //当前房间结束或已不在房间内时退出
            if (!isExit() && (room_id == roomId || !RoomInstance.getInstance().isJoin)) {
                exit()
            }
        }

        override fun updateMic(micJson: MicJson) {
            if (!isExit()) {
                live_content?.updateMic(micJson)
            }
        }

        override fun voiceChange(micJson: MicJson) {
            if (!isExit()) {
                live_content?.voiceChange(micJson)
            }
        }

        // The flag itself is not passed on; setVoiceOff is called whatever its value.
        override fun muteChange(isRoomMute: Boolean) {
            if (!isExit()) {
                live_content?.setVoiceOff()
            }
        }

        override fun updateBirthdayMsg(birthdayLikeMsgJson: BirthdayLikeMsgJson) {
            if (!isExit()) {
                live_content?.updateBirthdayMsg(birthdayLikeMsgJson)
            }
        }
    }

    /**
     * Extra room features (group, wheel, PK, game badge). Each override first calls into the base
     * listener, and only the two PK callbacks check isExit.
     */
    private val onRoomExpandListener = object : RoomInstance.OnRoomExpandListener() {
        override fun updateJoinGroup() {
            super.updateJoinGroup()
            live_content?.updateJoinGroup()
        }

        override fun updateFollowGroup() {
            super.updateJoinGroup()
            live_content?.updateFollowGroup()
        }

        override fun setWheelInfo(wheel_info: CircleInfoJson?, isInWheel: Boolean) {
            super.setWheelInfo(wheel_info, isInWheel)
            live_content?.refreshWheel(isInWheel)
        }

        override fun updatePK(pkUpdateJson: PkUpdateJson) {
            super.updatePK(pkUpdateJson)
            if (!isExit()) {
                live_content?.updatePK(pkUpdateJson)
            }
        }

        override fun updatePKRoom(pkUpdateJson: PkRoomInfoJson?) {
            super.updatePKRoom(pkUpdateJson)
            if (!isExit()) {
                live_content?.updatePKRoom(pkUpdateJson)
            }
        }

        override fun updateGameRoomRed() {
            super.updateGameRoomRed()
            live_content?.updateGameRoomRed()
        }
    }

    /**
     * startLoadingSong switches to the song stage at once, while updateLiveBg follows the current
     * playing state.
     */
    private val onRoomSongListener = object : RoomSongInstance.OnRoomSongListener {
        override fun updateSongPk(pk_song_info: PkSongInfoJson?) {
            super.updateSongPk(pk_song_info)
            live_content?.updateSongPk(pk_song_info)
        }

        override fun startLoadingSong(song: SongSearchItemJson?) {
            super.startLoadingSong(song)
            liveBgView.startSongStageBg(true)
        }

        override fun updateLiveBg() {
            liveBgView.startSongStageBg(RoomSongInstance.getInstance().isSonging)
        }
    }

    private val onLiveVoiceModelListener = object : LiveVoiceModel.OnLiveVoiceModelListener() {
        // Speaker volumes reach the view only while resumed; the room is marked as having speech
        // in every case.
        override fun stat(mids: MutableList<Long>?) {
            if (isResume) {
                live_content?.onVolumeChanged(mids)
            }
            RoomInstance.getInstance().hasSpeakInRoom = 1
        }

        // Reports the voice channel join back to the room instance.
        override fun onJoinChannelSuccess() {
            RoomInstance.getInstance().liveVoiceJoinSuccess()
        }

        override fun updateudioMixingState(audioMixingState: Int) {
            live_content?.updateudioMixingState(audioMixingState)
        }
    }

    /**
     * Opens the guess box web page. joinRoom posts it 500 ms after the join when mType is 2, and
     * onDestroy removes it.
     */
    private val openBoxRunnable = Runnable {
        HiyaBase.openActivityByUrl(
            this@LiveRoomActivity,
            LiveConfig.liveConfig.web_url_config?.guessbox_url
        )
    }

    /**
     * Base handling runs first. The view is then updated directly, since isDelayed is false, but
     * only when resumed and at stage 2.
     */
    override fun setRoomData(roomDetailJson: RoomDetailJson) {
        super.setRoomData(roomDetailJson)
        if (isResume && isInitView == 2) {
            setRoomData(roomDetailJson, false)
        }
    }

    override fun onNewMsg(type: Int, data: String?, time: Long) {
        if (RoomInstance.getInstance().roomId != roomId || isExit()) {
            //切换房间不显示消息
            return
        }
        // Only the listed action types reach the content view, with a null payload passed as an
        // empty string; every other type is ignored here. A new action type has to be added to
        // this list before the view receives it.
        when (type) {
            LiveAction.ACTION_GIFT_FALLING_ANIM,
            LiveAction.ACTION_EFFECT_SWITCH, LiveAction.ACTION_EMOJI,
            LiveAction.ACTION_ROOM_INIT, LiveAction.ACTION_BULLET,
            LiveAction.ACTION_FOLLOW, LiveAction.ACTION_FORBID,
            LiveAction.ACTION_GIFT, LiveAction.ACTION_GIFT_ALL,
            LiveAction.ACTION_GIFT_NOTIFY,
            LiveAction.ACTION_GIFT_COMBO_FINISH,
            LiveAction.ACTION_SYSTEM_MSG, LiveAction.ACTION_ROOM_OUT,
            LiveAction.ACTION_ROOM_IN, LiveAction.ACTION_GAME_TOUZI, LiveAction.ACTION_GAME_SHUZI,
            LiveAction.ACTION_CLEAR_BULLET,
            LiveAction.ACTION_WHEEL_CREATE, LiveAction.ACTION_WHEEL_START, LiveAction.ACTION_WHEEL_STOP,
            LiveAction.ACTION_WHEEL_JOIN, LiveAction.ACTION_WHEEL_PUSH,
            LiveAction.ACTION_BOX,
            LiveAction.ACTION_WORLD_PUSH, LiveAction.ACTION_GIFT_BADGE_MESSAGE, LiveAction.ACTION_BOX_BULLET,
            LiveAction.ACTION_BULLET_WELCOME, LiveAction.ACTION_FOLLOWED,
            LiveAction.ACTION_MISSION_COMPLETE,
            LiveAction.ACTION_BULLET_THANK_EMOJI,
            LiveAction.ACTION_BULLET_FOLLOW_SUCCESS, LiveAction.ACTION_BULLET_NEW_GIFT,
            LiveAction.ACTION_BULLET_WELCOM_NEW, LiveAction.ACTION_JOIN_SUCCESS,
            LiveAction.ACTION_ROOM_UPGRADE, LiveAction.ACTION_RED_PACKET,
            LiveAction.ACTION_SUPER_RED_PACKET, LiveAction.ACTION_RED_PACKET_OPEN,
            LiveAction.ACTION_IMG_BULLET, LiveAction.ACTION_FLY_BULLET,
            LiveAction.ACTION_FLY_GENER_BULLET, LiveAction.ACTION_GIFT_REMAIN, LiveAction.ACTION_GUIZU_NOTIFT,
            LiveAction.ACTION_WORLD_RED_PACKET,
            LiveAction.ACTION_LUCKY_WHEEL, LiveAction.关注消息, LiveAction.ACTION_GIFT_RECV,
            LiveAction.LUDO_GAME_MESSAGE, LiveAction.ACTION_FOLLOW_IN_ROOM, LiveAction.ACTION_FOLLOW_UP_MIC,
            LiveAction.ACTION_ROCKET_BULLET, LiveAction.ACTION_ROCKET_BOX,
            LiveAction.ACTION_TASK_REFRESH,
            LiveAction.ACTION_ROCKET_UPDATE, LiveAction.ACTION_PK_RESULT,
            LiveAction.ACTION_COFFER, LiveAction.ACTION_COFFER_HIDE,
            LiveAction.ACTION_PK_UPDATE, LiveAction.INVITE_INTER_GAME,
            LiveAction.UPDATA_GAME_STATUS,
            LiveAction.ACTION_OPEN_CENTER_WEB, LiveAction.ACTION_BULLET_LINK,
            LiveAction.ACTION_ENTER_OFFICE_LUDO_GAME,
            LiveAction.ACTION_PROPS, LiveAction.ACTION_GIFT_BOX_BULLET,
            LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE, LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE,
            //PK
            LiveAction.ACTION_INVITE_JOIN_PK,
            LiveAction.ACTION_INVITE_SUCCESSED,
            LiveAction.ACTION_PK_ROOM_UPDATE,
            LiveAction.ACTION_PK_ROOM_REFUSE,
            LiveAction.ACTION_WEB_MESSAGE,
            LiveAction.ACTION_PK_FIRST_BLOOD,
            LiveAction.ACTION_PK_BOMB,
            LiveAction.ACTION_PK_DRINKS,
            LiveAction.ACTION_PK_MEDICALBOX_START,
            LiveAction.ACTION_PK_MEDICALBOX_RES,
            LiveAction.ACTION_PK_ACCEPT_OTHER,
            LiveAction.ACTION_PK_REFUSE_OTHER,
            LiveAction.ACTION_PK_SEND_REQUEST,
            LiveAction.ACTION_PK_CANCEL,
            LiveAction.ACTION_PK_NO_DISPOSE,
            LiveAction.ACTION_PK_MATCH,
            LiveAction.ACTION_PK_VIP_UP,
            LiveAction.UPDATE_BANNER_GAME_TAG,
            LiveAction.ACTION_PICK_SONG_NUM_CHANGE,
            LiveAction.ACTION_SONG_TOP,
            LiveAction.ACIONT_PROFILE_GUIDE,
            LiveAction.ACIONT_BROADCAST_BUBBLE,
            LiveAction.ACTION_LUCKLY_GAME_BANNER,
            LiveAction.ACTION_SHOW_PICK_ANIMATION,
            LiveAction.TWO_ROOM_TASK,
            LiveAction.BIRTHDAY_ROOM_LIKE,
            LiveAction.ROOM_AVARD_DIALOG,
            LiveAction.ACIONT_BROADCAST_PUBLISH, LiveAction.ACTION_EMOJI_TEXT,
            LiveAction.UPDATE_BOSS_SEAT,
            LiveAction.DATING_STATUS_UPDATE,
            LiveAction.DATING_SWITCH_TARGET,
            LiveAction.DATING_FUNCTION_SWITCH,
            LiveAction.REWARD_POPUP,
            LiveAction.NEW_LUCKY_GIFT_PUSH, LiveAction.BLIND_CARD_GIFT, LiveAction.ACTION_HOME_MODE,
            LiveAction.ACTION_SONG_PK, LiveAction.ACTION_UPDATE_SELECT_SONG_LIST, LiveAction.ACTION_HOME_SCORE_CHANGE,
            LiveAction.ACTION_AUTO_SONG_PK, LiveAction.ACTION_CANCEL_PK_ANIMA, LiveAction.ACTION_REFUSE_CHANGE_MIC,
            LiveAction.ACTION_CHANGE_MIC, LiveAction.ACTION_KTV_SCORE, LiveAction.ACTION_KTV_SCORE_RESULT,
            LiveAction.ACTION_SINGER_UP_OR_DOWN, LiveAction.ACTION_FLASH_SONG_ROOM_MISSION,
            LiveAction.ACTION_RUSH_RESULT, LiveAction.ACTION_RUSH_ALL_RESULT, LiveAction.ACTION_SHOW_PICK_BOTTOM,
            LiveAction.ACTION_RUSH_START_AUTOMATICALLY, LiveAction.ACTION_GRAB_CHANGE,
            LiveAction.ACTION_FACETIME_ACTIVITY,
            LiveAction.ACTION_PK_ROOM_RESULT,
            LiveAction.BLIND_OPEN_GIFT_GIFT_PUSH, LiveAction.PUSH_VIEW_1055,
            LiveAction.ACTION_SUPER_RED_PUSH_BANNER,
            LiveAction.PUSH_VIEW_1062, LiveAction.GENERAL_PUSH, LiveAction.BLIND_CRITICAL_SHEET,
            LiveAction.THREE_SIDE_FIRST_CHARGE, LiveAction.EQUITY_GIFT_SHEET_SHOW, LiveAction.ACTION_ARI_GUIDE_MES,
            LiveAction.NEW_USER_RECHARGE, LiveAction.ACTION_GET_ARI_SHARE, LiveAction.ACTION_ARI_SHARE_BROADCAST,
            LiveAction.ACTION_SHOW_ARI_SAVINGS_SHEET, LiveAction.ACTION_GIFT_WALL_BULLET,
            LiveAction.ACTION_BULLET_MRT_CARD,
            LiveAction.ACTION_MRT_RECHARGE_ENABLE,
            LiveAction.ACTION_REMIND_ANCHOR_INVITE_JOIN_UNION,
            LiveAction.ACTION_USER_GET_INVITE_JOIN_UNION,
            LiveAction.ACTION_GIFT_WALL_LEVEL_UPGRADE, LiveAction.ACTION_ROOM_RUNNING_ALERT,
            LiveAction.ACTION_GAME_WITH_ICON, LiveAction.ACTION_REPLACE_SEND_FREE_GIFT,
            LiveAction.ACTION_HUNT_TREASURE_PENDANT_STONE, LiveAction.ACTION_PK_ROOM_TYPE_SWITCH,
            LiveAction.ACTION_PK_GIFT_GAIN_BUFF,
            LiveAction.SHARE_ROOM_GROUP,
            LiveAction.ACTION_INFLUENCE_PEOPLE_LUCKY_BAG, LiveAction.ACTION_INFLUENCE_PEOPLE_INVITATION_LETTER,
            LiveAction.ACTION_INFLUENCE_PEOPLE_VOTE_DIALOG, LiveAction.ACTION_PK_REWARD_DETAILS_DIALOG,
            LiveAction.ACTION_PK_INVITE_FRIENDS_DIALOG, LiveAction.ACTION_PK_COMPETITION_START_EFFECT,
            LiveAction.ACTION_UNION_JOIN_DIALOG, LiveAction.ACTION_PK_COIN_BOOST_ATTENTION,
            LiveAction.ACTION_NEW_WEALTH_LEVEL_GUIDE, LiveAction.ACTION_SIGN_UP_DIALOG,
            LiveAction.ACTION_SUPER_ATM_MISSION_DIALOG, LiveAction.ACTION_SHARE_SUPER_ATM_ACCELERATE,
            LiveAction.ACTION_SHARE_ACTIVITY_MESSAGE, LiveAction.ACTION_WEB_PENDANT_UPDATE,
            LiveAction.ACTION_COMMON_MESSAGE,
            LiveAction.ACTION_SEND_GIFT_BATTER_GENERAL_BANNER,
            LiveAction.ACTION_SUPER_ATM_MISSION_GUIDE,
            LiveAction.ACTION_LIVE_VIP_LIMIT_MISSION,
            LiveAction.ACTION_SUPER_ATM_STATUS_CHANGE,
            //背景音效
            LiveAction.ACTION_MUSIC_AMBIENT,
            LiveAction.ACTION_GIFT_FOMO_COMBO,
            LiveAction.ACTION_GIFT_PIECE_REMIND,
            LiveAction.ACTION_VIP_EXCHANGE_REMIND,
            LiveAction.ACTION_LIVING_WAGE_BUBBLE,
            LiveAction.ACTION_ROOM_COMMON_VIP_GIFT_GUIDE,
            LiveAction.ACTION_BIG_WIDGET_UPDATE,
            LiveAction.ACTION_PUSH_VIEW_1061, LiveAction.ACTION_ROOM_PARTY_GALA_BOTTOM_DIALOG,
            LiveAction.ACTION_ROOM_PARTY_GALA_STATUS, LiveAction.ACTION_ROOM_VOTE_START_END,
            LiveAction.ACTION_ROOM_VOTE_BULLET_MSG, LiveAction.ACTION_GALA_COMPLETE_NOTICE,
            LiveAction.ACTION_ROOM_WORLD_BULLET, LiveAction.ACTION_ROOM_WORLD_SCORE
            -> {
                live_content?.onMsg(type, data ?: "")
            }
            else -> {
            }
        }
    }

    /**
     * Variant for messages that are already parsed; a null msgJson is dropped.
     */
    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {
        live_content?.onNewMsg(type, msgJson ?: return)
    }

    /**
     * After a top-up the view is told, and an open gift sheet is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refillSuccess(event: RefillSuccessEvent) {
        live_content?.refillSuccess()
        if (live_content?.giftSheet != null && live_content!!.giftSheet!!.isShow) {
            live_content?.giftSheet?.dismiss()
        }
    }

    /** A first top-up went through: the bar's first top-up entry gives way (the flag is cleared after the post). */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun firstRefillSuccessful(event: FirstRefillSuccessfulEvent) {
        live_content?.liveRoomBottomBarManager?.onFirstRefillSuccessful()
    }

    /**
     * Score payload handling is left to the room instance, with this screen as context; events
     * without data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameScoreEvent(event: GameScoreEvent) {
        event.data?.run {
            RoomInstance.getInstance().parseGameScoreMessage(this@LiveRoomActivity, this)
        }
    }

    /**
     * Posted to the view's message queue, so the event is dropped if live_content is null. The
     * entry is enabled only if the event opens it and the current room type allows it; otherwise
     * it is disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameScoreEnterEvent(event: GameScoreEnterEvent) {
        live_content?.post {
            if (event.open && RoomInstance.getInstance()
                    .isGameScoreRoomTypeEnable(RoomInstance.getInstance().roomDetailJson?.room_info?.type)
            ) {
                live_content?.setGameScoreEnterEnable(true)
            } else {
                live_content?.setGameScoreEnterEnable(false)
            }
        }
    }

    /**
     * Loads the room's game score and picks a sheet by role and round state; reportEvent false
     * skips the click analytics.
     */
    fun getGameScore(from: String, reportEvent: Boolean = true) {
        Loading.showLoading(this)
        if (reportEvent) {
            val map: MutableMap<String, Any?> = HashMap()
            map["mid"] = HiyaBase.getMid()
            map["room_id"] = RoomInstance.getInstance().roomId
            map["role"] = RoomInstance.getInstance().role
            map["from"] = from
            liveEvent("click", "game_score", map)
        }
        // Uses the room instance's id, not this screen's roomId.
        val roomId = RoomInstance.getInstance().roomId
        roomApi.getGameScore(roomId)
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                Loading.dismiss(this)
                // No round yet: owners and managers get the create sheet, and other users see
                // nothing. With a round, owners and managers get the manager sheet and others the
                // ranking sheet. A null response only clears the loading indicator.
                if (it != null) {
                    if (it.round_info == null) {
                        if (RoomInstance.getInstance()
                                .isManager() || RoomInstance.getInstance().isFangzhu()
                        ) {
                            GameScoreCreateSheet(this, it).showOption()
                        }
                    } else {
                        if (RoomInstance.getInstance().isManager()
                            || RoomInstance.getInstance().isFangzhu()
                        ) {
                            GameScoreManagerSheet(this, it).showOption()
                        } else {
                            GameScoreRankNormalUserSheet(this, it).showOption()
                        }
                    }
                }
            }) {
                // On error only the loading indicator is cleared.
                Loading.dismiss(this)
            }
    }

    /**
     * True until the end of the first onResume; drives the one-time timing log, the view
     * preloading and delayed content creation.
     */
    var isFirst = true

    override fun onResume() {
        super.onResume()
        // Started on each resume, paired with stop in onPause.
        captureShareTriggerManager.start()
        // First resume only: starts the chained preloading of both batches and logs the time since
        // open() stamped lastInRoomTime. Example: open at 1000 ms and first resume at 1800 ms logs
        // 800.
        if (isFirst) {
            asynView1()
            val time = System.currentTimeMillis() - OpenRoomUtils.lastInRoomTime
            LiveLogUtils.addStartTimeLog(this, time)
            HiyaUtils.updateStartRoomTime(time.toInt())
            // The profiler event is sent only when ext carried a start_time; action_time is
            // measured from that value.
            if (startTime != 0L) {
                val jsonObject = JSONObject()
                jsonObject.put("tag", "In_Room")
                jsonObject.put("is_fast_in", isFastIn)
                jsonObject.put(
                    "action_time",
                    System.currentTimeMillis() - startTime
                )
                HiyaProfilerPlugin.report(jsonObject)
            }
        }
        // Ends here while exiting, skipping the data and resume work below.
        if (isExit()) {
            return
        }
        // With cached detail, the first resume passes isDelayed true so creation is posted, and
        // later resumes update in place. Without detail but with a room summary, creation is
        // posted once, moving from stage 0 to 1.
        if (RoomInstance.getInstance().roomDetailJson != null) {
            val roomDetailJson = RoomInstance.getInstance().roomDetailJson
            setRoomData(roomDetailJson!!, isFirst)
        } else if (roomJson != null && isInitView == 0) {
            liveBgView.post(initLiveContentRunnable)
            isInitView = 1
        }
        // Refreshes the mute state and resumes the background and content on each return to the
        // screen.
        live_content?.setVoiceOff()
        liveBgView.onResume()
        live_content?.onResume()
        RoomInstance.getInstance().resetshieldRoomMute()
        isFirst = false
        openGiftPanelFromExt()
    }

    /**
     * When a sheet closes, the view checks whether its guides should appear now.
     */
    override fun sheetUpdate(isShow: Boolean) {
        super.sheetUpdate(isShow)
        if (!isShow) {
            live_content?.checkGuideNeedShow()
            live_content?.checkRushGuideNeedShow()
        }
    }

    /**
     * Pauses capture, background and content before the base class pauses.
     */
    override fun onPause() {
        captureShareTriggerManager.stop()
        liveBgView.onPause()
        live_content?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Stops capture before the base teardown.
        captureShareTriggerManager.stop()
        super.onDestroy()
        LiveLogUtils.stopStartTimeLog()
        // Pending posted runnables are removed so none of them calls into a destroyed screen.
        liveBgView?.removeCallbacks(openBoxRunnable)
        liveBgView?.removeCallbacks(initLiveContentRunnable)
        liveBgView?.removeCallbacks(initLiveRunnable)
        live_content?.destroy()
        // Unmutes the voice player, then drops each registration made in initView.
        VoicePlayer.getInstance().unMute()
        RoomInstance.getInstance().unregisterOnNewMsgListener(this)
        LiveVoiceModel.getInstance()
            .unregisterOnLiveVoiceModelListener(onLiveVoiceModelListener)
        RoomInstance.getInstance().unregisterOnChangedListener(onRoomChangedListener)
        RoomInstance.getInstance().unregisterOnExpandListener(onRoomExpandListener)
        RoomSongInstance.getInstance().unregisterOnSongListener(onRoomSongListener)
    }

    override fun onFailure() {}

    override fun onRetry() {}

    override fun joinRoom() {
        //check充值规则
        ChargeRuleUtils.checkRule(
            this,
            4
        )
        // Asks the view for the wheel game sheet. When mType is 2 (read from ext in
        // addLiveContent), the box page also opens 500 ms later.
        live_content?.showWheelGameSheet()
        if (mType == 2) {
            liveBgView?.postDelayed(openBoxRunnable, 500)
        }
    }

    private fun handleRoomBack() {
        //返回优化
        val sheet =
            findViewById<LiveGiftSheet>(ResourceR.id.id_live_gift_sheet)
        // Checks run in order and the first match consumes the press. An open gift sheet closes, a
        // visible loading bar ignores the press, and before the join succeeds the room is cleared
        // and default back runs. After that come the recommendation sheet, hiding the
        // keep-and-exit view, and finally the exit choices.
        if (sheet != null && sheet.isShow) {
            sheet.dismiss()
            return
        }
        if (loadingProgressBar.visibility == View.VISIBLE) {
            return
        }
        // isEnableBack is set true in join(), so until then back leaves at once without the exit
        // choices.
        if (!isEnableBack) {
            setExit(true)
            live_content?.setExit(true)
            RoomInstance.getInstance().clear()
            dispatchBackPressedToDefault()
            return
        }
        if (RushGuideManager.showGameRecommendSheet(
                this,
                live_content?.ivBottomActivity
            )
        ) {
            return
        }
        if (roomKeepAndExitView.visibility == View.VISIBLE) {
            roomKeepAndExitView.hideKeepAndExit()
            return
        }
        // Guests in party rooms see the recommendation view; owners, managers and all other room
        // types see keep-and-exit.
        live_content?.setShowExit(true)
        if (RoomInstance.getInstance().type == RoomInstance.TYPE_PARTY &&
            !(RoomInstance.getInstance().isFangzhu() || RoomInstance.getInstance().isManager())
        ) {
            showMoreRecRoomsView()
        } else {
            roomKeepAndExitView.showKeepAndExit()
        }
    }

    /**
     * Toggles the view. An existing view is asked to hide, and its remove callback then clears the
     * field and resets the effect flag. Otherwise a new view is attached and global effects stay
     * stopped while it shows.
     */
    private fun showMoreRecRoomsView() {
        if (moreRecRoom != null) {
            moreRecRoom?.hideMoreRecRoomsLayout()
        } else {
            moreRecRoom =
                RoomMoreRecommendView(this)
            moreRecRoom?.run {
                roomId = this@LiveRoomActivity.roomId
                onFloating = { floatRoomCallback() }
                onExit = { exitRoomCallback() }
                setRemoveMoreRoomView {
                    fl_keep_and_exit.removeView(moreRecRoom)
                    moreRecRoom = null
                    HiyaConstants.IS_STOP_EFFECT = false
                }
            }
            fl_keep_and_exit.addView(moreRecRoom)
            moreRecRoom?.showLayout()
            HiyaConstants.IS_STOP_EFFECT = true
        }
    }

    /**
     * Created on first access, which also attaches it to fl_keep_and_exit, so roomId is captured
     * at that moment. hide resets the content exit flag that handleRoomBack sets.
     */
    val roomKeepAndExitView: RoomKeepAndExitView by lazy {
        RoomKeepAndExitView(
            this
        ).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            roomId = this@LiveRoomActivity.roomId
            onFloating = { floatRoomCallback() }
            onExit = { exitRoomCallback() }
            hide = {
                live_content?.setShowExit(false)
            }
            fl_keep_and_exit.addView(this)
        }
    }

    /**
     * Leaves the room, asking first in two cases: the user is in a game, or a song PK is at status
     * 2 and the user's mic position is above 1. Example: position 2 during status 2 prompts, while
     * position 1 or no mic (read as 0) leaves at once. Neither prompt can be cancelled by tapping
     * outside, and each quits only on confirm.
     */
    private fun exitRoomCallback() {
        //游戏状态不能退房
        if (RoomViewInstance.getInstance().isGamingUser()) {
            GLAlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(ResourceR.string.ludo_exit_room, ResourceR.string.Alert)
                .setConfirm(ResourceR.string.Confirm) {
                    //退出房间
                    RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId, true)
                    RoomInstance.getInstance().exit()
                    // Clears the gaming marker after quitting.
                    RoomViewInstance.getInstance().gamingUser = null
                }.show()
            return
        }
        if (RoomInstance.getInstance().roomDetailJson != null
            && RoomInstance.getInstance().roomDetailJson?.pk_song_info != null
            && RoomInstance.getInstance().roomDetailJson?.pk_song_info?.status != null
            && RoomInstance.getInstance().roomDetailJson?.pk_song_info?.status == 2
        ) {
            val meJson = RoomInstance.getInstance().meMicJson
            if ((meJson?.pos ?: 0) > 1) {
                GLAlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(ResourceR.string.PK_is_in_progress_leave)
                    .setConfirm(ResourceR.string.Confirm) {
                        //退出房间
                        RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId, true)
                        RoomInstance.getInstance().exit()
                    }.show()
                return
            }
        }
        RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId, true)
        RoomInstance.getInstance().exit()
    }

    /**
     * Floats the room instead of quitting. The screen finishes without liveQuit, the room instance
     * is told the activity is hidden, and a floating view is added.
     */
    private fun floatRoomCallback() {
        live_content?.setExit(true)
        exit()
        RoomInstance.getInstance().isShowActivity = false
        FloatingView.get().add()
    }

    override fun onClick(v: View) {
    }

    fun getLiveContentView(): LiveContentView? {
        return live_content
    }

    override fun getBaseLiveContentView(): BaseLiveContentView? {
        return live_content
    }

    override fun stopPayWeeklyCardAnimation() {
        live_content?.stopPayWeeklyCardAnimation()
    }

    /**
     * Pushes without data are ignored.
     */
    override fun insertOnWheelPush(data: PushMsgJson?) {
        if (data != null) {
            getLiveContentView()?.live_push_view?.onWheelPush(data)
        }
    }

    /**
     * Read through the content view, so it is null before that view exists.
     */
    val ivGameRoomGame: View?
        get() = live_content?.getIvGameRoomGame()

    /**
     * Creates the content view once; later calls do nothing.
     */
    fun addLiveContent() {
        if (live_content == null) {
            live_content = LiveContentView(this)
            // initGuide is deferred until the view reports its bottom view initialized.
            live_content?.initBottomViewCallback = { initGuide() }
            live_content?.roomId = roomId
            live_content?.setOnContentClickListener(this)
            // Hands over the bottom view if the IO inflation finished first; otherwise
            // asynBottomView delivers it later.
            liveBottomView?.let {
                live_content?.initBottomView(it)
            }
            fl_content.addView(
                live_content, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Reads mExt again. type sets mType, and type 3 also carries rid. A follow id that is
            // not the current user's sets the follow target and whether to go on mic, which
            // defaults to true. Any exception skips the rest of this block, the scheme jump
            // included.
            try {
                val jb = JSONObject(mExt)
                mType = jb.optInt("type")
                if (mType == 3) {
                    val rid = jb.optLong("rid")
                    live_content?.rid = rid
                }
                val followMid =
                    jb.optLong(OpenRoomVar.FOLLOW_MID)
                if (!HiyaBase.isSelf(followMid)) {
                    live_content?.setFollow_mid(followMid)
                    val isUpMic = jb.optBoolean(OpenRoomUtils.IS_UP_MIC, true)
                    live_content?.setUpMic(isUpMic)
                }
                // When already joined, the deeplink, or failing that the rush scheme from ext, is
                // opened here; on the other path join() opens the schemes from the join response.
                if (RoomInstance.getInstance().isJoin) {
                    //提前跳转房间
                    val deeplinkScheme: String = jb.optString(OpenRoomUtils.DEEPLINK_SCHEME)
                    if (deeplinkScheme.isNotEmpty()) {
                        HiyaBase.openActivityByUrl(this, deeplinkScheme)
                    } else {
                        val rushScheme: String? = ext?.optString(HiyaConstants.RUSH_SCHEME)
                        if (rushScheme.isNNNEmpty()) {
                            HiyaBase.openActivityByUrl(this, rushScheme)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Batches that arrived earlier are attached now; later arrivals are attached directly
            // by asynView1 and asynView2.
            asynLayoutViewMap1?.run {
                live_content?.addAsynView(this)
            }
            asynLayoutViewMap2?.run {
                live_content?.addAsynView2(this)
            }
            // A view created after onResume would miss that call, so it is resumed here.
            if (this.isResume) {
                live_content?.onResume()
            }
        }
    }

    /**
     * 预加载liveContent的BottomView
     */
    fun getLiveBottomView(): View? {
        return liveBottomView
    }

    fun setLiveBottomView(liveBottomView: View?) {
        this.liveBottomView = liveBottomView
    }

    /**
     * Inflates the bottom layout on an IO thread, bound to the screen's lifecycle, and delivers it
     * on the main thread: straight to the view if it exists, otherwise stored for addLiveContent.
     */
    fun asynBottomView() {
        Observable.unsafeCreate<View> { subscriber ->
            val rootView = LayoutInflater.from(this).inflate(
                R.layout.layout_live_room_content_bottom,
                null
            )
            subscriber.onNext(rootView)
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rootView ->
                if (live_content != null) {
                    live_content?.initBottomView(rootView)
                } else {
                    liveBottomView = rootView
                }
            })
    }

    /**
     * 预加载liveContent的部分控件
     */
    private val asynLayoutIds1 = arrayOf(
        R.layout.view_live_announcement,
        R.layout.layout_live_room_guide,
        R.layout.view_live_emoji,
        R.layout.view_live_input
    )

    fun getAsynLayoutIds1(): Array<Int> {
        return asynLayoutIds1
    }

    fun getAsynLayoutViewMap1(): ArrayMap<Int, View>? {
        return asynLayoutViewMap1
    }

    fun setAsynLayoutViewMap1(asynLayoutViewMap1: ArrayMap<Int, View>?) {
        this.asynLayoutViewMap1 = asynLayoutViewMap1
    }

    /**
     * Inflates each batch-1 layout into a map keyed by layout id off the main thread. On the main
     * thread, the guide layout goes to fl_guide and the map goes to the view or the field, then
     * batch 2 starts, so the two batches never inflate at the same time. An error is swallowed,
     * and batch 2 is then not started.
     */
    fun asynView1() {
        Observable.unsafeCreate<ArrayMap<Int, View>> { subscriber ->
            val layoutInflater = LayoutInflater.from(this)
            val arrayMap = ArrayMap<Int, View>()
            for (layoutId in asynLayoutIds1) {
                val rootView = layoutInflater.inflate(layoutId, null)
                arrayMap[layoutId] = rootView
            }
            subscriber.onNext(arrayMap)
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ arrayMap ->
                arrayMap[R.layout.layout_live_room_guide]?.let { view ->
                    fl_guide?.initView(view)
                }
                if (live_content != null) {
                    live_content?.addAsynView(arrayMap)
                } else {
                    asynLayoutViewMap1 = arrayMap
                }
                asynView2()
            }) {

            }
    }

    /**
     * 预加载liveContent的部分控件
     */
    private val asynLayoutIds2 = arrayOf(
        R.layout.view_blind_gift_msg,
        R.layout.view_gift_msg_new_blind_item,
        R.layout.view_live_enter
    )

    fun getAsynLayoutIds2(): Array<Int> {
        return asynLayoutIds2
    }

    fun getAsynLayoutViewMap2(): ArrayMap<Int, View>? {
        return asynLayoutViewMap2
    }

    fun setAsynLayoutViewMap2(asynLayoutViewMap2: ArrayMap<Int, View>?) {
        this.asynLayoutViewMap2 = asynLayoutViewMap2
    }

    /**
     * Same pattern for batch 2; started only from asynView1's success path.
     */
    fun asynView2() {
        Observable.unsafeCreate<ArrayMap<Int, View>> { subscriber ->
            val layoutInflater = LayoutInflater.from(this)
            val arrayMap = ArrayMap<Int, View>()
            for (layoutId in asynLayoutIds2) {
                val rootView = layoutInflater.inflate(layoutId, null)
                arrayMap[layoutId] = rootView
            }
            subscriber.onNext(arrayMap)
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ arrayMap ->
                if (live_content != null) {
                    live_content?.addAsynView2(arrayMap)
                } else {
                    asynLayoutViewMap2 = arrayMap
                }
            }) {

            }
    }

    /**
     * Shared exit path: marks and destroys the view before finishing. It sends no quit request
     * itself; exitRoomCallback calls liveQuit before RoomInstance.exit.
     */
    fun exit() {
        live_content?.setExit(true)
        live_content?.destroy()
        finish()
        setExit(true)
    }

    /**
     * Type 1 asks for storage and camera permissions, offering the settings page if needed, then
     * opens a single static image picker. Denial shows a toast and reports code 2 with the
     * permissions. Other types are ignored.
     */
    override fun onContentClick(type: Int) {
        if (type == 1) {
            PermissionProxy.with(this, object : PermissionProxyListener {
                override fun onGranted() {
                    MatisseHelper.openForSingleStaticImageSelect(
                        this@LiveRoomActivity,
                        reqCodeSelectPicture,
                        false,
                        MatisseActivity::class.java
                    )
                }

                override fun onDenied(permissions: List<String>, cancel: Boolean) {
                    ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                    PermissionEvent.report(2, permissions)
                }

                override fun onSettingBack() {
                }

            })
                .title(getString(ResourceR.string.second_application_popup_title))
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .needGoSetting(true)
                .start()
        }
    }

    /**
     * Request code that matches the picker result in onActivityResult to this screen's image
     * request.
     */
    private val reqCodeSelectPicture = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == reqCodeSelectPicture) {
            // Only the first picked item is sent; an empty result does nothing.
            val localMedias = MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
            if (localMedias.isNotEmpty()) {
                val localMedia = localMedias[0]
                sendImageBullet(localMedia)
            }
        }
    }

    /**
     * Uploads the image, then sends its id with the original width and height as an image bullet
     * to the room instance's current room.
     */
    private fun sendImageBullet(localMedia: LocalMedia) {
        Loading.showLoading(this)
        Uploader("live_bullet").upload(arrayListOf(localMedia),
            "live_bullet", null, object : UploadFinishCallback {
                override fun onUploadFinished(
                    videoIds: MutableList<Long>?,
                    imgIds: MutableList<Long>?,
                    medias: ArrayList<LocalMedia>?
                ) {
                    // Stops if the screen was destroyed during the upload; the loading indicator
                    // is cleared only after that check.
                    if (isActivityDestroyed) return
                    Loading.dismiss(this@LiveRoomActivity)
                    // With no image id back nothing is sent. A send error shows a toast, and
                    // success needs no action.
                    if (imgIds?.isNotEmpty() == true) {
                        val imgId = imgIds[0]
                        roomApi.liveSendImgDmk(
                            RoomInstance.getInstance().roomId, imgId,
                            localMedia.width, localMedia.height
                        )
                            .mainThread()
                            .compose(bindUntilEvent())
                            .subscribe({

                            }) {
                                ToastUtil.showLENGTH_SHORT(it)
                            }
                    }

                }

                // The failure toast is shown first, then loading is cleared unless the screen was
                // destroyed.
                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT(e)
                    if (isActivityDestroyed) return
                    Loading.dismiss(this@LiveRoomActivity)
                }

            })
    }

    fun getNeedJumpScheme(): String {
        return needJumpScheme
    }

    fun setNeedJumpScheme(needJumpScheme: String) {
        this.needJumpScheme = needJumpScheme
    }

    /**
     * Empty by default; only stored and read through the accessors above.
     */
    private var needJumpScheme = ""

    fun liveJoin2() {
        // As in initView, the text "null" (a null ext passed on by OpenRoomUtils) means no ext.
        if (ext == null && mExt != null && mExt != "null") {
            ext = try {
                JSONObject(mExt)
            } catch (e: Exception) {
                null
            }
        }
        // Join extras are derived from ext. The visible loading bar makes handleRoomBack ignore
        // back presses until a response arrives.
        val joinExt = OpenRoomUtils.getJoinExt(ext)
        loadingProgressBar.visibility = View.VISIBLE

        // The first attempt carries no password.
        roomApi.liveJoin2(roomId, mFrom, null, joinExt?.toString())
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                // Logs the status and deeplink, then hands the result to join().
                ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                    mFrom,
                    "LiveRoomActivity response join_v2",
                    "join_v2",
                    JSONObject().apply {
                        put("status", it.status)
                        put("deeplink_scheme", it.deeplink_scheme)
                    }
                )
                join(it)
            }) {
                // -2004 opens a password sheet: submitting retries the join with the entered value
                // and reports the result to the sheet, and closing it exits. -2003 shows the
                // server message with only an OK button, which exits. Any other error offers Exit
                // or Retry, and Retry runs this method again. An error report follows every
                // branch.
                loadingProgressBar.visibility = View.GONE
                if (it is ClientErrorException && it.errCode() == -2004) {
                    // lateinit lets the submit callback refer to the sheet that is still being
                    // constructed.
                    lateinit var sheet: PasswordJoinSheet
                    sheet = PasswordJoinSheet(
                        this,
                        mFrom,
                        roomId,
                        "join_v2",
                        {
                            roomApi.liveJoin2(
                                roomId,
                                mFrom,
                                it,
                                OpenRoomUtils.getJoinExt(ext)?.toString()
                            ).mainThread()
                                .compose(bindUntilEvent())
                                .subscribe({
                                    join(it)
                                    sheet.onJoinResult(it)
                                }) {
                                    sheet.onJoinError(it)
                                }
                        }) {
                        exit()
                    }
                    sheet.showOption()
                } else if (it is ClientErrorException && it.errCode() == -2003) {
                    GLAlertDialog.Builder(this)
                        .setMessage(it.message)
                        .setCancelable(false)
                        .setCancelVisibility(View.GONE)
                        .setConfirm(ResourceR.string.ok) {
                            exit()
                        }
                        .show()
                } else {
                    //加入失败
                    GLAlertDialog.Builder(this)
                        .setMessage(ToastUtil.convertExceptionMessage2(it), getString(ResourceR.string.Tips))
                        .setCancelable(false)
                        .setCancel(ResourceR.string.Exit) {
                            exit()
                        }
                        .setConfirm(getString(ResourceR.string.retry).capitalize()) {
                            liveJoin2()
                        }
                        .show()
                }
                ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                    mFrom,
                    "LiveRoomActivity response join_v2",
                    "join_v2",
                    JSONObject().apply {
                        if (it is ClientErrorException) put("error_code", it.errCode())
                        put("error_message", it.message)
                    }
                )
            }
    }

    /**
     * Handles a join result for this screen; a result for another room just finishes the screen.
     */
    fun join(data: RoomDetailJson) {
        if (data.room_id == roomId) {
            // Without room_info nothing happens and the loading bar stays visible.
            data.room_info?.let {
                loadingProgressBar.visibility = View.GONE
                // Game rooms are reopened through OpenRoomUtils.inRoom after this screen exits.
                if (it.type == RoomInstance.TYPE_GAME) {
                    exit()
                    OpenRoomUtils.inRoom(this, mFrom, null, roomId, data, false)
                    return
                }
                OpenRoomUtils.applyRoomData(data)
                // Back now shows the exit choices instead of leaving at once.
                isEnableBack = true
                RoomInstance.getInstance().join(ext, true, data.sdk_type)
                // If the view already exists (stage 2), it gets the data and initLive is
                // scheduled; otherwise initLiveContent's joined path does both.
                if (isInitView == 2) {
                    setRoomData(data)
                    liveBgView?.postDelayed(initLiveRunnable, 100)
                }
                // A server deeplink takes priority over the rush scheme from ext; only one of the
                // two is opened.
                if (!data.deeplink_scheme.isNullOrEmpty()) {
                    HiyaBase.openActivityByUrl(this, data.deeplink_scheme)
                } else {
                    val rushScheme: String? = ext?.optString(HiyaConstants.RUSH_SCHEME)
                    if (rushScheme.isNNNEmpty()) {
                        HiyaBase.openActivityByUrl(this, rushScheme)
                    }
                }
            }
        } else {
            finish()
        }
    }

    companion object {

        /**
         * Starts the screen. It stamps lastInRoomTime for the first-resume timing, passes from,
         * ext, isJoin and the room summary (as JSON under room_data), then removes any floating
         * room view.
         */
        @JvmStatic
        fun open(
            context: Context, from: String = "",
            ext: String? = null, isJoin: Boolean = false,
            roomJson: RoomJson? = null
        ) {
            OpenRoomUtils.lastInRoomTime = System.currentTimeMillis()
            val intent = Intent(context, LiveRoomActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("ext", ext)
            intent.putExtra("isJoin", isJoin)
            if (roomJson != null) {
                intent.putExtra("room_data", MoshiUtils.toJSONString(roomJson))
            }
            context.startActivity(intent)
            FloatingView.get().remove(true)
        }
    }


}
