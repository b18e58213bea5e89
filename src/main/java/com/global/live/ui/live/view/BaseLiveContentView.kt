package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.base.json.live.BirthdayLikeMsgJson
import com.global.base.json.live.EmojiDataJson
import com.global.base.json.live.MemberDataJson
import com.global.live.json.account.MemberJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.RoomMic
import com.global.base.json.live.SuperAtmSheetAccelerateJson
import com.global.base.json.live.SuperAtmSheetJson
import com.global.base.json.live.UserBannerJson
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.event.ClickBannerEvent
import com.global.live.event.NewUserStimulateEvent
import com.global.live.push.event.GlobalDialogEvent
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.funmanager.LiveRoomBannerManager
import com.global.live.ui.live.funmanager.LiveRoomBottomBarManager
import com.global.live.ui.live.funmanager.LiveRoomPendantViewManager
import com.global.live.ui.live.game.wheel.WheelCreateSheet
import com.global.live.ui.live.game.wheel.WheelGameSheet
import com.global.live.ui.live.game.wheel.WheelGameUtils
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.base.json.live.RedPacketJson
import com.global.live.ui.live.net.json.RocketJson
import com.global.live.ui.live.sheet.LiveRoomnnouncementSheet
import com.global.live.ui.live.sheet.LiveUserSheetSheet
import com.global.live.ui.live.sheet.superatm.SuperAtmAccelerateSheet
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.view.pendant.LiveRoomPendantWeightContainer
import com.global.live.ui.live.width.InputBulletView
import com.global.live.ui.live.width.InputEmojiView
import com.global.live.ui.live.width.TouchClearLayout
import com.global.live.utils.MsgFilter
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.fillet.FilletLinearLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * Base of the room content layers (LiveContentView for voice rooms, LiveVideoContentView for
 * video rooms). It inflates [layoutResId], holds the views and room state that both share, runs the
 * shared parts of the room: the bullet list, comment and emoji input, the gift and user sheets,
 * the wheel, lucky bags, the rocket, the queue of pop-ups, the mic locations; and hands room
 * messages on to the banner, pendant and bottom bar managers. [initOthers] runs once, with the
 * first room data.
 */
abstract class BaseLiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener, LiveAnnouncementView.OnSheetShowListener {

    /** Told of the clicks that the room's activity answers (type 1: pick a picture). */
    interface OnContentClickListener {
        fun onContentClick(type: Int)
    }

    abstract val layoutResId: Int

    /** Whether this room shows lucky bags in its extend function row. */
    open val supportsExtendLuckyBag: Boolean = false

    open fun shouldShowExtendLuckyBagEntry(): Boolean = true

    /** Set up the managers and what needs the room data; runs once, on the first room data. */
    abstract fun initOthers()

    // ---- views ----
    var touchClearLayout: TouchClearLayout? = null
    var liveBulletView: LiveBulletView
    val live_bullet_view: LiveBulletView get() = findViewById(R.id.live_bullet_view)
    var liveEnterView: RoomEnterView? = null
    val liveBlindGiftView: LiveBlindGiftMsgView
    val livePropsView: LivePropsMsgView
    val live_fly_view: LiveFlyDmkView2
    val live_guizu_view: LiveGuizuView
    val live_gift_new_view: LiveGiftNewView
    val live_push_view: LiveWheelPushView
    val inputBulletView: InputBulletView
    val inputEmojiView: InputEmojiView
    val cl_content: ConstraintLayout
    val fllLiveIncome: FilletLinearLayout
    val flSaleMessageContainer: FrameLayout
    val iv_clear_screes: ImageView
    val fl_content_guide: FrameLayout get() = findViewById(R.id.fl_content_guide)
    val fl_banner1: FrameLayout get() = findViewById(R.id.fl_banner1)
    val fl_drag: FrameLayout get() = findViewById(R.id.fl_drag)
    /** The background-music holder; only the video room's layout has it. */
    val fl_bgm: FrameLayout? get() = findViewById(R.id.fl_bgm)
    val cl_first_refill_pendant: ConstraintLayout get() = findViewById(R.id.cl_first_refill_pendant)
    val fl_pendant_weight_container: LiveRoomPendantWeightContainer get() = findViewById(R.id.fl_pendant_weight_container)
    var pickpickView: LivePickSongView? = null

