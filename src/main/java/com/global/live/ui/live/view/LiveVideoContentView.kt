/*
 * A video live-room content view built on BaseLiveContentView: its init block binds the room's
 * child containers, paints the top and bottom gradient masks, shifts the content below the status
 * bar and works out the background-music offset once layout has run. initOthers then builds the
 * banner, pendant and bottom-bar managers from view lookups, and the setters pass room state to
 * the party-room user view and to a ranking view that is created lazily. Long-link traffic comes
 * in through onMsg (raw JSON) and onNewMsg (a parsed MsgJson), and both lead into
 * onVideoLongLinkMessage. That method filters by type, parses with MoshiUtils.parseAsync and
 * passes each result to the fly, push, gift, effect or sheet views. Room-wide state is read from
 * the RoomInstance and RoomViewInstance singletons, and EventBus @Subscribe methods handle UI
 * events on the main thread.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.json.live.BlindOpenBigGiftJson
import com.global.base.json.live.GeneralPushJson
import com.global.base.json.live.GiftFomoComboJson
import com.global.base.json.live.GiftMsgJson
import com.global.live.ui.live.net.json.GuizuMsgJson
import com.global.base.json.live.LiveBroadCastShowMesJson
import com.global.base.json.live.LiveEmojiAndTextProfileJson
import com.global.base.json.live.LivePush1061Json
import com.global.base.json.live.LuckGiftJson
import com.global.base.json.live.MemberDataJson
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.event.GiftMsgEvent
import com.global.base.json.live.PkRoomRefuseJson
import com.global.base.json.live.InvitePkJson
import com.global.live.accont.AccountManager
import com.global.live.event.RefusePKInviteEvent
import com.global.live.ui.live.sheet.LiveBottomAcceptPKSheet
import com.global.base.json.live.GiftFallingJson
import com.global.base.json.live.RedPacketJson
import com.global.base.json.live.MusicAmbientPlayJson
import com.global.base.json.live.NewLucklyJson
import com.global.base.json.live.PushBannerStyle1055Bean
import com.global.base.json.live.PushBannerStyle1062Bean
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RocketPushJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.WorldBulletJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.event.MedalGetEvent
import com.global.live.push.event.GlobalDialogEvent
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.gift.LiveGiftBatterSheet
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomMusicAmbientManager
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.bean.UserLocation
import com.global.live.ui.live.event.ClickAssociateYouEvent
import com.global.live.ui.live.event.ClickClearScreenEvent
import com.global.live.ui.live.event.GiftRepeatMsgEvent
import com.global.live.ui.live.event.RefreshLuckyGiftEvent
import com.global.live.ui.live.funmanager.LiveRoomBannerManager
import com.global.live.ui.live.funmanager.LiveRoomBannerViews
import com.global.live.ui.live.funmanager.LiveRoomBottomBarConfig
import com.global.live.ui.live.funmanager.LiveRoomBottomBarManager
import com.global.live.ui.live.funmanager.LiveRoomBottomBarViews
import com.global.live.ui.live.funmanager.LiveRoomPendantViewManager
import com.global.live.ui.live.sheet.GetMedalSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.view.linkmic.LiveVideoLinkMicView
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.utils.MsgFilter
import com.global.live.widget.bottomSheet.BaseParentSheet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open, so a subclass can override onVideoLongLinkMessage; every child view it uses is looked up
 * by id from layoutResId, so that layout must hold all of those ids.
 */
