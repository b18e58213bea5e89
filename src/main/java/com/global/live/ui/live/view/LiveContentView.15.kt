package com.global.live.ui.live.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import com.example.matisse.matisse.media.VoicePlayer
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.utils.RxLifecycleUtil
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.event.MedalGetEvent
import com.global.live.event.RushMsgEvent
import com.global.live.push.event.GlobalDialogEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.CallGameEvent
import com.global.live.ui.live.event.GiftRepeatMsgEvent
import com.global.live.ui.live.event.RefillSuccessToGameEvent
import com.global.live.ui.live.funmanager.LiveRoomBannerViews
import com.global.live.ui.live.groupchat.view.LiveRoomGroupChatDndGuideView
import com.global.live.ui.live.sheet.BroadCastCreateSheet
import com.global.live.ui.live.sheet.GetMedalSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.widget.BaseWebGameSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 展示直播间界面的附加层
 */
class LiveContentView : BaseLiveContentView {

    private var live_partyroom_user_view: LiveUserPartyRoomView? = null

    private var live_user_view: LiveUserView? = null

    //在线人数提示引导
    private var visitorGuideView: LiveRoomGroupChatDndGuideView? = null

    //延迟显示入会引导
    private val showVisitorGuideRunnable = Runnable { showVisitorGuide() }

    //轮播图逻辑
    private fun createBannerViews(): LiveRoomBannerViews {
        val fl_banner1: FrameLayout = findViewById(R.id.fl_banner1)
        val banner1: Banner<*, *> = findViewById(R.id.banner1)
        val indicator1: CircleIndicator = findViewById(R.id.indicator1)
        val iv_close1: ImageView = findViewById(R.id.iv_close1)
        val ll_banners: LinearLayout = findViewById(R.id.ll_banners)
        val fl_banner5: FrameLayout = findViewById(R.id.fl_banner5)
        val banner5: Banner<*, *> = findViewById(R.id.banner5)
        val indicator5: CircleIndicator = findViewById(R.id.indicator5)
        val fl_banner5_bubble: ConstraintLayout = findViewById(R.id.fl_banner5_bubble)
        val iv_banner5_bubble_icon: AppCompatImageView = findViewById(R.id.iv_banner5_bubble_icon)
        val tv_banner5_bubble_text: AppCompatTextView = findViewById(R.id.tv_banner5_bubble_text)
        val user_lp_banner: UserLpBannerView = findViewById(R.id.user_lp_banner)
        return LiveRoomBannerViews(
            fl_banner1 = fl_banner1,
            banner1 = banner1,
            indicator1 = indicator1,
            iv_close1 = iv_close1,
            ll_banners = ll_banners,
            fl_banner5 = fl_banner5,
            banner5 = banner5,
            indicator5 = indicator5,
            fl_banner5_bubble = fl_banner5_bubble,
            iv_banner5_bubble_icon = iv_banner5_bubble_icon,
            tv_banner5_bubble_text = tv_banner5_bubble_text,
            user_lp_banner = user_lp_banner,
        )
    }

    /**
     * 尝试显示入会引导
     */
    private fun tryShowVisitorGuide() {
        // Removing first keeps a single pending show, so repeated calls restart the 5000 ms wait
        // instead of stacking.
        removeCallbacks(showVisitorGuideRunnable)
        postDelayed(showVisitorGuideRunnable, 5000)
    }