    // Bottom bar views, handed in by LiveRoomBottomBarManager.
    var fllComment: View? = null
    var ivCommentEmoji: ImageView? = null
    var ivGift: ImageView? = null
    var viewBottomGiftCircle: View? = null
    var ivBottomActivity: ImageView? = null
    var viewBottomActivityCircle: View? = null

    var microphone: BaseMicrophoneParentView? = null

    // ---- state ----
    var roomDetailJson: RoomDetailJson? = null

    @JvmName("roomDetailJsonOf")
    fun getRoomDetailJson(): RoomDetailJson? = roomDetailJson

    /** The room has a game center when its detail carries a game center config. */
    val gameCenterStatus: Boolean get() = roomDetailJson?.game_center_config != null
    var roomJson: RoomJson? = null
    var roomId: Long? = 0L
    val roomApi by lazy { RoomApi() }
    val roomLiveApi by lazy { RoomLiveApi() }
    private val liveApi by lazy { LiveApi() }
    var isExit = false
    var isResume = false
    var isEnableClick = false
    var isOnDetachedFromWindow = false
    var bgmMarginTop = 0

    /** When the room-init message came (ms); 0 before it. Some PK messages wait for it. */
    var initTime = 0L
    var giftSheet: LiveGiftSheet? = null
    var wheelCreateSheet: WheelCreateSheet? = null
    private var wheelGameSheet: WheelGameSheet? = null
    var onContentClickListener: OnContentClickListener? = null
    var liveRoomBannerManager: LiveRoomBannerManager? = null
    var liveRoomPendantViewManager: LiveRoomPendantViewManager? = null
    var liveRoomBottomBarManager: LiveRoomBottomBarManager? = null

    /** The room's unopened lucky bags (red packets), as last loaded. */
    var bannerRedPackets: ArrayList<RedPacketJson>? = null
    private var emojiDataJson: EmojiDataJson? = null
    private var isOthersInit = false
    private var isAnnouncementScheduled = false
    private var meMicGuideView: View? = null
    private var pkCountDownView: View? = null

    /** Drains the room's effect queues on every tick until the room exits. */
    private val checkQueueRunnable = CheckQueueRunnable(this)
    private val showMeMicGuideRunnable by lazy { ShowMeMicGuideRunnable(this, context) }

    /** Pop-ups wait here and show one at a time; see [insertDataInList]. */
    private val popupList = LinkedList<Any>()
    private var showingPopup: BaseParentSheet? = null

    /** The room input's actions; a sheet that takes the input over puts this back when it closes. */
    val inputActionListener: InputBulletView.OnActionListener = object : InputBulletView.OnActionListener {
        override fun onSend(content: String, type: Int, memberJson: MemberJson?) {
            sendComment(content, memberJson)
        }

        override fun onHeightChange(visible: Boolean, softInputHeight: Int) {}

        override fun onClick(view: View) {
            this@BaseLiveContentView.onClick(view)
        }
    }

    init {
        LayoutInflater.from(context).inflate(layoutResId, this, true)
        touchClearLayout = findViewById(R.id.touchClearLayout)
        liveBulletView = findViewById(R.id.live_bullet_view)
        liveEnterView = findViewById(R.id.live_enter_view)
        liveBlindGiftView = findViewById(R.id.live_blind_gift_view)
        livePropsView = findViewById(R.id.live_props_view)
        live_fly_view = findViewById(R.id.live_fly_view)
        live_guizu_view = findViewById(R.id.live_guizu_view)
        live_gift_new_view = findViewById(R.id.live_gift_new_view)
        live_push_view = findViewById(R.id.live_push_view)
        inputBulletView = findViewById(R.id.input_bullet_view)
        inputEmojiView = findViewById(R.id.input_emoji_view)
        cl_content = findViewById(R.id.cl_content)
        fllLiveIncome = findViewById(R.id.fll_live_income)
        flSaleMessageContainer = findViewById(R.id.fl_sale_message_passage)
        iv_clear_screes = findViewById(R.id.iv_clear_screes)
        inputBulletView.listener = inputActionListener
        initMicLocation()
        post(checkQueueRunnable)
    }