open class LiveVideoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLiveContentView(
    context,
    attrs
) {
    override val layoutResId: Int
        get() = R.layout.layout_live_video_content
    private val livePartyRoomUserView: LiveUserPartyRoomView
    private val partyRoomRankingContainer: FrameLayout
    private var livePartyRoomRankingView: LivePartyRoomRankingView? = null
    val videoPkContainer: FrameLayout
    /**
     * The bullet list's layout height as read in init; setBulletPkMode puts this value back when a
     * PK ends.
     */
    private val normalBulletHeight: Int
    val videoLinkMicContainer: FrameLayout
    private val extendFunctionView: LiveExtendFunctionLayout
    private val banner1Container: FrameLayout
    private val bannersContainer: View
    private val view_bg_top: View
    private val baseAnimView: FrameLayout
    /**
     * Another name for baseAnimView; PK code can place its animations here without reaching into
     * private fields.
     */
    val pkAnimContainer: FrameLayout
        get() = baseAnimView

    /**
     * Another name for extendFunctionView, which exposes the same extend-function layout to PK
     * code.
     */
    val pkExtendFunctionLayout: LiveExtendFunctionLayout
        get() = extendFunctionView

    init {
        livePartyRoomUserView = findViewById(R.id.live_partyroom_user_view)
        partyRoomRankingContainer = findViewById(R.id.fl_party_ranking_layout_container)
        videoPkContainer = findViewById(R.id.fl_video_pk_container)
        // Read here, before any call to setBulletPkMode can set the height to 0; read after that,
        // the saved height would be 0.
        normalBulletHeight = liveBulletView.layoutParams.height
        videoLinkMicContainer = findViewById(R.id.fl_video_link_mic_container)
        extendFunctionView = findViewById(R.id.ll_extend_function)
        banner1Container = findViewById(R.id.fl_banner1)
        bannersContainer = findViewById(R.id.ll_banners)
        view_bg_top = findViewById(R.id.view_bg_top)
        baseAnimView = findViewById(R.id.fl_base_anim_view)
        // Flags set on the bullet list of this room type: it is shown, hides avatar frames and
        // keeps only the core identity tag.
        liveBulletView.isShow = true
        liveBulletView.isHideAvatarFrame = true
        liveBulletView.isOnlyCoreIdentityTag = true

        //渐变遮罩
        val drawable = GradientDrawable()
        // Vertical fade from #33000000 at the top to fully transparent, so light video at the top
        // edge does not wash out the header.
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.colors = intArrayOf(
            ColorUtils.parseColor("#33000000"),
            ColorUtils.parseColor("#00000000")
        )
        findViewById<View>(R.id.view_bg_top).background = drawable

        // The floor mask runs the other way, from transparent to #4D000000, so it darkens toward
        // the bottom bar.
        val drawableFloor = GradientDrawable()
        drawableFloor.shape = GradientDrawable.RECTANGLE
        drawableFloor.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawableFloor.colors = intArrayOf(
            ColorUtils.parseColor("#00000000"),
            ColorUtils.parseColor("#4D000000")
        )
        findViewById<View>(R.id.view_bg_bottom).background = drawableFloor

        //状态栏高度
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        // Pushes the content down by the status bar height. The safe cast skips the change when
        // the params are not margin params, for example when cl_content is null.
        var layoutParams = cl_content?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.topMargin = statusBarHeight
            cl_content?.layoutParams = it
        }
        // The negative margin makes the top gradient reach up under the status bar. With a 72 px
        // status bar, the content margin is 72 and the gradient margin is -72, so the gradient
        // starts at screen y 0.
        layoutParams = view_bg_top.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.topMargin = -statusBarHeight
            view_bg_top.layoutParams = it
        }
        initGiftNewView()
        // This view listens for sheets opened from the party-room user header.
        livePartyRoomUserView!!.onSheetShowListener = this

        // Views added to viewList are the ones the clear-screen gesture hides and shows together;
        // eventClickClearScreenEvent starts the same animation through animClear.
        touchClearLayout?.let { it ->
            it.viewList.add(liveBulletView)
            it.viewList.add(partyRoomRankingContainer)
            it.viewList.add(extendFunctionView)
            it.viewList.add(banner1Container)
            it.viewList.add(bannersContainer)
            it.viewList.add(flSaleMessageContainer)
            it.iv_clear_screes = iv_clear_screes
            it.setOnClick()
        }
        //假如不刷新，获取到的高度是不准确的
        extendFunctionView.post {
            // Offset equals the screen y of the bottom edge of extendFunctionView, plus 10 dp,
            // minus the status bar height. Example: top at 300 px, height 120 px and 10 dp = 30 px
            // give 450; minus a 72 px status bar gives a top margin of 378 for fl_bgm.
            val location = IntArray(2)
            extendFunctionView.getLocationOnScreen(location)
            location[1] += UIUtils.dpToPx(10f)
            location[1] += extendFunctionView.height
            // The cast requires this view's context to be an Activity.
            val androidObject = location[1] - UIUtils.getStatusBarHeight(context as Activity)
            bgmMarginTop = androidObject
            (fl_bgm?.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.topMargin = bgmMarginTop
                fl_bgm?.layoutParams = it
            }
        }
    }


    /**
     * In PK mode the bullet list gets height 0, which in ConstraintLayout means match-constraint,
     * and its top is pinned under fl_video_pk_container so it fills the space below the PK view.
     * Outside PK it gets back normalBulletHeight and the top constraint is unset.
     */
    fun setBulletPkMode(isPk: Boolean) {
        val layoutParams = liveBulletView!!.layoutParams as ConstraintLayout.LayoutParams
        var newHeight = if (isPk) 0 else normalBulletHeight
        var newTopToBottom = if (isPk) R.id.fl_video_pk_container else ConstraintLayout.LayoutParams.UNSET
        // Returns early when nothing would change, so an unchanged mode does not trigger a new
        // layout pass.
        if (layoutParams.height == newHeight && layoutParams.topToBottom == newTopToBottom) {
            return
        }
        layoutParams.height = newHeight
        layoutParams.topToBottom = newTopToBottom
        liveBulletView.layoutParams = layoutParams
    }

    /**
     * Finds the screen point a gift animation should fly to for member mid. The room owner maps to
     * the user-count view. Any other member must be on a mic and is found as a guest avatar in the
     * first child of the link-mic container.
     */
    fun getGiftFlyLocation(mid: Long): UserLocation? {
        val roomInstance = RoomInstance.getInstance()
        val targetView: View?
        val fangzhuId = roomInstance.fangzhuId()
        if (fangzhuId != null && mid == fangzhuId) {
            targetView = livePartyRoomUserView!!.userCountView
        } else {
            // A member who is not on a mic has no target, so no location is returned.
            val mic = roomInstance.getMic(mid) ?: return null
            //获取嘉宾的头像
            targetView =
                (videoLinkMicContainer.getChildAt(0) as? LiveVideoLinkMicView)?.getGuestAvatar(mid)
        }
        if (targetView == null) {
            return null
        }
        // getLocalVisibleRect is false when the view is fully clipped, and the contains check also
        // requires the view's center to be visible; a half-scrolled avatar whose middle is off
        // screen gives null.
        val rect = Rect()
        if (targetView.isShown && targetView.getLocalVisibleRect(rect) && rect.contains(
                targetView.width / 2,
                targetView.height / 2
            )
        ) {
            // Returns the screen center. Example: a view at (100, 400) sized 80x80 gives
            // UserLocation(140, 440).
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            return UserLocation(
                location[0] + targetView.width / 2,
                location[1] + targetView.height / 2
            )
        }
        return null
    }

    fun addBulletMsg(msgJson: MsgJson) {
        liveBulletView.addMsg(msgJson)
    }

    /**
     * Both lucky-bag flags are always true here, so the extend lucky-bag entry is always offered
     * in this room type.
     */
    override val supportsExtendLuckyBag: Boolean
        get() = true

    override fun shouldShowExtendLuckyBagEntry(): Boolean {
        return true
    }

    /**
     * Takes views inflated ahead of time, keyed by layout id (the ids listed in the companion
     * object). Each one is optional, and any view missing from the map is not initialised here.
     */
    fun addAsynView(map: ArrayMap<Int, View>) {
        map[R.layout.view_live_emoji]?.let { inputEmojiView.initView(it) }
        map[R.layout.view_live_input]?.let {
            inputBulletView.initView(
                it
            )
        }
        val viewGiftMsgBlind = map[R.layout.view_blind_gift_msg]
        val viewBlindGiftMsgAnim = map[R.layout.view_gift_msg_new_blind_item]
        // The blind-gift view needs both of its layouts; if either is missing, neither is used.
        if (viewGiftMsgBlind != null && viewBlindGiftMsgAnim != null) {
            liveBlindGiftView?.initView(viewGiftMsgBlind, viewBlindGiftMsgAnim)
        }
        map[R.layout.view_live_enter]?.let {
            // Banner-only mode is set before initView so the view sets itself up in that mode.
            liveEnterView?.isBannerOnly = true
            liveEnterView?.initView(it)
        }
    }

    override fun initOthers() {
        // Caches the room id, using 0 when the room detail or room info is missing.
        roomId = roomDetailJson?.room_info?.room_id ?: 0L
        initEmoji()
        //初始化轮播图
        val bannerViews = createBannerViews()
        // Managers are created in a fixed order (banners, pendants, bottom bar), and then lucky
        // bags, the wheel and the anchor announcement popup are set up using them.
        liveRoomBannerManager = LiveRoomBannerManager(this, bannerViews, true).apply { load() }
        //初始化配饰
        liveRoomPendantViewManager = LiveRoomPendantViewManager(
            this,
            pendantContainer = findViewById(R.id.fl_pendant_weight_container),
            firstRefillContainer = findViewById(R.id.cl_first_refill_pendant)
        ).apply { load() }
        //初始化底部栏
        val bottomBarViews = createBottomBarViews()
        // Video rooms hide the video-PK entry in the bottom bar and start with the link-mic badge
        // set to true.
        liveRoomBottomBarManager = LiveRoomBottomBarManager(
            this,
            bottomBarViews,
            LiveRoomBottomBarConfig(hideVideoPkEntry = true, initialLinkMicBadge = true)
        )
        initExtendLuckyBags()
        refreshWheel()
        scheduleAutoPopupAnchorAnnouncement()
    }

    private fun createBannerViews(): LiveRoomBannerViews {
        // Arguments are positional, so this order must match the parameter order of
        // LiveRoomBannerViews.
        return LiveRoomBannerViews(
            banner1Container,
            findViewById(R.id.banner1),
            findViewById(R.id.indicator1),
            findViewById(R.id.iv_close1),
            bannersContainer,
            findViewById(R.id.fl_banner5),
            findViewById(R.id.banner5),
            findViewById(R.id.indicator5),
            findViewById(R.id.fl_banner5_bubble),
            findViewById(R.id.iv_banner5_bubble_icon),
            findViewById(R.id.tv_banner5_bubble_text),
            findViewById(R.id.user_lp_banner),
        )
    }

    private fun createBottomBarViews(): LiveRoomBottomBarViews {
        // Positional as well; inserting a view in the wrong place would wire the wrong widget into
        // the bottom-bar manager.
        return LiveRoomBottomBarViews(
            findViewById(R.id.video_bottom_bar),
            findViewById(R.id.fll_comment),
            findViewById(R.id.iv_comment_emoji),
            findViewById(R.id.iv_bottom_voice),
            findViewById(R.id.iv_chat),
            findViewById(R.id.tv_badge),
            findViewById(R.id.fl_pay_weekly_card),
            findViewById(R.id.iv_fl_pay_weekly_card),
            findViewById(R.id.tv_pay_weekly_card_count_down),
            findViewById(R.id.iv_gift),
            findViewById(R.id.pag_gift),
            findViewById(R.id.view_bottom_gift_circle),
            findViewById(R.id.ll_bottom_activity),
            findViewById(R.id.iv_bottom_activity),
            findViewById(R.id.view_bottom_activity_circle),
            findViewById(R.id.iv_bottom_pk),
            findViewById(R.id.iv_bottom_pk_icon),
            findViewById(R.id.iv_bottom_pk_matching),
            findViewById(R.id.fl_video_link_mic),
            findViewById(R.id.iv_video_link_mic),
            findViewById(R.id.tv_mic_link_badge),
        )
    }

    /**
     * Calls super first, then updates pendants, the user header and the ranking view. The income
     * view is hidden last, so this room type keeps it hidden whatever super set.
     */
    override fun setRoomData(roomDetailJson: RoomDetailJson?) {
        super.setRoomData(roomDetailJson)
        liveRoomPendantViewManager?.onRoomDataChanged()
        livePartyRoomUserView!!.setData(roomDetailJson)
        bindPartyRoomRankingView(roomDetailJson)
        fllLiveIncome.visibility = View.GONE
    }

    fun setLinkMicBadgeVisible(visible: Boolean) {
        liveRoomBottomBarManager?.setLinkMicBadgeVisible(visible)
    }

    /**
     * The default is read from RoomInstance at each call, so a call without arguments uses the
     * current PK state.
     */
    fun refreshLinkMicEntry(isPk: Boolean = RoomInstance.getInstance().isVideoPkIng) {
        liveRoomBottomBarManager?.refreshLinkMicEntry(isPk)
    }

    fun setPkMatching(matching: Boolean): Boolean {
        // Returns false when the bottom-bar manager has not been created yet.
        return liveRoomBottomBarManager?.setPkMatching(matching) == true
    }

    fun showVideoPkMatchingSheet() {
        liveRoomBottomBarManager?.showVideoPkMatchingSheet()
    }

    /**
     * Income is also passed to the ranking view, but only once it exists; earlier values reach it
     * only through setData.
     */
    override fun setIncome(income: Long?) {
        super.setIncome(income)
        livePartyRoomRankingView?.setIncome(income)
    }

    /**
     * Updates an existing ranking view at once. Otherwise it creates one in a posted task, and the
     * null check inside that task keeps two calls posted close together from adding two views.
     */
    private fun bindPartyRoomRankingView(roomDetailJson: RoomDetailJson?) {
        livePartyRoomRankingView?.let {
            it.setData(roomDetailJson)
            return
        }
        partyRoomRankingContainer.post {
            if (livePartyRoomRankingView == null) {
                livePartyRoomRankingView = LivePartyRoomRankingView(context).also {
                    partyRoomRankingContainer.addView(it)
                }
            }
            // Falls back to the room detail held by RoomInstance when this call passed null.
            livePartyRoomRankingView?.setData(roomDetailJson ?: RoomInstance.getInstance().roomDetailJson)
        }
    }

    override fun setMemberCnt(member_cnt: Long?) {
        super.setMemberCnt(member_cnt)
        livePartyRoomUserView!!.setMemberCnt(member_cnt)
    }

    /**
     * The header avatars come from the room detail's avatar_list, not from the online_members
     * argument, which only goes to super.
     */
    override fun setOnlineMembers(online_members: ArrayList<MemberDataJson>?) {
        super.setOnlineMembers(online_members)
        val roomInstance = RoomInstance.getInstance()
        livePartyRoomUserView!!.setOnLineMembers(roomInstance.roomDetailJson?.avatar_list)
    }

    /**
     * Mute state goes to both the header and the bottom bar, and then the link-mic entry is
     * refreshed with the current PK state.
     */
    fun refreshVoiceState(isRoomMute: Boolean = RoomInstance.getInstance().isRoomMute) {
        livePartyRoomUserView!!.setVoiceOff(isRoomMute)
        liveRoomBottomBarManager?.setVoiceOff(isRoomMute)
        refreshLinkMicEntry()
    }

    /**
     * Syncs the wheel UI with RoomInstance.wheelInfo. An open activity sheet gets the new info,
     * and the create-wheel flag and sheets follow the status. When isInWheel is true, the sheet
     * matching the status opens. Example: status 2 with isInWheel clears the flag and opens the
     * game sheet. A null wheelInfo or status matches no branch and only passes null to the sheet
     * before startAward.
     */
    fun refreshWheel(isInWheel: Boolean = false) {
        val wheelInfo = RoomInstance.getInstance().wheelInfo
        var status: Int? = wheelInfo?.status
        val sheet = BaseParentSheet.getSheetView(
            context as Activity, R.id.id_live_bottom_activity_sheet
        ) as LiveBottomActivitySheet2?
        sheet?.changeAciData(2, null, wheelInfo)

        // Statuses 0, 2 and 3 clear the pending "show create sheet" flag for every user.
        if (status == 0 || status == 2 || status == 3) {
            RoomHeartManager.getInstance().isShowCreateWheel = false
        } else if (RoomInstance.getInstance().isManager()) {
            // For a manager, a pending flag with status 4 is used up once and opens the create
            // sheet.
            if (RoomHeartManager.getInstance().isShowCreateWheel && status == 4) {
                RoomHeartManager.getInstance().isShowCreateWheel = false
                showWheelCreateSheet()
            }
        } else {
            //弹出的发布转盘，如果管理变普通，则关闭
            wheelCreateSheet?.dismiss()
        }
        if (isInWheel) {
            if (status == 0 || status == 2) {
                showWheelGameSheet()
            } else if (status == 1) {
                showWheelCreateSheet()
            } else if (status == 4 && wheelInfo != null) {
                val mode = wheelInfo.mode
                if (mode == 0) {
                    showWheelCreateSheet()
                }
            }
        }
        // Runs at the end on every call, whatever the wheel status.
        startAward()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickClearScreenEvent(event: ClickClearScreenEvent) {
        touchClearLayout?.animClear()
    }


    /**
     * Logs the @-mention tap: user_position and user_position_be are 1 when the current user and
     * the mentioned user are on a mic, else 0. It then opens the comment input addressed to that
     * member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickAssociateYouEvent(event: ClickAssociateYouEvent) {
        //在麦上为1，否则为0
        val userPosition = if (RoomInstance.getInstance().isInMic(HiyaBase.getMid())) 1 else 0
        // A null member id is passed to isInMic as it is; user_be_mid can be null in the map.
        val userBePosition = if (RoomInstance.getInstance().isInMic(event.memberJson?.id)) 1 else 0
        val map: MutableMap<String, Any?> = HashMap()
        map["user_position"] = userPosition
        map["user_position_be"] = userBePosition
        map["user_be_mid"] = event.memberJson?.id
        map["room_id"] = RoomInstance.getInstance().roomId
        context.liveEvent("live_click", "room_at_user", map)
        showComment(event.memberJson)
    }

    /**
     * Only a follow (isFollow > 0) removes that host's follow prompt from the bullet list; an
     * unfollow, or an event without mid, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollow(event: UserFollowEvent?) {
        if (event == null) {
            return
        }
        if (event.mid != null) {
            val mid: Long = event.mid!!
            if ((event.isFollow ?: 0) > 0) {
                liveBulletView.romoveFollowHost(mid)
            }
        }
    }

    /** A gift's banner shows for the first time: its line goes to the message list (a combo updates that line). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftMsgEvent(event: GiftMsgEvent) {
        // Events without a gift payload are dropped.
        val gift = event.giftMsgJson ?: return
        // Wraps the gift as a bullet message and sends it through onNewMsg, so super handles it
        // first. Because data is null, the branches in onVideoLongLinkMessage that need raw JSON
        // skip it.
        onNewMsg(LiveAction.ACTION_GIFT_BULLET, MsgJson(member = gift.member, to_member = null, giftMsgJson = gift, prize_name = null, activity = null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftRepeatMsgEvent(event: GiftRepeatMsgEvent) {
        // A combo repeat changes the gift's existing line in the bullet list and adds no new one.
        val giftJson = event.giftJson
        if (giftJson != null) {
            liveBulletView.giftRepeat(giftJson)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun medalGetEvent(event: MedalGetEvent) {
        GetMedalSheet(context as Activity, event.medalJson, 1).showOption()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGlobalDialog(event: GlobalDialogEvent) {
        // Global dialogs are dropped while clicks are disabled on this view.
        if (!this.isEnableClick) {
            return
        }
        insertDataInList(event)
    }


    /**
     * Raw JSON from the long link: super handles it first, then the video-room dispatch gets the
     * string with a null MsgJson.
     */
    override fun onMsg(type: Int, data: String) {
        super.onMsg(type, data)
        onVideoLongLinkMessage(type, data, null)
    }

    /**
     * Parsed messages take the same path with a null string, so only handlers that do not need raw
     * data can act on them.
     */
    override fun onNewMsg(type: Int, msgJson: MsgJson) {
        super.onNewMsg(type, msgJson)
        onVideoLongLinkMessage(type, null, msgJson)
    }

    /**
     * One else-if chain keyed on type, so at most one branch runs per message. MsgFilter can drop
     * a type before any branch. Most branches need data and do nothing when it is null. Parsing
     * happens in MoshiUtils.parseAsync, and the UI work happens in its callback.
     */
    protected open fun onVideoLongLinkMessage(type: Int, data: String?, msgJson: MsgJson?) {
        if (MsgFilter.filterMsg(type)) {
            return
        }
        val isFlyBullet = type == LiveAction.ACTION_FLY_BULLET
                || type == LiveAction.ACTION_FLY_GENER_BULLET
        if (isFlyBullet) {
            if (data != null) {
                onFlyBullet(data, type)
            }
        } else if (type == LiveAction.ACTION_ROOM_WORLD_BULLET) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    WorldBulletJson::class.java
                ) { worldBulletJson ->
                    worldBulletJson.list?.forEach { item ->
                        live_fly_view?.onEnter(item)
                    }
                }
            }
        } else if (type == LiveAction.关注消息) {
            if (data != null) {
                onFollowHostMsg(type, data)
            }
        } else if (type == LiveAction.ACTION_ROOM_IN) {
            onRoomIn()
        } else if (type == LiveAction.ACTION_WEB_MESSAGE) {
            if (data != null) {
                HiyaBase.webMessage(data)
            }
        } else if (type == LiveAction.ACTION_EMOJI_TEXT) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    LiveEmojiAndTextProfileJson::class.java
                ) { liveEmojiAndTextProfileJson ->
                    val instance = RoomInstance.getInstance()
                    // Missing frequencies count as 0.
                    instance.emoji_fre = liveEmojiAndTextProfileJson.emoji_fre ?: 0
                    instance.text_fre = liveEmojiAndTextProfileJson.text_fre ?: 0
                }
            }
        } else if (type == LiveAction.ACIONT_BROADCAST_PUBLISH) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    LiveBroadCastShowMesJson::class.java
                ) { liveBroadCastShowMesJson ->
                    val action = liveBroadCastShowMesJson.action
                    // Only action 0 shows the publish banner with its content; any other action,
                    // including null, hides it.
                    if (action != null && action == 0) {
                        livePartyRoomUserView?.showInPublish(
                            true,
                            liveBroadCastShowMesJson.content
                        )
                    } else {
                        livePartyRoomUserView?.showInPublish(false)
                    }
                }
            }
        } else if (type == LiveAction.ACTION_MUSIC_AMBIENT) {
            if (data != null) {
                //房间关闭氛围音乐时不播放
                val roomDetailJson = RoomInstance.getInstance().roomDetailJson
                // The mute check runs before parsing; when room detail is missing, ambient music
                // still plays.
                if (roomDetailJson == null || roomDetailJson.ambient_music_mute != true) {
                    MoshiUtils.parseAsync(
                        data,
                        MusicAmbientPlayJson::class.java
                    ) { json: MusicAmbientPlayJson ->
                        //不播放自己发送的
                        if (!HiyaBase.isSelf(json.mid)) {
                            RoomMusicAmbientManager.playMusicAmbient(context, json)
                        }
                    }
                }
            }
        } else if (type == LiveAction.ACTION_GUIZU_NOTIFT) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    GuizuMsgJson::class.java
                ) { guizuMsgJson: GuizuMsgJson ->
                    if (!HiyaBase.isSelf(guizuMsgJson.member?.id)) {
                        live_guizu_view?.onEnter(guizuMsgJson)
                    }
                }
            }
        } else if (type == LiveAction.NEW_LUCKY_GIFT_PUSH) {
            if (data != null) {
                onLuckyGiftPush(data)
            }
        } else if (type == LiveAction.GENERAL_PUSH) {
            if (data != null) {
                onGeneralPush(data)
            }
        } else if (type == LiveAction.BLIND_OPEN_GIFT_GIFT_PUSH) {
            if (data != null) {
                onBlindOpenBigGiftPush(data)
            }
        } else if (type == LiveAction.ACTION_SUPER_RED_PUSH_BANNER || type == LiveAction.PUSH_VIEW_1055) {
            if (data != null) {
                onPush1055(data, type)
            }
        } else if (type == LiveAction.PUSH_VIEW_1062) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    PushBannerStyle1062Bean::class.java
                ) { pushBanner1062Bean ->
                    val json = PushMsgJson()
                    json.pushBannerStyle1062Bean = pushBanner1062Bean
                    live_push_view?.onWheelPush(json)
                }
            }
        } else if (type == LiveAction.ACTION_PUSH_VIEW_1061) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    LivePush1061Json::class.java
                ) { livePush1061Json ->
                    val json = PushMsgJson()
                    json.pushBanner1061Json = livePush1061Json
                    live_push_view?.onWheelPush(json)
                }
            }
        } else if (type == LiveAction.ACTION_LUCKLY_GAME_BANNER) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    NewLucklyJson::class.java
                ) { newLuckyJson ->
                    val json = PushMsgJson()
                    json.newLuckJson = newLuckyJson
                    live_push_view?.onWheelPush(json)
                }
            }
        } else if (type == LiveAction.ACTION_ROCKET_BOX) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    RocketPushJson::class.java
                ) { rocketPushJson ->
                    val json = PushMsgJson()
                    json.rocketPushJson = rocketPushJson
                    live_push_view?.onWheelPush(json)
                }
            }
        } else if (type == LiveAction.ACTION_SEND_GIFT_BATTER_GENERAL_BANNER) {
            if (data != null) {
                // The raw string goes to the sheet unparsed.
                LiveGiftBatterSheet.setGeneralBannerViewData(data)
            }
        } else if (type == LiveAction.ACTION_GIFT_FOMO_COMBO) {
            if (data != null) {
                MoshiUtils.parseAsync(
                    data,
                    GiftFomoComboJson::class.java
                ) { giftFomoComboJson: GiftFomoComboJson ->
                    LiveGiftBatterSheet.setLuckyGiftWinPrizeViewData(
                        giftFomoComboJson
                    )
                    // The sheet gets its data before RefreshLuckyGiftEvent is posted, so
                    // subscribers reacting to the event see the sheet already updated.
                    EventBus.getDefault()
                        .post(RefreshLuckyGiftEvent(giftFomoComboJson))
                }
            }
        } else if (data != null && type == LiveAction.ACTION_GIFT) {
            // A gift sent in this room: its banner (whose first showing adds its line) and its big effect.
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) {
                // The same parsed gift goes to the full-screen effect queue and to the in-room
                // gift banner.
                EffectManager.getInstance().addGiftMsg(it)
                live_gift_new_view.onGiftMsg(it)
            }
        } else if (data != null && (type == LiveAction.ACTION_GIFT_ALL || type == LiveAction.ACTION_GIFT_NOTIFY)) {
            // The message type goes with the gift so the push view can tell an all-room gift from
            // a notify gift.
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) { live_push_view.onWheelPush(PushMsgJson(type = type, giftMsgJson = it)) }
        } else if (data != null && type == LiveAction.ACTION_GIFT_COMBO_FINISH) {
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) { live_gift_new_view.onGiftMsgComboFinish(it) }
        } else if (data != null && type == LiveAction.ACTION_GIFT_FALLING_ANIM) {
            MoshiUtils.parseAsync(data, GiftFallingJson::class.java) { live_gift_new_view.addGiftFallingMsg(it) }
        } else if (data != null && type == LiveAction.ACTION_PROPS) {
            MoshiUtils.parseAsync(data, GiftMsgJson::class.java) { EffectManager.getInstance().addPropMsg(it) }
        } else if (data != null && (type == LiveAction.ACTION_BOX || type == LiveAction.ACTION_LUCKY_WHEEL || type == LiveAction.ACTION_WORLD_PUSH)) {
            // The parsed push gets this message's type written onto it before it is queued.
            MoshiUtils.parseAsync(data, PushMsgJson::class.java) { it.type = type; live_push_view.onWheelPush(it) }
        } else if (data != null && type == LiveAction.ACTION_WORLD_RED_PACKET) {
            MoshiUtils.parseAsync(data, RedPacketJson::class.java) { live_push_view.onWheelPush(PushMsgJson(redPacketJson = it)) }
        } else if (data != null && type == LiveAction.ACTION_PK_ROOM_REFUSE) {
            // The invited room refused: the waiting sheet (LiveBottomInvitePKSheet) shows it.
            MoshiUtils.parseAsync(data, PkRoomRefuseJson::class.java) { EventBus.getDefault().post(RefusePKInviteEvent(it.tip)) }
        } else if (data != null && type == LiveAction.ACTION_INVITE_JOIN_PK) {
            // Another room's PK invite: the accept sheet answers it (LiveVideoPkManager closes it on a cancel).
            MoshiUtils.parseAsync(data, InvitePkJson::class.java) {
                // A missing invite type is passed as 0, and the sheet is built for a video room.
                LiveBottomAcceptPKSheet(context as Activity, it, AccountManager.getInstance().userInfo, it.type ?: 0, isVideoRoom = true).showOption()
            }
        }
    }

    /**
     * Follow-host message: members without data and the user's own messages are ignored. kind 1
     * inserts a line into the message list, and kind 2 shows the follow prompt in the bullet list
     * and logs its impression. Other kinds, including null, do nothing.
     */
    private fun onFollowHostMsg(type: Int, data: String) {
        MoshiUtils.parseAsync(
            data, MsgJson::class.java
        ) { msgJson: MsgJson ->
            if (msgJson.member != null && !HiyaBase.isSelf(msgJson.member!!.id)) {
                msgJson.type = type
                val kind = msgJson.kind
                if (kind != null && kind == 1) {
                    insertDataInList(msgJson)
                } else if (kind != null && kind == 2) {
                    liveBulletView.addFollowHost(msgJson)
                    context.liveEvent("live_show", "follow_damaku")
                }
            }
        }
    }

    private fun onRoomIn() {
        // A gift kept in RoomViewInstance from before entering is replayed once on room-in.
        val giftMsgJson = RoomViewInstance.getInstance().giftMsgJson
        if (giftMsgJson != null) {
            val copy: GiftMsgJson? = giftMsgJson.deepCopy()
            copy?.let {
                // The stored gift is cleared only when deepCopy succeeds, and before the copy is
                // sent. If deepCopy returns null, the stored gift stays and nothing is shown.
                RoomViewInstance.getInstance().giftMsgJson = null
                EffectManager.getInstance().addGiftMsg(it)
                live_gift_new_view?.onGiftMsg(it)
            }
        }
    }

    private fun onFlyBullet(data: String, type: Int) {
        MoshiUtils.parseAsync(
            data, MsgJson::class.java
        ) { msgJson: MsgJson ->
            msgJson.type = type
            live_fly_view?.onEnter(msgJson)
        }
    }

    //1032推送，新样式时转成1061后再展示
    private fun onGeneralPush(data: String) {
        MoshiUtils.parseAsync(
            data,
            GeneralPushJson::class.java
        ) { generalPushJson: GeneralPushJson ->
            val json = PushMsgJson()
            // Only is_new_ui == true converts to the 1061 banner; false or null keeps the old
            // general style.
            if (generalPushJson.is_new_ui == true) {
                json.pushBanner1061Json = PushMapManager.push1032MapTo1061(generalPushJson)
            } else {
                json.generalPushJson = generalPushJson
            }
            // Frequency limit, priority and exemption fields are set in both styles, so the push
            // view can rate-limit either one.
            json.setFrequencyLimitJson(
                generalPushJson.freq_limit,
                generalPushJson.priority,
                generalPushJson.no_limit_mid,
                generalPushJson.no_limit_room_id
            )
            live_push_view?.onWheelPush(json)
        }
    }

    private fun onBlindOpenBigGiftPush(data: String) {
        MoshiUtils.parseAsync(
            data,
            BlindOpenBigGiftJson::class.java
        ) { blindOpenBigGiftJson: BlindOpenBigGiftJson ->
            val json = PushMsgJson()
            json.blindOpenBigGiftJson = blindOpenBigGiftJson
            // The same frequency rules as general pushes apply to blind-box big gifts.
            json.setFrequencyLimitJson(
                blindOpenBigGiftJson.freq_limit,
                blindOpenBigGiftJson.priority,
                blindOpenBigGiftJson.no_limit_mid,
                blindOpenBigGiftJson.no_limit_room_id
            )
            live_push_view?.onWheelPush(json)
        }
    }

    private fun onPush1055(data: String, type: Int) {
        MoshiUtils.parseAsync(
            data,
            PushBannerStyle1055Bean::class.java
        ) { pushBannerStyle1055Bean: PushBannerStyle1055Bean ->
            if (type == LiveAction.ACTION_SUPER_RED_PUSH_BANNER &&
                pushBannerStyle1055Bean.room_id != null &&
                pushBannerStyle1055Bean.room_id == RoomInstance.getInstance().roomId
            ) {
                //app当前直播间内，则不跳转
                pushBannerStyle1055Bean.url = null
            }
            // Both 1055 types share one wrapper field and one queue.
            val json = PushMsgJson()
            json.pushBannerStyle1055Bean = pushBannerStyle1055Bean
            live_push_view?.onWheelPush(json)
        }
    }

    private fun onLuckyGiftPush(data: String) {
        MoshiUtils.parseAsync(
            data,
            LuckGiftJson::class.java
        ) { luckGiftJson: LuckGiftJson ->
            val json = PushMsgJson()
            json.luckGiftJson = luckGiftJson
            // Lucky-gift pushes carry their own frequency limit, priority and exemptions, just
            // like general pushes.
            json.setFrequencyLimitJson(
                luckGiftJson.freq_limit,
                luckGiftJson.priority,
                luckGiftJson.no_limit_mid,
                luckGiftJson.no_limit_room_id
            )
            live_push_view?.onWheelPush(json)
        }
    }

    companion object {
        /**
         * Layout ids meant to be inflated ahead of time. They match the keys addAsynView reads:
         * the first group holds the input views, the second holds the blind-gift and enter views.
         */
        val ASYNC_LAYOUT_IDS_1 = intArrayOf(
            R.layout.view_live_emoji,
            R.layout.view_live_input
        )
        val ASYNC_LAYOUT_IDS_2 = intArrayOf(
            R.layout.view_blind_gift_msg,
            R.layout.view_gift_msg_new_blind_item,
            R.layout.view_live_enter
        )
    }
}
