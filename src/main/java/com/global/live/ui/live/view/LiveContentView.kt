package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.dress.DressQuickMsgJson
import com.global.base.json.live.BannerItemJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomVoteEnterJson
import com.global.base.utils.RxLifecycleUtil
import com.global.base.utils.UIUtils
import com.global.live.api.song.SongApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.groupchat.view.LiveRoomGroupChatDndGuideView
import com.global.live.ui.sheet.SongPkVoteSheet
import com.global.live.utils.LiveConfig
import com.global.live.widget.BaseMlWebView
import com.global.live.widget.BaseWebGameSheet
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioLayout

class LiveContentView(context: Context, attrs: AttributeSet? = null) : BaseLiveContentView(context, attrs) {

    private val songApi by lazy {
        SongApi()
    }

    override val supportsExtendLuckyBag: Boolean = true
    var initBottomViewCallback: (() -> Unit)? = null
    var liveGuideMicApplyView: LiveGuideMicApplyView? = null
    var timer: MyTimer? = null
    var cureTime: ClickTimer? = null
    var rid:Long? = 0L
    var pkType = 0
    var gameSheet: BaseWebGameSheet? = null
    var pkRoomView: PkRoomView? = null
    /**
     * Read once when the view is built. Later changes to the room detail are not picked up, and it
     * is null when the room detail or pk_song_info is absent.
     */
    var quickMesData:ArrayList<DressQuickMsgJson>? = RoomInstance.getInstance().roomDetailJson?.pk_song_info?.quick_words
    var birthday_anim_view: LiveAnimView? = null
    var birthday_anim_view_desc: FrameLayout? = null
    var fl_birthday_like: FrameLayout? = null
    var lottie_birthday_like: BirthdayLikeDwonView? = null
    var tv_birthday_like_count: FilletTextView? = null
    var fl_birthday_like_count: RatioLayout? = null
    var pk_cure_task: LinearLayout? = null
    var pk_cure_time: TextView? = null
    var live_user_view: LiveUserView? = null
    var live_partyroom_user_view: LiveUserPartyRoomView? = null
    var live_partyroom_rank_view: LivePartyRoomRankingView? = null
    var showRushGuide = false
        private set
    private var mPkFoldView:PkFoldView? = null
    private var addBirthdayLikeCount = 0
    private var birthdayLikeCount = 0
    private var birthdayLikeGuide = 0
    private var cRushUrl: String? = null
    private var cp_anim_view: LiveAnimAssetsView? = null
    private var cure_finish: PkCureTaskFinishView? = null
    private var cure_start: PkCureTaskView? = null
    private var delayGetGuideAnimationInfoRunnable: Runnable? = null
    private var delayNoCostRushWebRunnable: Runnable? = null
    private var delayedMsg: MsgJson? = null
    private var frist_blood_view: PkFristBloodView? = null
    private var isChangeToNormal = false
    private var isOpenMission = false
    private var mRoomVoteData: RoomVoteEnterJson? = null
    private var mRushBannerData: BannerItemJson? = null
    private var mvpWebView: BaseMlWebView? = null
    private var songPkVoteSheet: SongPkVoteSheet? = null
    private var visitorGuideView: LiveRoomGroupChatDndGuideView? = null

    var ll_extend_function:LiveExtendFunctionLayout

    private val showVisitorGuideRunnable = Runnable { showVisitorGuide() }

    val physicsScreenSize: Float by lazy {
        UIUtils.getPhysicsScreenSize()
    }

    /**
     * Each of these is built on first use and then stays one instance, so removeCallbacks can
     * cancel the same object that was posted.
     */
    private val delayedMsgRun: Runnable by lazy { DelayedMsgRunnable(this,context) }
    private val mWealthLevelUpgradeRunnable: Runnable by lazy {
        MWealthLevelUpgradeRunnable(this)
    }
    private val showBirthdayLikeGuideRun: Runnable by lazy {
        ShowBirthdayLikeGuideRunnable(this)
    }
    private val hideBirthdayLikeGuideRun: Runnable by lazy {
        HideBirthdayLikeGuideRunnable(this)
    }

