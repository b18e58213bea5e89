package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.global.base.json.live.GalaEntryInfoJson
import com.global.base.json.live.LiveVipLimitMissionJson
import com.global.base.json.live.NewWealthLevelGuideJson
import com.global.base.json.live.PKSendGiftGainBuffJson
import com.global.base.json.live.PkPrizeDetailsJson
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.json.live.RemindAnchorInviteJoinUnionJson
import com.global.base.json.live.RoomPartyGalaBottomDialogJson
import com.global.base.json.live.SignUpDialogJson
import com.global.base.json.live.SuperAtmMissionGuideJson
import com.global.base.json.live.SuperAtmSheetAccelerateJson
import com.global.base.json.live.SuperAtmSheetJson
import com.global.base.json.live.UserGetInviteJoinGuildJson
import com.global.base.utils.Language2Util
import com.global.base.utils.UIUtils
import com.global.base.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.PKGainBuffSheet
import com.global.live.ui.live.sheet.PkPrizeDetailsSheet
import com.global.live.ui.live.sheet.SingUpSheet
import com.global.live.ui.live.sheet.VipLimitMissionSheet1
import com.global.live.ui.live.sheet.union.AnchorInviteJoinUnionSheet
import com.global.live.ui.live.sheet.union.UserGetInviteUnionSheet
import com.global.live.ui.sheet.ExpenseVoteSheet
import com.global.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.BaseParentSheet
import kotlin.math.max

class LiveContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : BaseLiveContentView(context, attrs, defStyleAttr) {

    override val layoutId: Int get() = R.layout.include_live_content

    private var mPkFoldView: PkFoldView? = null
    private var pkRoomView: PkRoomView? = null

    /**
     * Posted on touchClearLayout, so it must be cancelled through that same view.
     */
    private val mPkInviteViewRemoveRunnable = Runnable {
        // PK 邀请好友弹窗超过60秒,自动关闭
        removePkInviteFriendView()
    }

    private fun dismissPkRankSheets() {
        (context as? Activity)?.run {
            BaseParentSheet.getSheetView(this, R.id.id_pkRank_sheet)?.dismiss()
            // Each rank sheet is dismissed only if it is currently shown.
            BaseParentSheet.getSheetView(this, R.id.id_pkRank_vip_sheet)?.dismiss()
        }
    }

    private fun dismissAllExpenseVoteSheets() {
        (context as? Activity)?.run {
            // Every open ExpenseVoteSheet is closed, not just the first one found.
            BaseParentSheet.getSheetViews(this).forEach {
                if (it is ExpenseVoteSheet) {
                    it.dismiss()
                }
            }
        }
    }