    @JvmName("microphoneOf")
    fun getMicrophone(): BaseMicrophoneParentView? = microphone

    // ---- lifecycle ----
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isOnDetachedFromWindow = false
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        isOnDetachedFromWindow = true
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    open fun onResume() {
        isResume = true
        microphone?.onResume()
        liveRoomBannerManager?.onResume()
    }

    open fun onPause() {
        isResume = false
        liveRoomBannerManager?.onPause()
    }

    @JvmName("putExit")
    fun setExit(exit: Boolean) {
        isExit = exit
    }

    @JvmName("putEnableClick")
    fun setEnableClick(enable: Boolean) {
        isEnableClick = enable
    }

    /** The emoji panel closes when the keep-or-exit view shows. */
    fun setShowExit(isShow: Boolean) {
        if (isShow) inputEmojiView.visibility = View.GONE
    }

    fun onGuideFinish() {
        liveRoomBottomBarManager?.onGuideFinish()
    }

    fun stopPayWeeklyCardAnimation() {
        liveRoomBottomBarManager?.stopPayWeeklyCardAnimation()
    }

    fun updateudioMixingState(audioMixingState: Int) {
        liveRoomBottomBarManager?.refreshSound()
    }

    fun onVolumeChanged(mids: MutableList<Long>?) {
        microphone?.onVolumeChanged(mids)
    }