    /**
     * 显示入会引导
     */
    private fun showVisitorGuide() {
        // A missing mid, count view or visitor list url skips the guide without writing the flag,
        // so a later try can still show it.
        val mid = HiyaBase.mid ?: return
        val key = "key_live_room_visitor_guide_$mid"
        val commonPreference = AppInstances.getCommonPreference()
        val visitorListBtnView = live_partyroom_user_view?.userCountView ?: return
        if (RoomInstance.instance.visitor_list_url.isNullOrEmpty()) {
            return
        }

        // The key includes mid, so the guide shows at most once per account. The flag is written
        // as soon as the view is added, not when it is hidden.
        if (!commonPreference.getBoolean(key, false)) {
            val guideView = LiveRoomGroupChatDndGuideView(context)
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topToBottom = R.id.fl_live_user_container
            // Falls back to the parent edges when the count view is null.
            lp.startToStart = live_partyroom_user_view?.userCountView?.id ?: ConstraintSet.PARENT_ID
            lp.endToEnd = live_partyroom_user_view?.userCountView?.id ?: ConstraintSet.PARENT_ID
            guideView.layoutParams = lp
            guideView.setGuideText(context.getString(com.global.resource.R.string.room_summon_new_users_tip))
            cl_content?.addView(guideView)
            guideView.alignArrow(visitorListBtnView)
            visitorGuideView = guideView

            commonPreference.edit {
                putBoolean(key, true)
            }

            // Hides the guide 5000 ms after it is shown.
            guideView.postDelayed({ hideVisitorGuide() }, 5000)
        }


    }

    /**
     * 隐藏入会引导
     */
    private fun hideVisitorGuide() {
        if (visitorGuideView != null) {
            (visitorGuideView?.parent as? ViewGroup)?.removeView(visitorGuideView)
        }
        // Cleared even when nothing was attached, so a second call is a no-op.
        visitorGuideView = null
    }

    private lateinit var ll_extend_function: LiveExtendFunctionLayout

