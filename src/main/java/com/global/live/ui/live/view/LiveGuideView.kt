/*
 * Shows a queue of onboarding guides over the live room one at a time. initView adds the inflated
 * guide layout. initGuide waits until initView has run, then addGuide fills guideList from the
 * room role and type, shared-preference flags and the server's bottom_tab_guide settings, and
 * guideRunnable starts one second later. Each run of guideRunnable hides the current guide, moves
 * showIndex forward, shows the next guide through showGuide and schedules itself again. showGuide
 * saves a "shown" flag and positions some guides. Tapping the overlay or a bubble moves on early;
 * after the last guide the overlay hides and onGuideFinish fires.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.HiyaBase
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.utils.LiveConfig
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.AutoResizeTextView
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class LiveGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        val TAG_MAKING_STAR_GIFTS = "tag_making_star_gifts"
    }

    /**
     * Guides show in the order addGuide adds them; the list is cleared after the last one has been
     * shown.
     */
    val guideList = CopyOnWriteArrayList<View>()//包含所有的引导view
    /**
     * Set to -1 before the first run, so that run hides nothing and moves to index 0.
     */
    var showIndex = 0//当前展示的引导索引

    /**
     * Display time used for guides with no LiveGuideBean tag, or whose tag has a null delayTimes.
     */
    val delayMillis = 5000L

    /**
     * Held weakly so this overlay does not keep the content view alive; addGuide reads it to find
     * the bottom-bar icons.
     */
    private var liveContentViewRef: WeakReference<LiveContentView>? = null

    /**
     * Fired once the queue is used up, or right away from initGuide when no guide qualifies.
     */
    var onGuideFinish: OnGuideFinish? = null

    private var isInitView = false
    /**
     * Stores an initGuide call made before initView, so it can be replayed once the layout exists.
     */
    private var initViewCallback: (() -> Unit)? = null
    /**
     * The guide views looked up by id in addGuide and showGuide come from this layout, so it must
     * be added before initGuide can run. A tap on the overlay cancels the pending timed step and
     * posts an immediate advance. This only happens when FastClickUtils.isFastClick() returns
     * true.
     */
    fun initView(view: View) {
        addView(view)
        this.setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                removeCallbacks(guideRunnable)
                this.post(guideRunnable)
            }
        }
        // The flag is set before the callback runs, so the replayed initGuide passes its
        // isInitView check.
        isInitView = true
        initViewCallback?.invoke()
    }

    private fun addGuide(is_share_guide: Boolean) {

        // The game-room and non-game-room branches apply the same test. The weekly card guide is
        // therefore queued whenever the stored flag is -1 (never stored) or 0.
        if (RoomInstance.getInstance().isGameRoom()
            && AppInstances.getCommonPreference().getInt("key_Pay_weekly_card_guide", -1) <= 0) {
            guideList.add( findViewById<FrameLayout>(R.id.fl_new_pay_weekly_card))
        }

        if (!RoomInstance.getInstance().isGameRoom()
            && (AppInstances.getCommonPreference().getInt("key_Pay_weekly_card_guide", -1) <= 0)) {
            guideList.add( findViewById<FrameLayout>(R.id.fl_new_pay_weekly_card))
        }

        // The room-type upgrade guide needs isFangzhu() to be true, a user not marked
        // natural_new_user, and a party or game room. It shows until showGuide stores 1.
        if (RoomInstance.getInstance().isFangzhu() && LiveConfig.getLiveConfig().is_natural_new_user == false) {
            if (RoomInstance.getInstance().type == RoomInstance.TYPE_PARTY || RoomInstance.getInstance().type == RoomInstance.TYPE_GAME) {
                if (AppInstances.getCommonPreference().getInt("key_update_room_type_guide", -1) <= 0) {//只展示一次
                    guideList.add( findViewById<FrameLayout>(R.id.fl_new_update_room_type))
                }
            }
        }

        // The share guide shows once and never in party rooms. Its top margin is set to the status
        // bar height. Its click handler casts context to Activity, so the host must be an
        // Activity.
        if (is_share_guide && (!AppInstances.getCommonPreference().getBoolean("key_is_share_guide", false))
            && !RoomInstance.getInstance().isPartyRoom()
        ) { //只展示一次
            val layoutParams = findViewById<LinearLayout>(R.id.ll_share_guide).layoutParams as LayoutParams
            layoutParams.topMargin = StatusBarHeightUtil.getStatusBarHeight(context)
            guideList.add( findViewById<LinearLayout>(R.id.ll_share_guide))
            findViewById<LinearLayout>(R.id.ll_share_guide).setOnClickListener(OnClickListener {
                HiyaBase.showShareGroupSheet(
                    context as Activity,
                    RoomInstance.getInstance().roomDetailJson?.share_url,
                    RoomInstance.getInstance().getRoomId(),
                    "room",
                )
                val map = HashMap<String, Any?>()
                map["host_id"] = RoomInstance.getInstance().getHost()?.member?.id
                map["from"] = "guide"
                context.liveEvent("live_click", "share", map)
                AdjustEventTracker.sendLiveShare()
            })
        }

        // This bubble is built here rather than inflated, and only if the content view still
        // exists and has the bottom activity icon.
        liveContentViewRef?.get()?.let { liveContentView ->
            val ivBottomActivity = liveContentView.ivBottomActivity
            if (ivBottomActivity != null) {
                if ((RoomInstance.getInstance().bottom_tab_guide?.tools?.room_dashboard?.show_bubble == true &&
                            AppInstances.getCommonPreference().getInt("key_live_room_bottom_data_dashboard", 0) == 0)
                ) {
                    val liveGuideRoomBottomActivityView =
                        LiveGuideRoomBottomActivityView(context, ivBottomActivity)
                    // A tap moves the sequence on and passes the click to the real bottom icon
                    // underneath.
                    liveGuideRoomBottomActivityView.binding.tvBottomActivityContent.setOnClickListener {
                        liveGuideRoomBottomActivityView.removeCallbacks(guideRunnable)
                        liveGuideRoomBottomActivityView.post(guideRunnable)
                        ivBottomActivity.performClick()
                    }
                    // Shows for 3000 ms, advances on its own, and is removed from its parent when
                    // hidden.
                    liveGuideRoomBottomActivityView.tag =
                        LiveGuideBean("LiveGuideRoomBottomActivityView", 3000, true, true)
                    guideList.add(liveGuideRoomBottomActivityView)
                }
            }
        }

        liveContentViewRef?.get()?.let { liveContentView ->
            val iv_game_center =
                liveContentView.findViewById<AppCompatImageView>(R.id.iv_game_center)
            if (iv_game_center != null) {
                if ((RoomInstance.getInstance().bottom_tab_guide?.fun_center?.show_bubble == true &&
                            !RoomInstance.getInstance().bottom_tab_guide?.fun_center?.bubble_text.isNullOrEmpty())
                ) {

                    //每24小时出现一次
                    val mLastTime = AppInstances.getCommonPreference().getLong("key_live_room_game_center_dashboard", 0L)
                    val currentTime = System.currentTimeMillis()
                    // Allows one display per 24 hours (86,400,000 ms). If it was last shown 23 h
                    // ago, the gap is 82,800,000 ms and addGuide returns early. The default of 0
                    // always passes.
                    if (currentTime - mLastTime < 24 * 60 * 60 * 1000) {
                        return
                    }

                    val liveGuideRoomGameView =
                        LiveGuideRoomGameCenterView(context, iv_game_center)
                    liveGuideRoomGameView.binding.tvContent.setOnClickListener {
                        liveGuideRoomGameView.removeCallbacks(guideRunnable)
                        liveGuideRoomGameView.post(guideRunnable)

                        HiyaBase.openActivityByUrl(liveGuideRoomGameView.context, RoomInstance.getInstance().bottom_tab_guide?.fun_center?.jump_url)
                        liveEvent(
                            "Click",
                            "activity",
                            hashMapOf(
                                "type" to 2,
                            )
                        )

                    }
                    // Stays up for 60000 ms unless tapped; after that it is removed like the
                    // bottom bubble.
                    liveGuideRoomGameView.tag =
                        LiveGuideBean("LiveGuideRoomGameCenterActivityView", 60000, true, true)

                    val data = RoomInstance.getInstance().bottom_tab_guide?.fun_center
                    liveGuideRoomGameView.setData(data)

                    guideList.add(liveGuideRoomGameView)

                }
            }
        }

    }

    /**
     * If the overlay is not ready yet, the call is saved and repeated by initView with the same
     * arguments.
     */
    fun initGuide(liveContentView: LiveContentView, is_share_guide: Boolean) {
        if (!isInitView) {
            initViewCallback = {
                initGuide(liveContentView, is_share_guide)
            }
            return
        }
        liveContentViewRef = WeakReference(liveContentView)

        addGuide(is_share_guide)

        if (guideList.isNotEmpty()) {
            //初始化
            showIndex = -1
            // The first guide appears after one second; later steps are timed by guideRunnable.
            postDelayed(guideRunnable, 1000L)
        } else {
            onGuideFinish?.onGuideFinish()
        }
    }

    /**
     * Called by guideRunnable right after the view is made visible. It saves the "already shown"
     * preference for each guide type, so a guide counts as seen as soon as it appears.
     */
    fun showGuide(view: View) {
        val tag = view.tag
        if (tag is LiveGuideBean) {
            // Built bubbles are not part of the inflated layout, so they are attached here at full
            // size; guideRunnable removes them when they are hidden.
            when (tag.guideType) {
                "LiveGuideRoomBottomActivityView" -> {
                    addView(
                        view,
                        LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    //标记已展示过
                    AppInstances.getCommonPreference().edit().putInt("key_live_room_bottom_data_dashboard", 1).apply()
                }
                "LiveGuideRoomGameCenterActivityView" -> {
                    addView(
                        view,
                        LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    //标记已展示过
                    AppInstances.getCommonPreference().edit().putLong("key_live_room_game_center_dashboard", System.currentTimeMillis()).apply()
                }
            }
        } else {
            // Inflated guides have no LiveGuideBean tag and are matched by comparing the view with
            // the one found by id.
            if (view == findViewById<LinearLayout>(R.id.ll_share_guide)) {
                //标记已展示过
                AppInstances.getCommonPreference().edit().putBoolean("key_is_share_guide", true).apply()
            } else if (view == findViewById<FrameLayout>(R.id.fl_new_pay_weekly_card)) {
                AppInstances.getCommonPreference().edit().putInt("key_Pay_weekly_card_guide", 1).apply()
            }
            else if (view == findViewById<FrameLayout>(R.id.fl_new_update_room_type)) {
                // This block is skipped when ivGameRoomGame is null, which happens when the host
                // is not LiveRoomActivity. The preference below is still saved either way.
                ivGameRoomGame?.let { ivGameRoomGame ->
                    val location = IntArray(2)
                    ivGameRoomGame.getLocationOnScreen(location)

                    // Example: with the icon at screen y=300 and a density of 2, topY = 300 + 74 =
                    // 374 px.
                    var topY = location[1] + UIUtils.dpToPx(37F)

                    if (Language2Util.isRtl()) {
                        // In RTL layouts the guide is offset 40 dp left of the icon; in LTR it is
                        // offset 94 dp. At density 2 with the icon at x=500, leftMargin is 420
                        // (RTL) or 312 (LTR).
                        val leftX = location[0] - UIUtils.dpToPx(40F)
                        val layoutParams =
                            findViewById<FrameLayout>(R.id.fl_new_update_room_type).layoutParams as MarginLayoutParams
                        layoutParams.leftMargin = leftX
                    } else {
                        val leftX = location[0] - UIUtils.dpToPx(94F)
                        val layoutParams =
                            findViewById<FrameLayout>(R.id.fl_new_update_room_type).layoutParams as MarginLayoutParams
                        layoutParams.leftMargin = leftX
                    }

                    // The label text depends on whether the room is a game room.
                    if (RoomInstance.getInstance().isGameRoom()) {
                        findViewById<AutoResizeTextView>(R.id.tv_new_update_room_type_guide).text =
                            StringProtoUtil.getString("md5_62c5f8778290896a59ba1ed7863b145d")
                    } else {
                        findViewById<AutoResizeTextView>(R.id.tv_new_update_room_type_guide).text =
                            StringProtoUtil.getString("md5_b0160e5c327549475fc44cdceacfe0fb")
                    }

                    val layoutParams =
                        findViewById<FrameLayout>(R.id.fl_new_update_room_type).layoutParams as MarginLayoutParams
                    layoutParams.topMargin = topY

                    // Needed so the changed margins take effect while the view is already visible.
                    findViewById<FrameLayout>(R.id.fl_new_update_room_type).requestLayout()
                }

                AppInstances.getCommonPreference().edit().putInt("key_update_room_type_guide", 1)
                    .apply() //标记已展示
            }
        }
    }

    /**
     * 游戏玩法*/
    val ivGameRoomGame: View?
        get() {
            // Null when this view's context is not LiveRoomActivity.
            return if (context is LiveRoomActivity) {
                (context as LiveRoomActivity).ivGameRoomGame
            } else null
        }

    /**
     * One lazy instance is shared, so every removeCallbacks(guideRunnable) call matches what was
     * posted.
     */
    private val guideRunnable by lazy {
        object : Runnable {
            override fun run() {
                // After the list is cleared, showIndex is no longer below the size, so stray runs
                // do nothing.
                if (showIndex < guideList.size) {
                    if (showIndex >= 0) {
                        val view = guideList[showIndex]
                        view?.run {
                            // The previous guide is hidden; built bubbles whose tag has
                            // isRemoveView true are also detached.
                            visibility = GONE
                            if (tag is LiveGuideBean) {
                                if ((tag as LiveGuideBean).isRemoveView == true) {
                                    if (parent is ViewGroup) {
                                        (parent as ViewGroup).removeView(view)
                                    }
                                }
                            }
                        }
                    }
                    showIndex++
                    //先清除刷新任务 避免重复执行（因为用户可能主动点击）
                    removeCallbacks(this)
                    if (showIndex < guideList.size) {
                        visibility = VISIBLE
                        val currentView = guideList[showIndex]
                        currentView.visibility = VISIBLE
                        showGuide(currentView)
                        val tag = currentView.tag
                        if (tag is LiveGuideBean) {
                            // Tagged guides with autoDismiss false or null get no timer and wait
                            // for a tap.
                            if (tag.autoDismiss == true) {
                                postDelayed(this, tag.delayTimes ?: delayMillis)
                            }
                        } else {
                            postDelayed(this, delayMillis)
                        }
                    } else {
                        // The overlay hides, the listener is told the sequence is over, and the
                        // list is emptied.
                        visibility = GONE
                        onGuideFinish?.onGuideFinish()
                        guideList.clear()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Drops pending steps so nothing runs on a detached view.
        removeCallbacks(guideRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Tag for built guides: guideType picks the branch in showGuide, and the other fields control
     * timing and removal in guideRunnable.
     */
    data class LiveGuideBean(
        val guideType: String,
        val delayTimes: Long? = null,//持续展示的时长
        val isRemoveView: Boolean? = null,//展示后是否移除引导View
        val autoDismiss: Boolean? = null,//是否自动消失
    )

    /**
     * Implemented by the host to continue after the guides are finished or skipped.
     */
    interface OnGuideFinish {
        fun onGuideFinish()
    }

}