    private val birthdayLikeAnimRun: Runnable by lazy {
        BirthdayLikeAnimRunnable(this)
    }



    private val checkIsNewDayRun = Runnable { checkIsNewDay() }

    private val addBirthdayLikeRun: Runnable by lazy {
        AddBirthdayLikeRunnable(this)
    }

    /**
     * Posted 90 000 ms (90 s) after construction. The result and any error are both ignored. The
     * call is bound to the context's lifecycle, so it stops when that lifecycle ends.
     */
    private val mSignUpRunnable = Runnable {
        roomApi.checkUserLogInDaily(roomId).compose(
            RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({ }, { })
    }

    private val mCheckNewWealthLevelGuideRunnable = Runnable {
        // A null func_config or flag counts as off, and then no request is made.
        if (LiveConfig.getLiveConfig().func_config?.is_new_wealth_level == true) {
            roomApi.newWealthLevelPop().compose(
                RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({ }, { })
        }
    }

    private val mInviteUserAddGuildGuideRunnable = Runnable {
        checkInviteUserAddGuildGuide()
    }

    init {
        ll_extend_function = findViewById(R.id.ll_extend_function)
        findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).onSheetShowListener = this
        // Each of these views is handed to touchClearLayout. If touchClearLayout is null, none of
        // them are registered.
        touchClearLayout?.viewList?.apply {
            add(liveBulletView)
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView))
        }
        touchClearLayout?.viewList?.apply {
            add(fllLiveIncome)
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.fl_banner1))
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<LinearLayout>(R.id.ll_banners))
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.iv_game_score))
        }
        touchClearLayout?.viewList?.apply {
            add(ll_extend_function)
        }
        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.fl_rush_banner_container))
        }


        touchClearLayout?.viewList?.apply {
            add(findViewById<FrameLayout>(R.id.fl_party_ranking_layout_container))
        }

        touchClearLayout?.viewList?.apply {
            add(flSaleMessageContainer)
        }

        touchClearLayout?.viewList?.apply {
            add(findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list))
        }

        touchClearLayout?.iv_clear_screes = iv_clear_screes
        touchClearLayout?.setOnClick()
        ((findViewById<WebImageView>(R.id.winDressWebViewStage)).layoutParams as MarginLayoutParams).bottomMargin = (UIUtils.getScreenWidth() * 0.28f).toInt()
        // If game_score_config is null, the enable state is left untouched. A null has_banner is
        // treated as false.
        roomDetailJson?.game_score_config?.let {
            if (true == it.has_banner) {
                setGameScoreEnterEnable(true)
            } else {
                setGameScoreEnterEnable(false)
            }
        }
        initGameScore(findViewById(R.id.iv_game_score))
        updateRoomNeedView()
        onWealthLevelUpgrade()
        postDelayed(mSignUpRunnable, 90000)
        live_gift_new_view?.setGetMicPhoneView {
            microphone?.getMicrophone(it)
        }
        // Delay of 2 000 ms after construction.
        postDelayed(mInviteUserAddGuildGuideRunnable, 2000)
        scheduleAutoPopupAnchorAnnouncement()
        initGalaEntryInfo()
    }

    /**
     * This and the properties below are declared after the init block, so they are assigned only
     * once init has finished. Anything init calls that reads them still finds them unset.
     */
    private  val mShowNewUserJoinUnionRunnable: Runnable = ShowNewUserJoinUnionRunnable(context, this)

    private var removeGuide: Runnable = Runnable { fl_content_guide.removeAllViews() }

    private  val mPkInviteViewRemoveRunnable: Runnable = Runnable { removePkInviteFriendView() }

    // Widths scaled from a 375-wide design
    private val sw62: Int by lazy { UIUtils.getScreenWidth() * 62 / 375 }
    /**
     * Integer division truncates. On a 1080-wide screen this gives 351 (131 760 / 375), sw62 gives
     * 178 and sw106 gives 305.
     */
    private val sw122: Int by lazy { UIUtils.getScreenWidth() * 122 / 375 }
    private val sw106: Int by lazy { UIUtils.getScreenWidth() * 106 / 375 }

    private val rush_blank_url = "about:blank"

    private val broadCastRunnable = Runnable { initBroadCast() }
}