    //世界杯相关逻辑
    private fun initWorldFootballExtInfo() {
        val needInitExtInfo = RoomInstance.instance.needInitExtInfo
        if (needInitExtInfo.isNullOrEmpty()) {
            return
        }
        //世界杯相关
        RoomInstance.instance.needInitExtInfo = null
        roomApi.joinRoomInitExtInfo(needInitExtInfo).mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                // A fto that is not ongoing and a failed request both hide the VIEW_WFTO item.
                if (it?.fto?.ongoing == true) {
                    ll_extend_function.showItemView(
                        LiveExtendFunctionLayout.VIEW_WFTO, it?.fto
                    )
                } else {
                    ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_WFTO)
                }
            }, {
                ll_extend_function.hideItemView(LiveExtendFunctionLayout.VIEW_WFTO)
            })
    }

    //房间公告
    private fun initBroadCast() {
        roomApi.liveGetBroadcast(0, RoomInstance.instance.getRoomId())
            .mainThread().subscribe({
                // The create sheet is offered only when display is true and the broadcast content
                // is null or empty.
                if (it != null && it.display == true && (it.broadcast?.content == null || it.broadcast?.content?.isEmpty() == true)) {
                    val createSpeakerSheet: BroadCastCreateSheet =
                        BroadCastCreateSheet(context as Activity, it)
                    createSpeakerSheet.showOption()
                    inputBulletView.setListener(null)

                    createSpeakerSheet.setOnSheetDismissListener(LiveBroadCastDismissListener(this))

                    liveEvent(context!!, "live_show", "broadcast_popup", hashMapOf<String, Any>().apply {
                        put("from", "enter_popup")
                        put("type",
                            1)
                    })
                }
            }, {

            })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollow(event: UserFollowEvent?) {
        // Only a positive isFollow counts as a follow. Null or non-positive values and a null mid
        // are ignored.
        if (event?.mid == null || (event.isFollow ?: 0) <= 0)
            return
        liveBulletView.romoveFollowHost(event.mid!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftRepeatMsgEvent(event: GiftRepeatMsgEvent) {
        if (event.giftJson == null)
            return
        liveBulletView.giftRepeat(event.giftJson!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun medalGetEvent(event: MedalGetEvent) {
        GetMedalSheet(context as Activity, event.medalJson, 1).showOption()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rushMsgEvent(event: RushMsgEvent) {
        // Type 4 feeds the announcement view, type 5 quits and exits the room, and any other type
        // is ignored.
        if (event.data?.type == 4)
            findViewById<LiveAnnouncementView>(R.id.liveAnnouncementView).setRushData(event.data)
        else if (event.data?.type != 5)
        else {
            RoomInstance.instance.liveQuit(RoomInstance.instance.getRoomId(), true)
            RoomInstance.instance.exit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callGame(event: CallGameEvent) {
        // Types 1 to 4 map to game handler names, and other types are ignored. Nothing happens
        // while gameSheet is null.
        if (event.type == 1) {
            gameSheet?.callHandler("setMusic", event.data)
        } else if (event.type == 2) {
            gameSheet?.callHandler("setEffect", event.data)
        } else if (event.type == 3) {
            gameSheet?.callHandler("openHelp", null)
        } else if (event.type == 4) {
            gameSheet?.callHandler("openTask", null)
        }
    }

    private var gameSheet: BaseWebGameSheet? = null

    /**
     * initWheel passes the default false, so the isInWheel sheet opening is skipped there.
     */
    fun refreshWheel(isInWheel: Boolean = false) {
        // The status is read before changeAciData. All branches below compare against this value,
        // except the manager check, which reads the current status.
        val oldStatus = RoomInstance.instance.wheelInfo?.status
        //更新外层轮盘图标显示
        val liveBottomActivitySheet: LiveBottomActivitySheet2? =
            BaseParentSheet.getSheetView(
                context as Activity, R.id.id_live_bottom_activity_sheet
            )
        liveBottomActivitySheet?.changeAciData(
            2, wheel = RoomInstance.instance.wheelInfo
        )
        // Statuses 0, 2 and 3 drop the pending create flag. For a manager, a pending flag with
        // status 4 opens the create sheet once and clears the flag. For anyone else, the create
        // sheet is dismissed.
        if (oldStatus == 0 || oldStatus == 2 || oldStatus == 3) {
            RoomHeartManager.getInstance().isShowCreateWheel = false
        } else if (RoomInstance.instance.isManager()) {
            if (RoomHeartManager.getInstance().isShowCreateWheel && RoomInstance.instance.wheelInfo?.status == 4) {
                RoomHeartManager.getInstance().isShowCreateWheel = false
                showWheelCreateSheet()
            }
        } else {
            wheelCreateSheet?.dismiss()
        }
        // Only when entering from the wheel: status 0 or 2 opens the game sheet. Status 1, or
        // status 4 with mode 0, opens the create sheet.
        if (isInWheel) {
            if (oldStatus == 0 || oldStatus == 2) {
                showWheelGameSheet()
            } else if (oldStatus == 1) {
                showWheelCreateSheet()
            } else if (oldStatus == 4 && RoomInstance.instance.wheelInfo?.mode == 0) {
                showWheelCreateSheet()
            }
        }

        startAward()
    }


    private fun initWheel() {
        refreshWheel()
    }

    //充值成功通知游戏
    fun refillSuccess() {
        EventBus.getDefault().post(RefillSuccessToGameEvent())
    }

    /**
     * 房间被禁止声音
     */
    fun setVoiceOff() {
        // Even when the room is not muted, sing rooms keep VoicePlayer muted and other room types
        // unmute it. A muted room mutes everything.
        if (!RoomInstance.instance.isRoomMute) {
            live_user_view?.setVoiceOff(false)
            liveRoomBottomBarManager?.setVoiceOff(false)
            if (RoomInstance.instance.type == RoomInstance.TYPE_SING) {
                VoicePlayer.getInstance().mute()
            } else {
                VoicePlayer.getInstance().unMute()
            }
        } else {
            liveRoomBottomBarManager?.setVoiceOff(true)
            live_user_view?.setVoiceOff(true)
            VoicePlayer.getInstance().mute()
        }
        updateBottomVoiceState()
    }

    //全局弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGlobalDialog(event: GlobalDialogEvent) {
        // Events arriving while clicks are disabled are dropped, not queued.
        if (!isEnableClick) return
        insertDataInList(event)
    }

}
