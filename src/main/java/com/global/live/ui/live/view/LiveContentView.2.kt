package com.global.live.ui.live.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.json.live.LiveBannerJson
import com.global.base.json.live.MsgJson
import com.global.base.utils.UIUtils
import com.global.live.api.song.SongApi
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.view.rushbanner.RushBannerView
import com.global.live.utils.LiveConfig
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.BaseMlWebView
import com.kanyun.kace.KaceViewUtils

import java.util.ArrayList
import java.util.Calendar

class LiveContentView : BaseLiveContentView {

    val songApi: SongApi by lazy {
        SongApi()
    }

    var mvpWebView: BaseMlWebView? = null


    var isOpenMission = false

    /**
     * Screen height divided by base_physics_size, both in pixels. It is computed once, on first
     * access.
     */
    val physicsScreenSize: Float by lazy {
        (resources.displayMetrics.heightPixels / context.resources.getDimension(R.dimen.base_physics_size))
    }

    var addBirthdayLikeCount: Int = 0

    val delayedMsgRun: Runnable by lazy {
        Runnable {
            onRoomMsgJson(delayedMsg)
            // Cleared after delivery so a repost does not send the same message twice.
            delayedMsg = null
        }
    }

    var birthdayLikeCount = 0

    var delayedMsg: MsgJson? = null

    var delayGetGuideAnimationInfoRunnable: Runnable? = null

    var showRushGuide: Boolean = false

    private val mWealthLevelUpgradeRunnable by lazy {
        Runnable {
            mPendantManager.showWealthRiseIcon()
            postDelayed(
                { mPendantManager.hideWealthRiseIcon() },
                1000 * 8L
            )
            // Shows the icon once. onWealthLevelUpgrade reads this flag with a default of true, so
            // it posts nothing after this commit.
            AppInstances.getCommonPreference().edit().putBoolean("key_wealth_level_upgrade", false).commit()
        }
    }

    fun showBottomBanner(type: Int? = RoomInstance.instance.type ?: null) {
        liveRoomPendantViewManager?.show(type)
    }

    fun hideBottomBanner() {
        liveRoomPendantViewManager?.hide()
    }

    /**
     * 生日操作指引
     */
    val showBirthdayLikeGuideRun: Runnable by lazy {
        Runnable {
            vBirthdayLikeGuideLayout.visibility = VISIBLE
            // 0 is View.VISIBLE.
            vBirthdayLikeTopView.visibility = 0
            // Places the view 20dp below the status bar. The context must be an Activity, or the
            // cast throws.
            vBirthdayLikeTopView.setTopMargin(
                UIUtils.dpToPx(20f) +
                        UIUtils.getStatusBarHeight(context as Activity)
            )
            postDelayed(hideBirthdayLikeGuideRun, 5000L)
            // Shows the guide only once until checkIsNewDayRun turns the flag back on.
            AppInstances.getCommonPreference().edit().putBoolean("key_birthday_like_guide", false)
                .commit()
        }
    }

    val hideBirthdayLikeGuideRun: Runnable by lazy {
        Runnable {
            vBirthdayLikeGuideLayout.visibility = GONE
        }
    }

    val birthdayLikeAnimRun: Runnable by lazy {
        Runnable {
            // Shows addBirthdayLikeCount but resets only birthdayLikeCount. addBirthdayLikeRun
            // resets the other count.
            vBirthdayLikeAnimView.addThemeView(addBirthdayLikeCount)
            birthdayLikeCount = 0
        }
    }

    /**
     * Compares only the day of the month, so the same date in two different months counts as the
     * same day. With no stored value, the default is today, so the first run stores nothing and
     * leaves the guide flag as it is.
     */
    val checkIsNewDayRun: Runnable = Runnable {
        val currentLaunchDay = AppInstances.getCommonPreference()
            .getInt(
                "currentLaunchDay",
                Calendar.getInstance()
                    .get(Calendar.DAY_OF_MONTH)
            )
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (currentLaunchDay != currentDay) {
            // Turns the birthday guide back on for the new day. showBirthdayLikeGuideRun clears
            // the flag again once the guide has been shown.
            AppInstances.getCommonPreference().edit().putBoolean("key_birthday_like_guide", true)
                .commit()
            AppInstances.getCommonPreference().edit().putInt("currentLaunchDay", currentDay).commit()
        }
    }

    val addBirthdayLikeRun: Runnable by lazy {
        Runnable {
            addBirthdayLikeCount = 0
        }
    }

    var frist_blood_view: PkFristBloodView? = null
    var cure_start: PkCureTaskView? = null
    var cure_finish: PkCureTaskFinishView? = null
    var cp_anim_view: LiveAnimAssetsView? = null
    private var ll_extend_function: LiveExtendFunctionLayout
    private var live_user_view: LiveUserView? = null
    private var live_partyroom_user_view: LiveUserPartyRoomView? = null
    private var live_partyroom_rank_view: LivePartyRoomRankingView? = null