    open fun destroy() {
        isExit = true
        removeCallbacks(checkQueueRunnable)
        removeCallbacks(showMeMicGuideRunnable)
        popupList.clear()
        live_guizu_view.destroy()
        liveEnterView?.destroy()
        liveRoomBannerManager?.destroy()
        liveRoomPendantViewManager?.destroy()
        liveRoomBottomBarManager?.destroy()
        clearPkCountDownAnimation()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    // ---- room data ----
    open fun setRoomData(roomDetailJson: RoomDetailJson?) {
        this.roomDetailJson = roomDetailJson
        this.roomJson = roomDetailJson?.room_info
        roomDetailJson?.room_info?.let {
            setIncome(it.income)
        }
        if (!isOthersInit && roomDetailJson != null) {
            isOthersInit = true
            initOthers()
        }
    }

    open fun setIncome(income: Long?) {
        roomJson?.income = income ?: 0L
        findViewById<TextView>(R.id.tv_live_income)?.text = (income ?: 0L).toString()
    }

    open fun setMemberCnt(member_cnt: Long?) {
        roomJson?.member_cnt = member_cnt ?: 0L
    }

    open fun setOnlineMembers(online_members: ArrayList<MemberDataJson>?) {
        roomDetailJson?.online_members = online_members
    }

    open fun setMicRoomInfo(mic_room_info: RoomMic?) {
        roomDetailJson?.mic_room_info = mic_room_info
    }

    open fun setMicData(micRoomInfo: RoomMic?) {
        microphone?.setMicData(micRoomInfo)
        initMicLocation()
        // A room opened with the mic reminder points at the user's seat once the seats are laid out.
        if (RoomInstance.getInstance().remindMeMic == 1) {
            removeCallbacks(showMeMicGuideRunnable)
            post(showMeMicGuideRunnable)
        }
    }

    open fun setPkNew() {}

    open fun updateBirthdayMsg(birthdayLikeMsgJson: BirthdayLikeMsgJson) {}

    open fun updateBirthdayLikes(newLikes: Long) {}

    /** Records where each mic seat's avatar is on screen, for the gifts that fly to it. */
    open fun initMicLocation() {
        post {
            microphone?.getMics()?.forEach { mic ->
                val target: View = mic.avatarView ?: mic
                val location = IntArray(2)
                target.getLocationOnScreen(location)
                mic.updateMicLocation(location[0].toFloat(), location[1].toFloat())
            }
        }
    }

    /** The room-init notice opens the message list and starts the messages that wait for it. */
    fun addInitMsg(type: Int) {
        if (initTime == 0L) initTime = System.currentTimeMillis()
        liveBulletView.addMsg(MsgJson(type = type, member = null, to_member = null, giftMsgJson = null, prize_name = null, activity = null))
    }

    // ---- messages ----
    open fun onMsg(type: Int, data: String) {
        liveRoomBannerManager?.onMessage(type, data)
        liveRoomPendantViewManager?.onMessage(type, data)
        liveRoomBottomBarManager?.onMessage(type, data)
        if (type == LiveAction.ACTION_RED_PACKET || type == LiveAction.ACTION_SUPER_RED_PACKET) {
            initExtendLuckyBags()
        }
        // These lines come raw; the message list's row (LiveMsgView) draws each of them.
        if (type in listOf(LiveAction.ACTION_BULLET, LiveAction.ACTION_ROOM_IN, LiveAction.ACTION_FOLLOW, LiveAction.ACTION_FORBID,
                LiveAction.ACTION_WHEEL_PUSH, LiveAction.ACTION_BULLET_WELCOME, LiveAction.ACTION_FOLLOWED, LiveAction.ACTION_BULLET_FOLLOW_SUCCESS,
                LiveAction.ACTION_BULLET_NEW_GIFT, LiveAction.ACTION_BULLET_WELCOM_NEW, LiveAction.ACTION_JOIN_SUCCESS, LiveAction.ACTION_RED_PACKET,
                LiveAction.ACTION_GIFT_RECV, LiveAction.ACTION_BOX_BULLET, LiveAction.ACTION_FOLLOW_IN_ROOM, LiveAction.ACTION_ROCKET_BULLET,
                LiveAction.ACTION_BULLET_LINK, LiveAction.ACTION_GIFT_BOX_BULLET,
                LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE, LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE)
        ) MoshiUtils.parseAsync(data, MsgJson::class.java) { onNewMsg(type, it) }
    }

    open fun onNewMsg(type: Int, msgJson: MsgJson) {
        if (MsgFilter.filterMsg(type)) return
        msgJson.type = type
        liveBulletView.addMsg(msgJson)
        // An entering member also gets the room's entry effect (RoomEnterView queues it in EffectManager).
        if (type == LiveAction.ACTION_ROOM_IN) msgJson.member?.let { liveEnterView?.onEnter(it) }
    }

    // ---- clicks ----
    override fun onClick(v: View?) {
        if (v == null || !isEnableClick) return
        if (liveRoomBottomBarManager?.onClick(v) == true) return
        when (v) {
            fllComment -> showComment()
            ivCommentEmoji -> showEmoji()
            ivGift -> showGiftSheet(null, "room_bottom")
            // The more button opens the room's activity and game sheet, as the game center entry does.
            ivBottomActivity -> LiveBottomActivitySheet2(context as Activity).showOption()
        }
    }

    @JvmName("putOnContentClickListener")
    fun setOnContentClickListener(listener: OnContentClickListener?) {
        onContentClickListener = listener
    }

    /** Builds the combo gift banners once; gift messages before that are not shown. */
    fun initGiftNewView() {
        if (!live_gift_new_view.isAdd()) live_gift_new_view.initView()
    }

    // ---- input ----
    fun showComment(memberJson: MemberJson? = null) {
        inputBulletView.show(memberJson)
    }

    private fun sendComment(content: String, atMember: MemberJson?) {
        // As the room's other inputs do (world and group chat), the text is cleared once the send succeeds.
        roomApi.liveSendText(content, roomId, atMember?.id)?.mainThread()
            ?.progressSubscribe({ inputBulletView.clearEtInput() }, context, false, true, null)
    }

    /** Loads the room's emoji list once; [showEmoji] opens it. */
    fun initEmoji() {
        val id = roomId ?: return
        roomApi.getRoomExpressionList(id).mainThread().progressSubscribe({
            emojiDataJson = it
        }, isCancel = false) { }
    }

    fun showEmoji() {
        val data = emojiDataJson
        if (data != null) {
            inputEmojiView.show(data)
        } else {
            val id = roomId ?: return
            roomApi.getRoomExpressionList(id).mainThread().progressSubscribe({
                emojiDataJson = it
                inputEmojiView.show(it)
            }, context, true, true, null)
        }
    }

    // ---- sheets ----
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickUserEvent(event: ClickUserEvent) {
        val activity = context as? Activity ?: return
        roomApi.liveUserInfo(event.id, roomId).mainThread().progressSubscribe({
            if (!isExit) LiveUserSheetSheet(activity, it, from = event.from).showOption()
        }, context, true, true, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickUserGiftEvent(event: ClickUserGiftEvent) {
        showGiftSheet(event.id, event.from, event.giftId)
    }

    /** Opens the gift sheet for [mid] (null: the room's mics), with [giftId] preselected. */
    fun showGiftSheet(mid: Long?, from: String, giftId: Long = 0L) {
        liveApi.giftList(mid, roomId, from).mainThread().progressSubscribe({
            if (isExit) return@progressSubscribe
            giftSheet = LiveGiftSheet(context, from, mid ?: 0L).apply {
                if (giftId > 0) freeGiftId = giftId
                show(it, this@BaseLiveContentView.roomId ?: 0L, mid = mid ?: 0L)
            }
        }, context, true, true, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickBannerEvent(event: ClickBannerEvent) {
        liveRoomBannerManager?.onClickBanner(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserStimulateEvent(event: NewUserStimulateEvent) {
        liveRoomBannerManager?.onNewUserStimulate(event)
    }

    /** The room's private chat list, from the bottom bar. */
    fun showChatSheet() {
        HiyaBase.showSessionSheet(context as? Activity ?: return)
    }

    fun showWheelCreateSheet() {
        val activity = context as? Activity ?: return
        if (wheelCreateSheet?.isShowing() == true) return
        wheelCreateSheet = WheelCreateSheet(activity).also { it.showOption() }
    }

    fun showWheelGameSheet() {
        val activity = context as? Activity ?: return
        if (wheelGameSheet?.isShowing() == true) return
        wheelCreateSheet?.dismiss()
        wheelGameSheet = WheelGameSheet(activity).also { it.showOption() }
    }

    /** Shows the winner of a wheel round that ended while its game sheet was closed. */
    fun startAward() {
        val activity = context as? Activity ?: return
        val info = RoomInstance.getInstance().wheelInfo ?: return
        if (info.result?.win_user == null || wheelGameSheet?.isShowing() == true) return
        WheelGameUtils.showVictorySheet(activity, info)
    }

    /** Shows the host's announcement by itself once per room, when the host set it to. */
    fun scheduleAutoPopupAnchorAnnouncement() {
        if (isAnnouncementScheduled) return
        val announcement = RoomInstance.getInstance().roomDetailJson?.anchor_announcements ?: return
        if (announcement.auto_popup != 1 || announcement.content.isNullOrEmpty()) return
        isAnnouncementScheduled = true
        post {
            val activity = context as? Activity ?: return@post
            if (!isExit) LiveRoomnnouncementSheet(activity, true).showOption()
        }
    }

    // ---- lucky bags, rocket ----
    /** Loads the room's lucky bags (from [redPacketId] on) and refreshes their entries. */
    fun initExtendLuckyBags(redPacketId: Long? = 0L) {
        roomApi.liveRedPacketList(roomId, redPacketId).mainThread().progressSubscribe({
            bannerRedPackets = it.list
            liveRoomBannerManager?.onLuckyBagListChanged()
            val extend = findViewById<LiveExtendFunctionLayout>(R.id.ll_extend_function) ?: return@progressSubscribe
            if (supportsExtendLuckyBag && shouldShowExtendLuckyBagEntry() && !it.list.isNullOrEmpty()) {
                extend.showItemView(LiveExtendFunctionLayout.VIEW_LUCKY_BAG)
            } else {
                extend.hideItemView(LiveExtendFunctionLayout.VIEW_LUCKY_BAG)
            }
        }, isCancel = false) { }
    }

    /** Shows or hides the lucky bag entry that party rooms keep apart from banner5. */
    fun setRedPacketEnterEnable(redPacketEntry: UserBannerJson?) {
        val extend = findViewById<LiveExtendFunctionLayout>(R.id.ll_extend_function) ?: return
        if (redPacketEntry != null && supportsExtendLuckyBag) {
            extend.showItemView(LiveExtendFunctionLayout.VIEW_LUCKY_BAG, redPacketEntry)
        } else {
            extend.hideItemView(LiveExtendFunctionLayout.VIEW_LUCKY_BAG)
        }
    }

    /** Loads the rocket's levels and plays the current one when it is launching. */
    fun rocketDetail() {
        roomApi.rocketDetail(roomId).mainThread().progressSubscribe({ detail ->
            val current = when (detail.cur_level) {
                1 -> detail.lv1
                2 -> detail.lv2
                3 -> detail.lv3
                else -> null
            }
            if (current?.status == 2) playRock(current)
        }, context, true, true, null)
    }

    /** Queues the launch of [rocket] with the room's other effects. */
    fun playRock(rocket: RocketJson?) {
        if (rocket == null || isExit) return
        EffectManager.getInstance().addRockMsg(rocket)
    }

    // ---- guides, pk ----
    /** Points at the user's own seat [micIndex] with [text] for a few seconds. */
    fun showMeMicGuide(micIndex: Int, text: String) {
        val location = RoomViewInstance.getInstance().micLocation[micIndex] ?: return
        meMicGuideView?.let { fl_content_guide.removeView(it) }
        val bubble = TextView(context).apply {
            this.text = text
            setTextColor(0xFF000000.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            val padding = (resources.displayMetrics.density * 6).toInt()
            setPadding(padding, padding, padding, padding)
        }
        meMicGuideView = bubble
        val rootLocation = IntArray(2)
        fl_content_guide.getLocationOnScreen(rootLocation)
        fl_content_guide.addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        bubble.post {
            bubble.x = (location.x - rootLocation[0] - bubble.width / 2).toFloat()
            bubble.y = (location.y - rootLocation[1] - bubble.height * 2).toFloat()
        }
        postDelayed({
            fl_content_guide.removeView(bubble)
            if (meMicGuideView == bubble) meMicGuideView = null
        }, ME_MIC_GUIDE_MILLIS)
    }

    /** Removes the PK's last-seconds countdown, if one is showing. */
    fun clearPkCountDownAnimation() {
        pkCountDownView?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        pkCountDownView = null
    }

    // ---- pop-up queue ----
    /**
     * Queues a pop-up ([GlobalDialogEvent], a lucky-bag or super-ATM notice, a follow reminder
     * and the like); they show one at a time, the next when the last is dismissed.
     */
    fun insertDataInList(data: Any?) {
        if (data == null || isExit) return
        popupList.add(data)
        showNextPopup()
    }

    private fun showNextPopup() {
        if (showingPopup?.isShowing() == true) return
        showingPopup = null
        val activity = context as? Activity ?: return
        while (popupList.isNotEmpty()) {
            val sheet = createPopup(activity, popupList.removeFirst()) ?: continue
            showingPopup = sheet
            sheet.onSheetDismissListener = object : BaseParentSheet.OnSheetDismissListener {
                override fun startDismiss() {}
                override fun dismiss() {
                    showingPopup = null
                    post { showNextPopup() }
                }

                override fun cancel() {}
            }
            return
        }
    }

    /**
     * Shows the sheet of one queued pop-up and returns it; null for one that shows nothing here.
     * No sheet in the app takes a follow reminder (MsgJson), a super-ATM mission guide, a new wealth
     * level guide, a gold miner offer, a global dialog or a new-user stimulate notice: those are skipped.
     */
    protected open fun createPopup(activity: Activity, data: Any): BaseParentSheet? = when (data) {
        is SuperAtmSheetJson -> liveRoomBannerManager?.showSuperAtmSheet(data)
        is SuperAtmSheetAccelerateJson -> SuperAtmAccelerateSheet(activity).also { it.setData(data); it.showOption() }
        else -> null
    }

    companion object {
        private const val ME_MIC_GUIDE_MILLIS = 3000L
    }
}