    // 设置派对晚会节目单数据
    private fun setPartyGalaProgrammeListData(data: GalaEntryInfoJson?) {
        // Stored on RoomInstance so initGalaEntryInfo can redraw later from the same data.
        RoomInstance.instance.gala_entry_info = data
        // 更新入口展示
        updatePartyGalaProgrammeListView()
    }
    // 更新派对晚会节目单界面展示
    private fun updatePartyGalaProgrammeListView() {
        val galaEntryInfo = RoomInstance.instance.gala_entry_info
        // 仅在派对房显示且配置了 gala_url
        if (RoomInstance.instance.isPartyRoom && LiveConfig.liveConfig.web_url_config?.gala_url.isNullOrEmpty().not() && galaEntryInfo != null) {
            // 复制对象避免修改原数据
            val displayInfo = galaEntryInfo.copy()
            // Status 2 is rewritten only on the copy, so RoomInstance keeps status 2 and each
            // later refresh re-applies the manager check.
            if (displayInfo.status == 2) {
                if (RoomInstance.instance.isManager()) {
                    displayInfo.entry_title = resources.getString(com.global.resource.R.string.partygala_traffic_boost_btn)
                } else {
                    // Non-managers get status 4 instead of the traffic boost title.
                    displayInfo.status = 4
                }
            }
            val listView = findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list)
            if(listView.isGone){
                findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list).isVisible = true
            }
            findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list).setData(displayInfo)
        } else {
            // Hidden when the room is not a party room, gala_url is empty, or there is no entry
            // info.
            findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list).isGone = true
        }
    }

    fun initGalaEntryInfo() {
        updatePartyGalaProgrammeListView()
    }

    // 显示派对晚会召唤流量弹窗
    private fun showPartyGalaDialog(data: RoomPartyGalaBottomDialogJson) {
        val partyGalaTrafficSummonView = PartyGalaTrafficSummonView(context)
        partyGalaTrafficSummonView.setData(data)
        partyGalaTrafficSummonView.onLaterClick = {
            startPartyGalaDismissAnim(partyGalaTrafficSummonView)
        }
        // Summoning removes the view at once, with no shrink animation.
        partyGalaTrafficSummonView.onSummonClick = {
            cl_content?.removeView(partyGalaTrafficSummonView)
        }

        val lp = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 添加到 cl_content 并位于 ll_bottom 上方
        lp.bottomToTop = findViewById<FrameLayout>(R.id.ll_bottom).id
        cl_content?.addView(partyGalaTrafficSummonView, lp)
    }

    // 移除派对晚会召唤流量弹窗
    private fun removePartyGalaTrafficSummonView() {
        val cl = cl_content ?: return
        // Searches from the topmost child and removes only one, the most recently added summon
        // view.
        for (i in cl.childCount - 1 downTo 0) {
            val child = cl.getChildAt(i)
            if (child is PartyGalaTrafficSummonView) {
                cl.removeView(child)
                break
            }
        }
    }
    // 移除派对晚会召唤流量弹窗（带动画）
    private fun startPartyGalaDismissAnim(view: PartyGalaTrafficSummonView) {
        val cl = cl_content ?: return
        // Posted so the view has been laid out; before that, width and window locations are not
        // yet valid.
        view.post {
            val target = findViewById<PartyGalaProgramListView>(R.id.fl_party_programme_list)

            val clLoc = IntArray(2)
            val viewLoc = IntArray(2)
            val targetLoc = IntArray(2)
            cl.getLocationInWindow(clLoc)
            view.getLocationInWindow(viewLoc)
            target.getLocationInWindow(targetLoc)
            // Offsets are taken relative to cl_content because the view's translation is measured
            // in its parent's coordinates.
            val fromX0 = (viewLoc[0] - clLoc[0]).toFloat()
            val fromY0 = (viewLoc[1] - clLoc[1]).toFloat()
            val toY = (targetLoc[1] - clLoc[1]).toFloat()
            val scale = 0.2f
            val widthAfterScale = view.width * scale
            // 目标 X：RTL 时与节目单列表的 X 对齐，否则移到屏幕右侧
            val screenWidth = UIUtils.getScreenWidth().toFloat()
            val targetX = if (Language2Util.isRtl()) {
                (targetLoc[0] - clLoc[0]).toFloat()
            } else {
                // In LTR the scaled view ends flush with the right screen edge, clamped at 0.
                // Example: screen 1080, width 1000 scaled by 0.2 gives 200, container x 0, so
                // targetX = 880.
                max(0f, screenWidth - widthAfterScale - clLoc[0].toFloat())
            }
            val deltaX = targetX - fromX0
            val deltaY = toY - fromY0
            // 设置缩放和平移动画
            view.pivotX = 0f
            view.pivotY = 0f
            view.animate()
                .translationX(deltaX)
                .translationY(deltaY)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(400)
                .withEndAction {
                    // The view is removed only after the animation ends; before that it stays in
                    // cl_content, shrunken.
                    cl.removeView(view)
                }
                .start()
        }
    }

    /**
     * 直播间 mg 消息处理 **start**
     *
     */
    private fun onGetLiveVipLimitMission(data: String) {
        val activity = context as Activity
        // rush Sheet 没有关闭之前，不显示上层 Sheet
        val rushSheet =
            BaseParentSheet.getSheetView(
                activity,
                com.global.resource.R.id.id_room_rush_sheet
            )
        // While the rush sheet is open, this mission is dropped, not deferred.
        if (rushSheet != null) return
        MoshiUtils.parseAsync(data, LiveVipLimitMissionJson::class.java) {
            // The context must be an Activity; the cast throws otherwise.
            val activity = context as Activity
            VipLimitMissionSheet1(activity, it, roomDetailJson?.room_info?.type ?: 0).showOption()
        }
    }

    private fun onGetSuperAtmMissionGuide(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmMissionGuideJson::class.java) {
            insertDataInList(it)
        }
    }

    private fun onUserGetInviteJoinUnion(data: String) {
        MoshiUtils.parseAsync(data, UserGetInviteJoinGuildJson::class.java) {
            val activity = context as Activity
            val sheet = UserGetInviteUnionSheet(activity)
            sheet.showOption()
            sheet.setData(it)
        }
    }

    private fun onGetRemindAnchorInviteJoinUnion(data: String) {
        MoshiUtils.parseAsync(data, RemindAnchorInviteJoinUnionJson::class.java) {
            val activity = context as Activity
            val sheet = AnchorInviteJoinUnionSheet(activity)
            sheet.setData(it)
            sheet.showOption()
        }
    }

    private fun onGetSuperAtmDialogAction(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmSheetJson::class.java) {
            // 本地处理 
            // s * 0.01 
            val curCoins = (it.cur_coins ?: 0f) / 100f
            // Amounts arrive in hundredths and are divided by 100, e.g. 1250 becomes 12.5. A
            // missing value becomes 0.
            val maxCoins = (it.max_coins ?: 0f) / 100f
            val addCoins = (it.add_coins ?: 0f) / 100f
            val addExtCoins = (it.add_ext_coins ?: 0f) / 100f
            // A new object is built with the scaled amounts; every other field is passed through
            // unchanged.
            insertDataInList(
                SuperAtmSheetJson(
                    it.title,
                    it.currency_amount,
                    curCoins,
                    maxCoins,
                    it.remain_text,
                    addCoins,
                    addExtCoins,
                    it.et,
                    it.status,
                    it.user_type,
                    it.super_atm_image,
                    it.add_ext_title,
                    it.popup_priority,
                    it.kind,
                )
            )
        }
    }

    private fun onGetSuperAtmAccelerate(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmSheetAccelerateJson::class.java) {
            insertDataInList(it)
        }
    }

    private fun onGetSignUpDialogAction(data: String) {
        MoshiUtils.parseAsync(data, SignUpDialogJson::class.java) {
            val activity = context as Activity
            val sheet = SingUpSheet(activity)
            sheet.setData(it)
            sheet.showOption()
        }
    }

    /**
     * 新增 PK 收起 View
     */
    private fun addPkFoldView() {
        cl_content?.let {
            mPkFoldView =
                PkFoldView(context, pkRoom = pkRoomView, onExpandAction = {
                    pkRoomView?.showLayoutAnim()
                })
            // 设置 PkFoldView 对齐到父容器的顶部和末端
            val lpParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            lpParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lpParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.addView(mPkFoldView, lpParams)
        }
    }

    private fun showPkFoldView(pkInfo: PkRoomInfoJson?) {
        // Created once on first use and reused. Later calls only refresh its content.
        if (mPkFoldView == null) {
            addPkFoldView()
        }

        mPkFoldView?.let {
            it.showLayout()
            it.setData(pkInfo)
        }
    }

    private fun removePkFoldView() {
        // The reference is kept, so a later showPkFoldView reuses this view.
        mPkFoldView?.let {
            cl_content?.removeView(it)
        }
    }

    private fun onGetNewWealthLevelGuideAction(data: String) {
        val activity = context as Activity
        val rushSheet =
            BaseParentSheet.getSheetView(
                activity,
                com.global.resource.R.id.id_room_rush_sheet
            )
        if (rushSheet == null) {
            MoshiUtils.parseAsync(data, NewWealthLevelGuideJson::class.java) {
                insertDataInList(it)
            }
        } else {// 延迟添加
            // Parsing and insertion wait until the rush sheet is dismissed, so the guide lands
            // above it in order.
            rushSheet.setOnDismissCallback {
                MoshiUtils.parseAsync(data, NewWealthLevelGuideJson::class.java) {
                    insertDataInList(it)
                }
            }
        }
    }

    /**
     * 直播间 mg 消息处理 **end**
     *
     */

    private fun showPKInviteFriendView() {
        val mPKInviteFriendView: PKInviteFriendView = PKInviteFriendView(context, onCloseCallback = {
            removePkInviteFriendView()
            //移除 60s 延时任务
            touchClearLayout?.removeCallbacks(mPkInviteViewRemoveRunnable)
        })
        touchClearLayout?.addView(mPKInviteFriendView)
        context.liveEvent("show", "pkroom_invitefriends", mapOf("role" to RoomInstance.instance.role))
        // PK 邀请好友弹窗超过60秒,自动关闭
        touchClearLayout?.postDelayed(mPkInviteViewRemoveRunnable, 60000)
    }

    private fun removePkInviteFriendView() {
        val pkInviteFriendViewIndex = touchClearLayout?.childCount ?: 0
        for (i in 0 until pkInviteFriendViewIndex) {
            val view = touchClearLayout?.getChildAt(i)
            if (view is PKInviteFriendView) {
                touchClearLayout?.removeView(view)
            }
        }
    }

    private fun showPkPrizeDetailsSheet(pkPrizeDetailsJson: PkPrizeDetailsJson?) {
        val pkPrizeSheet = PkPrizeDetailsSheet(context as Activity)
        pkPrizeSheet.setData(pkPrizeDetailsJson)
        pkPrizeSheet.showOption()
        context.liveEvent("show","pkroom_reward_guide",mapOf("role" to RoomInstance.instance.role))
    }

    private fun showPKGiftGainBuff(pkSendGiftGainBuffJson: PKSendGiftGainBuffJson?) {
        // The sheet and its event appear only when both the payload and its buff are non-null.
        pkSendGiftGainBuffJson?.let { it ->
            it.buff?.let {
                PKGainBuffSheet(context as Activity).show(it)
                liveEvent("show", "pkpopup_pkbuff", mapOf("room_id" to roomId))
            }
        }
    }

}