    private fun onWealthLevelUpgrade() {
        val currentTimeSecond = System.currentTimeMillis() / 1000
        // Both values are in seconds. Without wealth_config the limit is 0, so the icon is never
        // posted.
        val validEt = LiveConfig.getLiveConfig().wealth_config?.send_danmu_et ?: 0L
        if (currentTimeSecond < validEt && AppInstances.getCommonPreference()
                .getBoolean("key_wealth_level_upgrade", true)
        ) {
            // The icon appears 2s after the upgrade and hides 8s after it appears.
            postDelayed(mWealthLevelUpgradeRunnable, 2000L)
        }
    }

    private fun updateRoomNeedView() {
        val flLiveUserContainer =
            KaceViewUtils.findViewById(this, R.id.fl_live_user_container, FrameLayout::class.java)
        // Null when the container is empty. Null matches neither view type, so the first call
        // always builds a user view.
        val userContainerView = flLiveUserContainer.getChildAt(0)
        if (RoomInstance.instance.isPartyRoom()) {
            // The view is rebuilt only when the room kind changes. Repeated calls keep the current
            // view, and the margin and banner changes below run only on a switch.
            if (userContainerView !is LiveUserPartyRoomView) {
                flLiveUserContainer.removeAllViews()
                live_partyroom_user_view = LiveUserPartyRoomView(context)
                live_partyroom_user_view?.setOnSheetShowListener(this)
                KaceViewUtils.findViewById(this, R.id.fl_live_user_container, FrameLayout::class.java)
                    .addView(
                        live_partyroom_user_view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                live_partyroom_user_view?.setOnAddView {

                    // Deferred to a later message-loop turn. It reads roomDetailJson then, so the
                    // latest room detail is used.
                    live_partyroom_user_view?.post {
                        RoomInstance.instance.roomDetailJson?.let { room ->
                            live_partyroom_user_view?.setData(room)
                        }
                    }
                }

                live_user_view = null

                ll_extend_function.visibility = View.VISIBLE
                val location = intArrayOf(0, 0)
                // Position and height are only valid after layout, so they are read in a post.
                // Example: top y 300, height 120, 10dp = 30px, status bar 60 gives bgmMarginTop
                // 300 + 30 + 120 - 60 = 390.
                ll_extend_function.post {
                    ll_extend_function.getLocationOnScreen(location)
                    bgmMarginTop =
                        location[1] + UIUtils.dpToPx(10f) + ll_extend_function.height - UIUtils.getStatusBarHeight(
                            context as Activity
                        )
                }

                val paramsFl =
                    KaceViewUtils.findViewById(this, R.id.fl_microphone, FrameLayout::class.java)
                        .layoutParams as ConstraintLayout.LayoutParams
                paramsFl.topMargin = UIUtils.dpToPx(48f)

                val paramsOd = KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                )
                    .layoutParams as ConstraintLayout.LayoutParams
                paramsOd.topMargin = UIUtils.dpToPx(58f)
                KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                ).visibility = View.INVISIBLE

                anchorBannerTopTo(R.id.space_party_banner1_space)

                updateBottomVoiceVisible()
                updateBottomVoiceState()
            }
            //直播收益参与计划  关闭
            if (fllLiveIncome == null || fllLiveIncome?.visibility != View.GONE)
                // Hides the income view unless it is already GONE. When the view is null the
                // assignment does nothing.
                fllLiveIncome?.visibility = GONE
        } else {
            if (userContainerView !is LiveUserView) {
                flLiveUserContainer.removeAllViews()
                live_user_view = LiveUserView(context)
                KaceViewUtils.findViewById(this, R.id.fl_live_user_container, FrameLayout::class.java)
                    .addView(
                        live_user_view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                live_user_view?.setOnAddView {

                    live_user_view?.post {
                        RoomInstance.instance.roomDetailJson?.let { room ->
                            live_user_view?.setData(room)
                        }
                    }
                }

                live_partyroom_user_view = null
                KaceViewUtils.findViewById(
                    this,
                    R.id.fl_party_ranking_layout_container,
                    FrameLayout::class.java
                ).removeAllViews()

                live_partyroom_rank_view = null
                ll_extend_function.visibility = View.GONE
                // Non-party rooms use a fixed 178dp instead of measuring the extend function row.
                bgmMarginTop = UIUtils.dpToPx(178f)
                val paramsFl =
                    KaceViewUtils.findViewById(this, R.id.fl_microphone, FrameLayout::class.java)
                        .layoutParams as ConstraintLayout.LayoutParams
                paramsFl.topMargin = 0

                val paramsOd = KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                )
                    .layoutParams as ConstraintLayout.LayoutParams
                paramsOd.topMargin = UIUtils.dpToPx(48f)
                KaceViewUtils.findViewById(
                    this,
                    R.id.liveAnnouncementView,
                    LiveAnnouncementView::class.java
                ).visibility = View.VISIBLE
                anchorBannerBelow(R.id.liveAnnouncementView)

                updateBottomVoiceVisible()
                if (live_user_view?.onBottomClick == null) {
                    live_user_view?.onBottomClick = this
                }
            }
        }
        // Runs on every call, whether or not the user view was rebuilt.
        updatePartyGalaProgrammeListView()
    }

    private fun updateBottomVoiceVisible() {
        liveRoomBottomBarManager?.refreshSound()

    }

    private fun updateBottomVoiceState() {
        liveRoomBottomBarManager?.refreshSound()

    }

    fun initGameScore(gameScoreView: FrameLayout) {
        gameScoreView.setOnClickListener {
            (context as? LiveRoomActivity?)?.getGameScore("banner")
        }
        val gameTv =
            KaceViewUtils.findViewById(
                this,
                R.id.tv_game_score_entrance,
                AutoResizeTextView::class.java
            )
        val target = gameTv.text
        if (target != null) {
            // Break the entrance label into two roughly equal lines
            val breakIndex = (target.length + 1) / 2
            // Odd lengths put the extra character on the first line: a 7-character label splits 4
            // + 3. The label is expected to be a single line, since a newline already in the text
            // counts toward the length on a later call.
            gameTv.text =
                target.subSequence(0, breakIndex).toString() + "\n" + target.subSequence(
                    breakIndex,
                    target.length
                ).toString()
        }
    }

    fun getGameScoreEnterView(): View {
        return KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java)
    }

    /**
     * The game score entry lives in a different place for each room type: the extend function row
     * for party rooms, the standalone entry for birthday rooms, and the rush banner for rush
     * rooms. For any other type, show = true changes nothing.
     */
    fun setGameScoreEnterEnable(show: Boolean) {
        if (show) {
            if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_PARTY) {
                ll_extend_function.showItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
                KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                    GONE
            } else if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_BIRTHDAY) {
                // The standalone entry copies this view's own visibility.
                KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                    visibility
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
            } else if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_RUSH) {
                addRushBannerGameScoreData()
                KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                    GONE
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
            }
        } else {
            ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_GAME_SCORE)
            KaceViewUtils.findViewById(this, R.id.iv_game_score, FrameLayout::class.java).visibility =
                GONE
            if (roomDetailJson?.room_info?.type == RoomInstance.TYPE_RUSH) {
                removeRushBannerGameScoreData()
            }
        }
    }

    private fun addRushBannerGameScoreData() {
        getRushBannerView()?.run {
            // The guard keeps the banner from getting a second game score item.
            if (!isAddGameScoreItem()) {
                addGameScoreData(
                    LiveBannerJson(
                        subID = RushBannerView.TYPE_BANNER_GAME_SCORE
                    )
                )
            }
        }
    }

    private fun getRushBannerView(): RushBannerView? {
        // Returns null whenever the container is not VISIBLE, including INVISIBLE.
        if (KaceViewUtils.findViewById(this, R.id.fl_rush_banner_container, FrameLayout::class.java)
                .visibility != VISIBLE
        ) {
            return null
        }

        return if (KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).childCount == 0
        ) {
            // The banner is created on first use, when the container has no children.
            val rushBannerView = RushBannerView(context)
            KaceViewUtils.findViewById(this, R.id.fl_rush_banner_container, FrameLayout::class.java)
                .addView(rushBannerView)
            rushBannerView
        } else if (KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).childCount > 0
        ) {
            if (KaceViewUtils.findViewById(
                    this,
                    R.id.fl_rush_banner_container,
                    FrameLayout::class.java
                ).getChildAt(0) is RushBannerView
            ) {
                KaceViewUtils.findViewById(
                    this,
                    R.id.fl_rush_banner_container,
                    FrameLayout::class.java
                ).getChildAt(0) as RushBannerView
            } else {
                // Null when the first child is some other view type.
                null
            }
        } else {
            null
        }
    }

    private fun removeRushBannerGameScoreData() {
        // Unlike getRushBannerView, this never creates a banner. It only removes the item from one
        // that already exists.
        if (KaceViewUtils.findViewById(this, R.id.fl_rush_banner_container, FrameLayout::class.java)
                .visibility == VISIBLE
            && KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).childCount > 0
        ) {

            val rushBannerView = KaceViewUtils.findViewById(
                this,
                R.id.fl_rush_banner_container,
                FrameLayout::class.java
            ).getChildAt(0)
            if (rushBannerView is RushBannerView) {
                if (rushBannerView.isAddGameScoreItem()) {
                    rushBannerView.removeGameScoreData()
                }
            }
        }
    }

    /**
     * 活动运营位数据
     */
    private fun addRushActivityBannerData(dataList: ArrayList<LiveBannerJson>) {
        // Does nothing while the rush banner container is hidden. Otherwise it may create the
        // banner first.
        getRushBannerView()?.run {
            addActivityData(dataList)
        }
    }
}
