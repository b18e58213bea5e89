package com.global.live.ui.live.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.download.DownloaderAssets
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BannerItemJson
import com.global.base.utils.RxLifecycleUtil
import com.global.base.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.funmanager.LiveRoomBottomBarConfig
import com.global.live.ui.live.funmanager.LiveRoomBottomBarManager
import com.global.live.ui.live.funmanager.LiveRoomBottomBarViews
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import org.libpag.PAGImageView

class LiveContentView : BaseLiveContentView() {

    private var live_user_view: LiveUserView? = null

    private var mRushBannerData: BannerItemJson? = null

    private fun requestRushBanner() {
        // Runs at most one successful load: once a banner list is stored, later calls return here.
        // A null response leaves the field null, so the next call asks again.
        if (mRushBannerData != null) return
        // The request is posted 300 ms after the call and runs on this view's handler, not
        // immediately.
        postDelayed({
            mainThread(roomApi.liveRushBannerList(RoomInstance.instance.roomId))
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .progressSubscribe({
                    mRushBannerData = it
                    // Every banner is flagged with resetRatio before the list is handed to
                    // addRushActivityBannerData.
                    it?.banners?.forEach {
                        it.resetRatio = true
                    }
                    addRushActivityBannerData(mRushBannerData?.banners)
                })
        }, 300)
    }

    private var initBottomViewCallback: (() -> Unit)? = null

    //房间设置底部栏底部View
    fun initBottomView(view: View) {
        // The bottom view must be attached first; the findViewById lookups below and in
        // createBottomBarViews search this view's hierarchy. -1 is MATCH_PARENT for both sides.
        findViewById<FrameLayout>(R.id.ll_bottom).addView(view, FrameLayout.LayoutParams(-1, -1))
        liveRoomBottomBarManager =
            LiveRoomBottomBarManager(this, createBottomBarViews(), LiveRoomBottomBarConfig {
                if (gameCenterStatus) setGameCenterInfo()
                else hideGameCenter()
            })
        fllCommentRush = findViewById<FilletLinearLayout>(R.id.fll_comment_rush)
        fllCommentRush?.setOnClickListener(this)
        tvRushMsgCount = findViewById<FilletTextView>(R.id.tv_rush_msg_count)
        tvCommentRush = findViewById(R.id.tv_comment_rush)
        ivRushArrow = findViewById(R.id.iv_rush_arrow)
        ivRushArrow?.setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_quick_mes).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pk).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pk_song).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_rob_song).setOnClickListener(this)
        findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time).setOnClickListener(this)
        // Looked up as nullable, so a layout without fl_game_center is skipped rather than
        // failing.
        findViewById<FrameLayout?>(R.id.fl_game_center)?.setOnClickListener(this)
        live_user_view?.setOnBottomClick(this)

        DownloaderAssets.loadAndStartLottie(
            context, findViewById<SafeLottieAnimationView>(R.id.tv_pk_wait_time),
            10006L
        )
        // 小屏幕下收紧底部栏间距
        if (physicsScreenSize < 360) {
            // Below 360 there are three tiers. 350–359 uses 5dp margins starting at iv_chat.
            // 341–349 uses 5dp margins starting at fll_comment. 340 and below uses 4dp.
            val padding = UIUtils.dpToPx(5f)
            when {
                physicsScreenSize < 350 -> {
                    // Only screens below 350 shrink the comment text's side padding and drop
                    // fl_chat's end margin.
                    findViewById<AutoResizeTextView>(R.id.tv_comment).setPadding(padding, 0, padding, 0)
                    val fll_chatParams = findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ViewGroup.MarginLayoutParams
                    fll_chatParams.marginEnd = 0
                    // For example, a size of 345 takes this 5dp branch, while 340 falls to the 4dp
                    // branch.
                    if (physicsScreenSize > 340) {
                        (findViewById<FilletLinearLayout>(R.id.fll_comment).layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                        (findViewById<ImageView>(R.id.iv_bottom_voice)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                        (findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                        (findViewById<ImageView>(R.id.iv_pk).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                        (findViewById<ImageView>(R.id.iv_pk_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                        (findViewById<ImageView>(R.id.iv_fl_pay_weekly_card).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<ImageView>(R.id.iv_rob_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<FrameLayout>(R.id.ll_bottom_activity).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                        // Text size is 13f in both narrow branches; the 350–359 tier keeps the
                        // layout's size.
                        findViewById<AutoResizeTextView>(R.id.tv_comment).setTextSize(13f)
                    } else {
                        val newPadding = UIUtils.dpToPx(4f)
                        (findViewById<FilletLinearLayout>(R.id.fll_comment).layoutParams as ViewGroup.MarginLayoutParams).marginStart = newPadding
                        (findViewById<ImageView>(R.id.iv_bottom_voice)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = newPadding
                        (findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ViewGroup.MarginLayoutParams).marginStart = newPadding
                        (findViewById<ImageView>(R.id.iv_pk).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newPadding
                        (findViewById<ImageView>(R.id.iv_pk_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newPadding
                        (findViewById<ImageView>(R.id.iv_fl_pay_weekly_card).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<ImageView>(R.id.iv_rob_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                        (findViewById<FrameLayout>(R.id.ll_bottom_activity).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = newPadding
                        findViewById<AutoResizeTextView>(R.id.tv_comment).setTextSize(13f)
                    }
                }
                else -> {
                    (findViewById<ImageView>(R.id.iv_chat).layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                    (findViewById<ImageView>(R.id.iv_bottom_voice)?.layoutParams as ViewGroup.MarginLayoutParams).marginStart = padding
                    (findViewById<ImageView>(R.id.iv_pk).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                    (findViewById<ImageView>(R.id.iv_pk_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                    (findViewById<ImageView>(R.id.iv_fl_pay_weekly_card).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                    (findViewById<ImageView>(R.id.iv_rob_song).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                    (findViewById<FrameLayout>(R.id.ll_bottom_activity).layoutParams as ViewGroup.MarginLayoutParams).marginEnd = padding
                }
            }
        }

        // Runs after the bottom bar manager and listeners are set, so the callback can rely on the
        // bottom views.
        initBottomViewCallback?.invoke()
        // The guide checks run last, after the margins above are applied.
        checkNewUserJoinUnionGuide()
        checkShowEmojiMusicAmbientGuideView()
        checkMusicAmbientGuide()
    }

    /**
     * The order of views must match the LiveRoomBottomBarViews constructor parameters.
     */
    private fun createBottomBarViews(): LiveRoomBottomBarViews {
        return LiveRoomBottomBarViews(
            findViewById<FrameLayout>(R.id.ll_bottom),
            findViewById<FilletLinearLayout>(R.id.fll_comment),
            findViewById<ImageView>(R.id.iv_comment_emoji),
            findViewById<ImageView>(R.id.iv_bottom_voice),
            findViewById<ImageView>(R.id.iv_chat),
            findViewById<AutoResizeTextView>(R.id.tv_badge),
            findViewById<FrameLayout>(R.id.fl_pay_weekly_card),
            findViewById<ImageView>(R.id.iv_fl_pay_weekly_card),
            findViewById<FilletTextView>(R.id.tv_pay_weekly_card_count_down),
            findViewById<ImageView>(R.id.iv_gift),
            findViewById<PAGImageView>(R.id.pag_gift),
            findViewById<View>(R.id.view_bottom_gift_circle),
            findViewById<FrameLayout>(R.id.ll_bottom_activity),
            findViewById<ImageView>(R.id.iv_bottom_activity),
            findViewById<View>(R.id.view_bottom_activity_circle)
        )
    }

}
