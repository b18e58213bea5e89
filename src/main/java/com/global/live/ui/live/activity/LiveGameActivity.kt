/*
 * Runs a game room screen. initView sets up the background and the game's room id, and the first
 * resume, posted to fl_container, inflates the game layout, sizes the edit banner from screen
 * width and registers this activity and three listeners with RoomInstance and LiveVoiceModel. Room
 * messages, room changes, voice callbacks and EventBus events are checked against isExit and then
 * passed to live_content, the LiveGameContentView that shows them. Back presses either close the
 * gift sheet, leave the room, or toggle the keep-and-exit panel, and a picked image is uploaded
 * and sent as an image bullet. onDestroy unregisters everything and then ends the process.
 */
package com.global.live.ui.live.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.global.live.media.VoicePlayer
import com.example.upload.listener.UploadFinishCallback
import com.global.base.HiyaBase
import com.global.base.download.Downloader
import com.global.base.download.DownloaderAssets
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.CircleInfoJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.net.json.PkUpdateJson
import com.global.live.ui.live.net.json.RecommendOnQuitJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.base.matisse.ui.MatisseActivity
import com.global.base.upload.Uploader
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.PermissionEvent
import com.global.live.event.FirstRefillSuccessfulEvent
import com.global.live.net.LiveConnection
import com.global.live.process.GameHandler
import com.global.live.process.GameInstance
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.badge.BadgeManager
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.live.LiveRoomShopGuideManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.event.AlertMaskEvent
import com.global.live.ui.live.event.RefillSuccessEvent
import com.global.live.ui.live.floatingview.FloatingView
import com.global.live.ui.live.gift.ChargeRuleUtils
import com.global.live.ui.live.sheet.LudoSendGiftV2Sheet
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.ui.live.view.LiveGameContentView
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.WebImageView
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class LiveGameActivity : BaseLiveRoomActivity(), LiveConnection.OnNewMsgListener,
    View.OnClickListener, BaseLiveContentView.OnContentClickListener {
    /**
     * Stays null until the first posted onResume pass inflates the game layout. Every call goes
     * through ?., so messages and callbacks that arrive earlier are skipped without error.
     */
    var live_content: LiveGameContentView? = null

    /**
     * Loads the string table for the current language when the window attaches, so later
     * StringProtoUtil.getString calls, such as the permission-denied toast, read that language.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val currentLanguage = Language2Util.getLanguage()
        StringProtoUtil.loadCurrentLanguageProto(currentLanguage)
    }

    /**
     * The back callback is registered before the base initView runs. Afterwards the static
     * activity reference is set and the status bar height is stored for sizing the top obscuring
     * view on resume. The room type's background then loads, with a bundled drawable as fallback.
     */
    override fun initView() {
        setBackPressedCallback { handleGameBack() }
        super.initView()
        activity = this
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        val item = RoomInstance.instance.getRoomTypeAssets()
        val s = item?.constant_room_bg
        findViewById<ImageView>(R.id.iv_room_bg).glideLoad(s, com.global.resource.R.drawable.ic_room_bg_img_max2)
        // mExt is parsed only to read obtain_chips. A null or malformed string throws, the
        // exception is swallowed, and obtainChips stays 0.
        try {
            val jsonObject = JSONObject(mExt)
            obtainChips = jsonObject.optLong("obtain_chips")
        } catch (e: Exception) {
        }
        // The game handler gets the current room id, or 0 when RoomInstance has none.
        val handler = GameInstance.instance
        handler.curGameRoomId = RoomInstance.instance.roomId ?: 0L
        // getSyncSession returns a nullable function, and it is invoked only when one is set.
        HiyaBase.getSyncSession()?.invoke()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_live_game
    }

    fun getLiveContent(): LiveGameContentView? {
        return live_content
    }

    /**
     * Returns at once when the screen is already exiting. Otherwise, after the base setup, clicks
     * are enabled and the content view receives the current audio mixing state.
     */
    override fun initLive() {
        if (isExit) {
            return
        }
        super.initLive()
        live_content?.setEnableClick(true)
        live_content?.updateudioMixingState(LiveVoiceModel.instance.musicModel.audioMixingState)
        // Voice effect choice. For a user with open_mystery == 1, a current effect of 0 becomes 1
        // and any other value is reapplied unchanged. Every other user gets 0. For example,
        // curWhineEffect 3 stays 3 with open_mystery 1 and becomes 0 with open_mystery 0.
        if (LiveVoiceModel.instance.curWhineEffect == 0 && HiyaBase.getUser()?.open_mystery == 1) {
            LiveVoiceModel.instance.setWhineEffect(1)
        } else if (HiyaBase.getUser()?.open_mystery == 1) {
            LiveVoiceModel.instance.setWhineEffect(LiveVoiceModel.instance.curWhineEffect)
        } else {
            LiveVoiceModel.instance.setWhineEffect(0)
        }
    }

    /**
     * The base class receives the room details first, then the content view if it exists.
     */
    override fun setRoomData(roomDetailJson: RoomDetailJson) {
        super.setRoomData(roomDetailJson)
        live_content?.setRoomData(roomDetailJson)
    }

    /**
     * The room id RoomInstance holds now is compared with the id this screen belongs to, so a
     * message that arrives after the room changes, or while the screen is exiting, is dropped.
     */
    override fun onNewMsg(type: Int, data: String?, time: Long) {
        val roomId = RoomInstance.instance.roomId
        // Only messages of the current room with a supported type reach the content view
        if (roomId != null && roomId == this.roomId && !isExit) {
            // The whitelist is a plain chain of equality checks. A new message type reaches the
            // content view only after it is added here, and any unlisted type is ignored.
            if (type == LiveAction.ACTION_GIFT_FALLING_ANIM
                || type == LiveAction.ACTION_EFFECT_SWITCH || type == LiveAction.ACTION_EMOJI
                || type == LiveAction.ACTION_ROOM_INIT || type == LiveAction.ACTION_BULLET
                || type == LiveAction.ACTION_FOLLOW || type == LiveAction.ACTION_FORBID
                || type == LiveAction.ACTION_GIFT || type == LiveAction.ACTION_GIFT_ALL
                || type == LiveAction.ACTION_GIFT_NOTIFY
                || type == LiveAction.ACTION_GIFT_COMBO_FINISH
                || type == LiveAction.ACTION_SYSTEM_MSG || type == LiveAction.ACTION_ROOM_OUT
                || type == LiveAction.ACTION_ROOM_IN || type == LiveAction.ACTION_GAME_TOUZI
                || type == LiveAction.ACTION_GAME_SHUZI || type == LiveAction.ACTION_CLEAR_BULLET
                || type == LiveAction.ACTION_WHEEL_CREATE
                || type == LiveAction.ACTION_WHEEL_START
                || type == LiveAction.ACTION_WHEEL_STOP || type == LiveAction.ACTION_WHEEL_JOIN
                || type == LiveAction.ACTION_WHEEL_PUSH || type == LiveAction.ACTION_BOX
                || type == LiveAction.ACTION_GIFT_BADGE_MESSAGE || type == LiveAction.ACTION_BOX_BULLET
                || type == LiveAction.ACTION_BULLET_WELCOME
                || type == LiveAction.ACTION_FOLLOWED || type == LiveAction.ACTION_MISSION_COMPLETE
                || type == LiveAction.ACTION_BULLET_THANK_EMOJI
                || type == LiveAction.ACTION_BULLET_FOLLOW_SUCCESS
                || type == LiveAction.ACTION_BULLET_NEW_GIFT
                || type == LiveAction.ACTION_BULLET_WELCOM_NEW
                || type == LiveAction.ACTION_JOIN_SUCCESS
                || type == LiveAction.ACTION_ROOM_UPGRADE
                || type == LiveAction.ACTION_RED_PACKET
                || type == LiveAction.ACTION_RED_PACKET_OPEN
                || type == LiveAction.ACTION_IMG_BULLET || type == LiveAction.ACTION_FLY_BULLET
                || type == LiveAction.ACTION_FLY_GENER_BULLET
                || type == LiveAction.ACTION_GIFT_REMAIN
                || type == LiveAction.ACTION_GUIZU_NOTIFT
                || type == LiveAction.ACTION_WORLD_RED_PACKET
                || type == LiveAction.ACTION_LUCKY_WHEEL || type == LiveAction.关注消息
                || type == LiveAction.ACTION_GIFT_RECV
                || type == LiveAction.LUDO_GAME_MESSAGE
                || type == LiveAction.ACTION_FOLLOW_IN_ROOM
                || type == LiveAction.ACTION_FOLLOW_UP_MIC
                || type == LiveAction.ACTION_ROCKET_BULLET
                || type == LiveAction.ACTION_ROCKET_BOX
                || type == LiveAction.ACTION_TASK_REFRESH
                || type == LiveAction.ACTION_ROCKET_UPDATE || type == LiveAction.ACTION_PK_RESULT
                || type == LiveAction.ACTION_COFFER || type == LiveAction.ACTION_COFFER_HIDE
                || type == LiveAction.ACTION_PK_UPDATE || type == LiveAction.INVITE_INTER_GAME
                || type == LiveAction.UPDATA_GAME_STATUS
                || type == LiveAction.ACTION_OPEN_CENTER_WEB
                || type == LiveAction.ACTION_BULLET_LINK
                || type == LiveAction.ACTION_ENTER_OFFICE_LUDO_GAME
                || type == LiveAction.ACTION_PROPS
                || type == LiveAction.ACTION_GIFT_BOX_BULLET
                || type == LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE
                || type == LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE
                || type == LiveAction.ACTION_INVITE_JOIN_PK
                || type == LiveAction.ACTION_INVITE_SUCCESSED
                || type == LiveAction.ACTION_PK_ROOM_UPDATE
                || type == LiveAction.ACTION_PK_ROOM_REFUSE
                || type == LiveAction.ACTION_WEB_MESSAGE
                || type == LiveAction.ACTION_PK_FIRST_BLOOD
                || type == LiveAction.ACTION_PK_BOMB || type == LiveAction.ACTION_PK_DRINKS
                || type == LiveAction.ACTION_PK_MEDICALBOX_START
                || type == LiveAction.ACTION_PK_MEDICALBOX_RES
                || type == LiveAction.ACTION_PK_ACCEPT_OTHER
                || type == LiveAction.ACTION_PK_REFUSE_OTHER
                || type == LiveAction.ACTION_PK_SEND_REQUEST
                || type == LiveAction.ACTION_PK_CANCEL || type == LiveAction.ACTION_PK_NO_DISPOSE
                || type == LiveAction.ACTION_PK_MATCH
                || type == LiveAction.UPDATE_BANNER_GAME_TAG
                || type == LiveAction.ACTION_PICK_SONG_NUM_CHANGE
                || type == LiveAction.ACTION_SONG_TOP
                || type == LiveAction.ACTION_SHOW_PICK_ANIMATION
                || type == LiveAction.ACIONT_PROFILE_GUIDE
                || type == LiveAction.ACIONT_BROADCAST_BUBBLE
                || type == LiveAction.ACTION_LUCKLY_GAME_BANNER || type == LiveAction.ACIONT_BROADCAST_PUBLISH
                || type == LiveAction.ACTION_EMOJI_TEXT || type == LiveAction.ACTION_HOME_MODE
                || type == LiveAction.ACTION_WORLD_PUSH
                || type == LiveAction.BLIND_CARD_GIFT
                || type == LiveAction.ACTION_PK_ROOM_RESULT || type == LiveAction.THREE_SIDE_FIRST_CHARGE
                || type == LiveAction.EQUITY_GIFT_SHEET_SHOW || type == LiveAction.ACTION_ARI_GUIDE_MES
                || type == LiveAction.NEW_USER_RECHARGE || type == LiveAction.ACTION_GET_ARI_SHARE
                || type == LiveAction.ACTION_ARI_SHARE_BROADCAST || type == LiveAction.ACTION_SHOW_ARI_SAVINGS_SHEET
                || type == LiveAction.ACTION_GIFT_WALL_BULLET || type == LiveAction.ACTION_BULLET_MRT_CARD
                || type == LiveAction.ACTION_MRT_RECHARGE_ENABLE
                || type == LiveAction.ACTION_GIFT_WALL_LEVEL_UPGRADE || type == LiveAction.ACTION_ROOM_RUNNING_ALERT
                || type == LiveAction.ACTION_GAME_WITH_ICON || type == LiveAction.ACTION_REPLACE_SEND_FREE_GIFT
                || type == LiveAction.ACTION_PK_ROOM_TYPE_SWITCH
                || type == LiveAction.SHARE_ROOM_GROUP || type == LiveAction.ACTION_INFLUENCE_PEOPLE_LUCKY_BAG
                || type == LiveAction.ACTION_INFLUENCE_PEOPLE_INVITATION_LETTER
                || type == LiveAction.ACTION_INFLUENCE_PEOPLE_VOTE_DIALOG
                || type == LiveAction.ACTION_COMMON_MESSAGE
            ) {
                // A null payload is passed on as an empty string, so onMsg always receives a
                // non-null String.
                live_content?.onMsg(type, data ?: "")
            }
        }
    }

    /**
     * Overload for parsed messages. A null msgJson returns before the content view is called, and
     * unlike the raw overload there is no room or isExit check.
     */
    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {
        live_content?.onNewMsg(type, msgJson ?: return)
    }

    /**
     * After a top-up, the content view refreshes and the gift sheet is dismissed if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refillSuccess(refillSuccessEvent: RefillSuccessEvent) {
        live_content?.refillSuccess()
        if (live_content?.giftSheet != null && live_content?.giftSheet!!.isShow) {
            live_content?.giftSheet?.dismiss()
        }
    }

    /** A first top-up went through: the bar's first top-up entry gives way (the flag is cleared after the post). */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun firstRefillSuccessful(event: FirstRefillSuccessfulEvent) {
        live_content?.liveRoomBottomBarManager?.onFirstRefillSuccessful()
    }

    /**
     * Banner height is 12.8% of screen width, computed once on first use. On a 1080 px wide screen
     * that is 138 px.
     */
    val editRedRoomHeight: Int by lazy { (UIUtils.getScreenWidth() * 0.128f).toInt() }

    var ll_edit_red_room: FrameLayout? = null
    var wiv_red_bg: WebImageView? = null

    var tv_edit_red_go: View? = null
    var iv_room_edit: View? = null
    var tv_room_edit: View? = null
    /**
     * Set on the first resume to editRedRoomHeight * 19 / 24, which is 109 for a 138 px banner.
     */
    var editRedStart = 0
    /**
     * True until the first posted resume pass has run. It guards the one-time inflation and
     * listener registration.
     */
    var isFirst = true
    /**
     * The setup is posted to fl_container, so it runs on a later main-loop pass after onResume has
     * returned. BadgeManager.reload at the end therefore runs before it.
     */
    override fun onResume() {
        super.onResume()
        val activity = this
        findViewById<FrameLayout>(R.id.fl_container).post {
            if (!activity.isExit) {
                if (activity.isFirst) {
                    // The status bar height becomes the content view's top margin, which keeps the
                    // content below the status bar.
                    val height = StatusBarHeightUtil.getStatusBarHeight(activity)
                    // These registrations happen only on the first pass and are undone in
                    // onDestroy.
                    LiveVoiceModel.instance.registerOnLiveVoiceModelListener(
                        activity.onLiveVoiceModelListener
                    )
                    RoomInstance.instance.registerOnChangedListener(activity.onRoomChangedListener)
                    RoomInstance.instance.registerOnExpandListener(activity.onRoomExpandListener)
                    RoomInstance.instance.registerOnNewMsgListener(activity)
                    // The layout is inflated with a null root, so its size comes from the
                    // MATCH_PARENT (-1, -1) params given to addView.
                    val inflate = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_game_content, null)
                    activity.findViewById<FrameLayout>(R.id.fl_container)
                        .addView(inflate, ViewGroup.LayoutParams(-1, -1))
                    activity.live_content = inflate.findViewById(R.id.live_content)
                    activity.view_keep_and_exit_dim =
                        inflate.findViewById<View>(R.id.view_keep_and_exit_dim)
                    activity.exitFeedView = inflate.findViewById(R.id.exitFeedView)
                    activity.iv_room_edit = inflate.findViewById(R.id.iv_room_edit)
                    activity.tv_room_edit = inflate.findViewById(R.id.tv_room_edit)
                    activity.tv_edit_red_go = inflate.findViewById(R.id.tv_edit_red_go)
                    activity.ll_edit_red_room = inflate.findViewById(R.id.ll_edit_red_room)
                    activity.wiv_red_bg = inflate.findViewById(R.id.wiv_red_bg)
                    activity.fl_keep_and_exit = inflate.findViewById<View>(R.id.fl_keep_and_exit)
                    ((activity.live_content?.layoutParams) as ViewGroup.MarginLayoutParams).topMargin = height
                    activity.view_keep_and_exit_dim?.setOnClickListener(activity)
                    activity.iv_room_edit?.setOnClickListener(activity)
                    activity.tv_room_edit?.setOnClickListener(activity)
                    activity.tv_edit_red_go?.setOnClickListener(activity)
                    activity.live_content?.roomId = activity.roomId
                    activity.live_content?.onContentClickListener = activity
                    // Worked sizes for a 1080 px screen: banner height 138, editRedStart 138 * 19
                    // / 24 = 109.
                    activity.editRedStart = activity.editRedRoomHeight * 19 / 24
                    activity.ll_edit_red_room?.layoutParams?.height = activity.editRedRoomHeight
                    val screenWidth = UIUtils.getScreenWidth()
                    val width = UIUtils.getScreenWidth()
                    // Margins scale from a 375-unit design width. At 1080 px, integer division
                    // gives top = 1080 * 28 / 375 = 80 and bottom = 1080 * 20 / 375 = 57.
                    val top = (screenWidth * 28) / 375
                    val bottom = (width * 20) / 375
                    (activity.ll_edit_red_room?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
                    (activity.ll_edit_red_room?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottom
                    (activity.tv_edit_red_go?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = top
                    (activity.tv_edit_red_go?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = bottom
                    // The button width is 32/75 of the screen width, 460 px on a 1080 px screen.
                    activity.tv_edit_red_go?.layoutParams?.width =
                        UIUtils.getScreenWidth() * 32 / 75
                    activity.wiv_red_bg?.setImageResource(com.global.resource.R.drawable.ic_room_edit_red)
                    // Message registration happened only a few lines above, so an earlier
                    // ACTION_ROOM_INIT was never seen here. When RoomInstance reports isInit and
                    // not isInitHistory, the content view is seeded with that message directly.
                    if (RoomInstance.instance.isInit && !RoomInstance.instance.isInitHistory) {
                        activity.live_content?.addInitMsg(LiveAction.ACTION_ROOM_INIT)
                    }
                    GameHandler.syncGameRoomId(RoomInstance.instance.roomId ?: 0L)
                }
                // Room details are reapplied on every resume pass that is not exiting, whenever
                // RoomInstance holds them.
                val roomDetailJson = RoomInstance.instance.roomDetailJson
                if (roomDetailJson != null) {
                    activity.setRoomData(roomDetailJson)
                }
                // The top obscuring view's height is 48 dp plus the status bar height taken in
                // initView.
                findViewById<View>(R.id.view_bg_top_need_obscuration).layoutParams.height =
                    UIUtils.dpToPx(48f) + extraHeight
                findViewById<View>(R.id.view_bg_top_need_obscuration).requestLayout()
                // new_home_switch is a nullable Boolean, so only an explicit true starts the
                // new-user reward check, and it runs on every resume.
                if (LiveConfig.liveConfig.new_home_switch == true) {
                    activity.eventHomePage()
                }
            }
            // These lines run on every posted pass, even when isExit is true. Clearing isFirst
            // makes later resumes skip the one-time setup.
            activity.isFirst = false
            activity.live_content?.onResume()
            RoomInstance.instance.resetshieldRoomMute()
            activity.live_content?.setVoiceOff()
        }
        BadgeManager.reload()
    }

    /**
     * The content view pauses before the base class does.
     */
    override fun onPause() {
        live_content?.onPause()
        super.onPause()
    }

    /**
     * Cleanup runs after the base onDestroy. The pending box runnable is removed so it cannot open
     * a page afterwards. killProcess ends the whole process, so it has to stay last: nothing after
     * it would run.
     */
    override fun onDestroy() {
        super.onDestroy()
        live_content?.removeCallbacks(openBoxRunnable)
        VoicePlayer.getInstance().unMute()
        RoomInstance.instance.unregisterOnNewMsgListener(this)
        live_content?.destroy()
        LiveVoiceModel.instance.unregisterOnLiveVoiceModelListener(onLiveVoiceModelListener)
        RoomInstance.instance.unregisterOnChangedListener(onRoomChangedListener)
        RoomInstance.instance.unregisterOnExpandListener(onRoomExpandListener)
        LiveConnection.instance.release()
        Process.killProcess(Process.myPid())
    }

    /**
     * On joining, the charge rule check runs with 4 and the wheel game sheet is shown. When mType
     * is 2, the guess-box page opens 500 ms later through openBoxRunnable, posted on live_content.
     */
    override fun joinRoom() {
        ChargeRuleUtils.checkRule(this, 4)
        live_content?.showWheelGameSheet()
        if (mType == 2) {
            live_content?.postDelayed(openBoxRunnable, 500L)
        }
    }

    /**
     * Opens guessbox_url from the live config. onDestroy removes it from live_content's queue.
     */
    private val openBoxRunnable = Runnable {
        HiyaBase.openActivityByUrl(this, LiveConfig.liveConfig.web_url_config?.guessbox_url)
    }
    private val onLiveVoiceModelListener: LiveVoiceModel.OnLiveVoiceModelListener =
        object : LiveVoiceModel.OnLiveVoiceModelListener() {
            // Speaking ids are drawn as volume only while the screen is resumed, but
            // hasSpeakInRoom is set to 1 on every call.
            override fun stat(mids: MutableList<Long>?) {
                if (isResume) {
                    live_content?.onVolumeChanged(mids)
                }
                RoomInstance.instance.hasSpeakInRoom = 1
            }

            override fun onJoinChannelSuccess() {
                RoomInstance.instance.liveVoiceJoinSuccess()
            }

            override fun updateudioMixingState(audioMixingState: Int) {
                live_content?.updateudioMixingState(audioMixingState)
            }
        }
    /**
     * Each override calls super first and then forwards to the content view. PK and game tag
     * updates are dropped once the screen is exiting.
     */
    private val onRoomExpandListener: RoomInstance.OnRoomExpandListener = object : RoomInstance.OnRoomExpandListener() {
        override fun updateJoinGroup() {
            super.updateJoinGroup()
            live_content?.updateJoinGroup()
        }

        override fun updateFollowGroup() {
            super.updateFollowGroup()
            live_content?.updateFollowGroup()
        }

        override fun setWheelInfo(wheel_info: CircleInfoJson?, isInWheel: Boolean) {
            super.setWheelInfo(wheel_info, isInWheel)
            live_content?.refreshWheel(isInWheel)
        }

        override fun updatePK(pkUpdateJson: PkUpdateJson) {
            super.updatePK(pkUpdateJson)
            if (!isExit) {
                live_content?.updatePK(pkUpdateJson)
            }
        }

        override fun updateGameTag(newTag: String, oldTag: String) {
            super.updateGameTag(newTag, oldTag)
            if (!isExit) {
                live_content?.updateGameTag(newTag, oldTag)
            }
        }

        override fun updateGameRoomRed() {
            super.updateGameRoomRed()
            live_content?.updateGameRoomRed()
        }
    }
    private val onRoomChangedListener: BaseRoomInstance.OnRoomChangedListener =
        object : BaseRoomInstance.OnRoomChangedListener() {
            override fun updateDetail(newsDetailJson: RoomDetailJson) {
                if (!isExit) {
                    live_content?.setRoomData(newsDetailJson)
                }
            }

            // type_list names which fields of infoMsg to apply, and each code updates one field on
            // its own. For example, [1, 3] updates mic room info and member count and leaves
            // income and online members untouched. An empty or null list changes nothing.
            override fun updateInfoMsg(infoMsg: RoomInfoMsgJson) {
                val type_list = infoMsg.type_list
                if (!isExit && type_list != null && type_list.isNotEmpty()) {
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
            }

            override fun onApplyMic(micPos: Int) {
                live_content?.onApplyMic()
            }

            // Both the content view and this activity are marked as exiting before anything else.
            // That way the isExit checks in the other callbacks drop anything still arriving. Then
            // the game exits and the activity finishes.
            override fun onFinish(
                room_id: Long,
                videoLeaveJson: VideoLeaveJson?,
                videoRoomInfo: RoomJson?
            ) {
                live_content?.setExit(true)
                setExit(true)
                GameHandler.exit()
                finish()
            }

            override fun updateMic(micJson: MicJson) {
                if (!isExit) {
                    live_content?.updateMic(micJson)
                }
            }

            override fun voiceChange(micJson: MicJson) {
                if (!isExit) {
                    live_content?.voiceChange(micJson)
                }
            }
        }
    /**
     * Request code passed to the image picker and matched in onActivityResult.
     */
    private val reqCodeSelectPicture = 100
    /**
     * Back handling has three outcomes, checked in order. A showing gift sheet is dismissed and
     * nothing else happens. When isEnableBack is false, both views are marked exiting, room state
     * is cleared and the default back behaviour runs. Otherwise the keep-and-exit panel is
     * toggled, and showing it also requests the shop guide sheet.
     */
    private fun handleGameBack() {
        val sheet = findViewById<LiveGiftSheet>(com.global.resource.R.id.id_live_gift_sheet)
        if (sheet != null && sheet.isShow) {
            sheet.dismiss()
            return
        }
        if (!isEnableBack) {
            setExit(true)
            live_content?.setExit(true)
            RoomInstance.instance.clear()
            dispatchBackPressedToDefault()
            return
        }
        if (fl_keep_and_exit == null || fl_keep_and_exit!!.visibility != View.VISIBLE) {
            showKeepAndExit()
            LiveRoomShopGuideManager.requestShowGameShopGuideSheet()
        } else {
            hideKeepAndExit()
        }
    }

    var recommendOnQuitJson: RecommendOnQuitJson? = null

    var exitFeedView: ViewGroup? = null

    var fl_keep_and_exit: View? = null

    var view_keep_and_exit_dim: View? = null

    /**
     * The panel becomes visible at once; only the dim layer fades in.
     */
    fun showKeepAndExit() {
        fl_keep_and_exit?.visibility = View.VISIBLE
        view_keep_and_exit_dim?.startAnimation(mAlphaInAnimation)
    }

    /**
     * The panel stays visible while it fades out. Only when the animation ends is it set to GONE
     * and exitFeedView emptied. The listener is replaced on each call.
     */
    fun hideKeepAndExit() {
        fl_keep_and_exit?.startAnimation(mAlphaOutAnimation)
        mAlphaOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                fl_keep_and_exit?.visibility = View.GONE
                exitFeedView?.removeAllViews()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Each animation is loaded once and reused for every show and hide.
     */
    val mAlphaInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            this, com.global.resource.R.anim.alpha_in2
        )
    }
    val mAlphaOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            this, com.global.resource.R.anim.alpha_out2
        )
    }

    override fun onFailure() {}
    override fun onRetry() {}
    /**
     * Clicks are acted on only when FastClickUtils.isFastClick returns true. A tap on the dim
     * layer closes the panel.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            if (v === view_keep_and_exit_dim) {
                hideKeepAndExit()
                return
            }
            // Leaving from the edit buttons. With no room id, quit and exit run at once and
            // gamingUser is cleared. A current game player must confirm in a dialog that cannot be
            // cancelled. Anyone else quits and exits immediately.
            if (v === iv_room_edit || v === tv_room_edit) {
                if (RoomInstance.instance.roomId == null) {
                    RoomInstance.instance.liveQuit(RoomInstance.instance.roomId, true)
                    RoomInstance.instance.exit()
                    RoomViewInstance.instance.gamingUser = null
                    return
                }
                if (RoomViewInstance.instance.isGamingUser()) {
                    GLAlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage(
                            com.global.resource.R.string.ludo_exit_room,
                            com.global.resource.R.string.Alert
                        )
                        .setConfirm(com.global.resource.R.string.Confirm) {
                            RoomInstance.instance.liveQuit(RoomInstance.instance.roomId, true)
                            RoomInstance.instance.exit()
                            RoomViewInstance.instance.gamingUser = null
                        }
                        .show()
                    return
                }
                RoomInstance.instance.liveQuit(RoomInstance.instance.roomId, true)
                RoomInstance.instance.exit()
            }
        }
    }

    private val compositeDisposable by lazy {
        CompositeSubscription()
    }

    /**
     * Only content click type 1 is handled. It asks for storage and camera permissions and, once
     * they are granted, opens a single static image picker under reqCodeSelectPicture.
     */
    override fun onContentClick(type: Int) {
        if (type == 1) {
            PermissionProxy.with(
                this, object : PermissionProxyListener {
                    override fun onGranted() {
                        MatisseHelper.openForSingleStaticImageSelect(
                            this@LiveGameActivity,
                            reqCodeSelectPicture, false, MatisseActivity::class.java
                        )
                    }

                    // A refusal shows a toast from the string table and reports the denied
                    // permissions with code 2.
                    override fun onDenied(permissions: List<String>, cancel: Boolean) {
                        ToastUtil.showLENGTH_SHORT(StringProtoUtil.getString("md5_5542a7415c33c054486de0ac7d66b5b1"))
                        PermissionEvent.report(2, permissions)
                    }

                    override fun onSettingBack() {}
                })
                .title(getString(com.global.resource.R.string.second_application_popup_title))
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                )
                .needGoSetting(true)
                .start()
        }
    }

    /**
     * Only a successful result for reqCodeSelectPicture is used, and only its first item is sent.
     * An empty selection does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == reqCodeSelectPicture) {
            val select = MatisseHelper.obtainLocalResult(data) as ArrayList<LocalMedia>
            if (select.isNotEmpty()) {
                val o = select[0]
                sendImageBullet(o)
            }
        }
    }

    /**
     * Two steps. The image is uploaded under the live_bullet type, then the first returned image
     * id is sent through liveSendImgDmk with the picture's width and height. The loading dialog
     * covers only the upload.
     */
    private fun sendImageBullet(localMedia: LocalMedia) {
        Loading.showLoading(this)
        val uploader = Uploader("live_bullet")
        val objectArrayList = ArrayList<LocalMedia>()
        objectArrayList.add(localMedia)
        uploader.upload(objectArrayList, "live_bullet", null,
            object : UploadFinishCallback {
                override fun onUploadFinished(
                    videoIds: List<Long>?, imgIds: List<Long>?, medias: ArrayList<LocalMedia>?
                ) {
                    // After destruction the callback does nothing. A null or empty imgIds
                    // dismisses the loading dialog and sends nothing.
                    if (!isActivityDestroyed) {
                        Loading.dismiss(this@LiveGameActivity)
                        if (imgIds != null && imgIds.isNotEmpty()) {
                            val longValue = imgIds[0]
                            roomApi
                                .liveSendImgDmk(
                                    RoomInstance.instance.roomId,
                                    longValue, localMedia.width, localMedia.height
                                )
                                .mainThread()
                                .compose(bindUntilEvent())
                                .subscribe(
                                    {},
                                    { e: Throwable? ->
                                        ToastUtil
                                            .showLENGTH_SHORT(e)
                                    })
                        }
                    }
                }

                // The error toast is shown in every case; only dismissing the loading dialog
                // depends on the activity still existing.
                override fun onUploadFailed(e: Throwable) {
                    ToastUtil.showLENGTH_SHORT(e)
                    if (!isActivityDestroyed) {
                        Loading.dismiss(this@LiveGameActivity)
                    }
                }
            })
    }

    /**
     * Filled from obtain_chips in initView. It stays 0 when that field is absent or the JSON
     * cannot be parsed.
     */
    var obtainChips = 0L

    /**
     * Action 1 shows the top obscuring view; any other action hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun alertMaskEvent(alertMaskEvent: AlertMaskEvent) {
        if (alertMaskEvent.action == 1) {
            findViewById<View>(R.id.view_bg_top_need_obscuration).visibility = View.VISIBLE
            return
        }
        findViewById<View>(R.id.view_bg_top_need_obscuration).visibility = View.GONE
    }

    /**
     * Status bar height taken in initView. On resume it is added to the 48 dp top view.
     */
    var extraHeight = 0

    /**
     * activity is set to the instance whose initView ran.
     */
    companion object {
        @JvmField
        var activity: LiveGameActivity? = null

        @JvmStatic
        fun open(context: Context, from: String = "", ext: String? = null, isJoin: Boolean = false) {
            OpenRoomUtils.lastInRoomTime = System.currentTimeMillis()
            val intent = Intent(context, LiveGameActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("ext", ext)
            intent.putExtra("isJoin", isJoin)
            context.startActivity(intent)
            FloatingView.get().remove(true)
        }
    }

    /**
     * Asks the server for the new-user reward count, and nothing is shown when it is 0 or missing.
     * If either animation path for assets 10002 or 10014 is an empty string, both animations are
     * downloaded and the sheet is built from the fresh paths. Otherwise the stored paths are used
     * directly, and a null path counts as present.
     */
    fun eventHomePage() {
        roomApi.newUserFragmentReward().mainThread()?.compose(bindUntilEvent())
            ?.progressSubscribe { newUserRewardNumJson ->
                val rewardnum: Int = newUserRewardNumJson?.new_user_reward_num ?: 0
                if (rewardnum > 0) {
                    val ludoBox = DownloaderAssets.getFilePath(this, 10002)
                    val ludoFeed = DownloaderAssets.getFilePath(this, 10014)
                    if (ludoBox?.isEmpty() == true || ludoFeed?.isEmpty() == true) {
                        Downloader().downloadLottie(
                            newUserRewardNumJson?.box_animation,
                            newUserRewardNumJson?.shining_animation,
                            Downloader.OnDownloadCompleteListener { _, _ ->
                                // Show the reward sheet once the animations are available
                                LudoSendGiftV2Sheet(
                                    this,
                                    DownloaderAssets.getFilePath(this, 10002),
                                    DownloaderAssets.getFilePath(this, 10014),
                                    rewardnum
                                ).showOption()
                            }
                        )
                    } else {
                        LudoSendGiftV2Sheet(
                            this, ludoBox, ludoFeed, rewardnum
                        ).showOption()
                    }
                }
            }
    }
}
