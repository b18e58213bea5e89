/*
 * Runs the banner area of a live room. It manages a top promotional carousel (banner1), a carousel
 * of per-user entry cards (banner5), a user list banner and a delayed pop-up dialog for global
 * banners. load() fetches the room banner list and the coffer info. The banner response is stored
 * in RoomViewInstance, and refreshActivity rebuilds banner5List from it plus local state: red
 * packets, coffer and mission count. Room messages and host events then patch banner5List through
 * updateOrRemove, which pushes each change to the adapter via setBanner5Datas. The owning view
 * drives show/hide, onPause/onResume and destroy, and destroy cancels the runnables posted on the
 * host.
 */
package com.global.live.ui.live.funmanager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.R
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.family.CofferJson
import com.global.base.json.live.BannerDataJson
import com.global.live.ui.live.net.json.CofferDataJson
import com.global.base.json.live.LiveBannerJson
import com.global.base.json.live.LiveRoomBigWidgetJson
import com.global.live.ui.live.net.json.MissionMsgJson
import com.global.base.json.live.SuperAtmSheetJson
import com.global.base.json.live.SuperAtmStatusChangeJson
import com.global.live.ui.live.net.json.TaskRefreshJson
import com.global.base.json.live.UserBannerJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.event.ClickBannerEvent
import com.global.live.event.NewUserStimulateEvent
import com.global.live.room.utils.LiveAction
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.gift.MissionReceivedSheet
import com.global.live.ui.family.GoldOpenSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.SuperAtmBagSheet
import com.global.live.ui.sheet.TaskDoneSheet
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketGallerySheet
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.ui.sheet.AnchorBubbleGuideSheet
import com.global.live.ui.sheet.CoinsGetFailureSheet
import com.global.live.widget.AnimDialog
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.solvevio.util.AndroidPlatformUtil
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerExposureReporter
import com.youth.banner.listener.OnPageChangeListener
import org.json.JSONException

/**
 * The views are read once from views at construction. host supplies the context, room API, room
 * ids and the postDelayed/removeCallbacks calls used for every timer here.
 * alwaysUsePartyRedPacketMode keeps red packets out of banner5 and sends them to the host's own
 * entry instead.
 */
class LiveRoomBannerManager(
    private val host: BaseLiveContentView,
    views: LiveRoomBannerViews,
    private val alwaysUsePartyRedPacketMode: Boolean = false,
) {
    /**
     * host.context must be an Activity, otherwise construction throws a ClassCastException.
     */
    private val activity = host.context as Activity
    private val flBanner1 = views.banner1Container
    private val banner1 = views.banner1
    private val indicator1 = views.banner1Indicator
    private val ivClose1 = views.banner1Close
    private val llBanners = views.bannersContainer
    private val flBanner5 = views.banner5Container
    private val banner5 = views.banner5
    private val indicator5 = views.banner5Indicator
    private val flBanner5Bubble = views.banner5Bubble
    private val ivBanner5BubbleIcon = views.banner5BubbleIcon
    private val tvBanner5BubbleText = views.banner5BubbleText
    private val userLpBanner = views.userLpBanner

    /**
     * Holds the latest response only when it carries at least one global banner. It feeds the
     * delayed dialog and is separate from the copy kept in RoomViewInstance.
     */
    private var bannerDataJson: BannerDataJson? = null
    /**
     * Backing list for the banner5 adapter, and its order is the display order. refreshActivity
     * and updateOrRemove edit it in place.
     */
    private val banner5List = arrayListOf<UserBannerJson>()
    /**
     * Last mission com_nums applied, so a style-1 mission message with an unchanged count does
     * nothing. refreshActivity also syncs it from the server data.
     */
    private var missionCompleteCount: Int? = null
    /**
     * Set by initCoffer or onCoffer and cleared by onCofferHide. A positive info.rid is what makes
     * the coffer card appear.
     */
    private var cofferDataJson: CofferDataJson? = null
    /**
     * False between hide() and show(). While false, updateBanner5Visibility keeps flBanner5 GONE
     * even when there are cards.
     */
    private var banner5Enabled = true
    /**
     * Preference key of the bubble on screen, or null. When the same card is evaluated again,
     * updateBanner5Bubble leaves that bubble alone instead of hiding it.
     */
    private var showingBanner5BubbleKey: String? = null
    /**
     * Both runnables are kept as fields so removeCallbacks can cancel the exact instance that was
     * posted.
     */
    private val hideBanner5BubbleRunnable = Runnable { hideBanner5Bubble() }
    private val showBannerDialogRunnable = Runnable { showGlobalBannerDialog() }

    /**
     * Carousels are configured before load() can deliver data. The silver item callback opens the
     * anchor guide sheet next to the host's bottom activity icon.
     */
    init {
        initBanner1()
        initBanner5()
        userLpBanner.setOnSilverLpItemRemoved {
            AnchorBubbleGuideSheet.tryShowOnSilverLpItemRemoved(activity, host.ivBottomActivity)
        }
    }

    private fun initBanner1() {
        // Keeps up to 6 pages on each side of the current one bound, so neighbouring banners do
        // not rebind while swiping.
        banner1.viewPager2.offscreenPageLimit = 6
        banner1.setIndicator(indicator1, false)
        banner1.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each page that becomes selected is reported for exposure through the adapter, if
            // that adapter implements BannerExposureReporter.
            override fun onPageSelected(position: Int) {
                (banner1.adapter as? BannerExposureReporter)?.reportShow(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initBanner5() {
        banner5.viewPager2.offscreenPageLimit = 6
        banner5.setIndicator(indicator5, false)
        // Starts hidden. setBanner5Datas shows the indicator only when there is more than one
        // card.
        indicator5.visibility = View.GONE

        banner5.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The old bubble is dropped first, then re-evaluated for the new card. getOrNull
            // returns null for an out-of-range position, and a null item also leads to the bubble
            // being hidden.
            override fun onPageSelected(position: Int) {
                hideBanner5Bubble()
                updateBanner5Bubble(banner5List.getOrNull(position))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Both requests are independent. Each ends in refreshActivity when it succeeds, so banner5 may
     * be rebuilt twice in either order.
     */
    fun load() {
        loadBanner()
        initCoffer()
    }

    private fun loadBanner() {
        // The request is tied to the host context's lifecycle, so no callback runs after that
        // lifecycle event.
        host.roomApi.liveBannerList(roomId = host.roomJson?.room_id)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(host.context))
            .progressSubscribe({
                // Stored globally before refreshActivity runs, because refreshActivity and the
                // super ATM and mission handlers read RoomViewInstance rather than this argument.
                RoomViewInstance.getInstance().bannerDataJson = it
                bindBanner1(it!!)
                userLpBanner.setData(it.user_lp_list)
                scheduleGlobalBanner(it)
                refreshActivity()
            }, false)
    }

    /**
     * A null or empty banners1 list leaves banner1 INVISIBLE, so its space is kept. Otherwise a
     * fresh adapter is set and then filled on each load.
     */
    private fun bindBanner1(data: BannerDataJson) {
        @Suppress("UNCHECKED_CAST")
        val banner = banner1 as Banner<LiveBannerJson, BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>>
        if (data.banners1?.banners.isNullOrEmpty()) {
            banner1.visibility = View.INVISIBLE
        } else {
            banner1.visibility = View.VISIBLE
            banner.setAdapter(HiyaBase.getMlBannerAdapter?.invoke(
                arrayListOf(), "room_banner"))
            data.banners1?.banners?.forEach {
                it.resetRatio = true
            }
            banner.setDatas(data.banners1?.banners)
            // Posted so the exposure report for the first visible page runs after the new data has
            // reached the pager. getRealPosition turns the pager index into a data index.
            banner1.post {
                (banner.adapter as? BannerExposureReporter)?.reportShow(banner1.adapter.getRealPosition(banner1.currentItem))
            }
        }

        // Only enable_close == 1 shows the close button. A tap hides the whole flBanner1
        // container, and it stays hidden until show() or setPrimaryVisibility changes it.
        if (data.banners1?.enable_close == 1) {
            ivClose1.visibility = View.VISIBLE
            ivClose1.setOnClickListener { flBanner1.visibility = View.INVISIBLE }
        } else {
            ivClose1.visibility = View.INVISIBLE
            ivClose1.setOnClickListener(null)
        }
    }

    /**
     * Any pending dialog is cancelled first, so only the latest response can open one. duration is
     * in seconds: 5 posts the dialog after 5000 ms, and a null duration posts it with no delay.
     */
    private fun scheduleGlobalBanner(data: BannerDataJson) {
        host.removeCallbacks(showBannerDialogRunnable)
        bannerDataJson = data.takeIf { (it.global_banners?.banners?.size ?: 0) > 0 }
        bannerDataJson?.takeIf { it1 ->
            host.postDelayed(showBannerDialogRunnable,
                    (it1.global_banners?.duration ?: 0L) * 1000L)
        }
    }

    /**
     * isEnableClick is checked when the timer fires. If it is false, the dialog is skipped and not
     * rescheduled. Only the first global banner is shown.
     */
    private fun showGlobalBannerDialog() {
        if (host.isEnableClick) {
            bannerDataJson?.global_banners?.banners?.firstOrNull()?.let {
                val dialog = AnimDialog(host.context)
                dialog.setContentView(R.layout.dialog_live_banner)
                dialog.findViewById<WebImageView>(R.id.wiv_cover).apply {
                    setImageURI(it.cover)
                    // Tapping the cover opens the banner link and closes the dialog. Outside taps
                    // do nothing, so the cover or the close icon is the only way out.
                    setOnClickListener { _ ->
                        HiyaBase.openActivityByUrl(
                                host.context, it.link)
                        dialog.dismiss()
                    }
                }
                dialog.findViewById<ImageView>(R.id.iv_close).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { dialog.dismiss() }
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }
    }

    /**
     * data is the raw JSON of the message, and each handler parses it on its own. Types not listed
     * here are ignored.
     */
    fun onMessage(type: Int, data: String) {
        if (type == LiveAction.ACTION_MISSION_COMPLETE) {
            onMissionComplete(data)
        } else if (type == LiveAction.ACTION_COFFER) {
            onCoffer(data)
        } else if (type == LiveAction.ACTION_COFFER_HIDE) {
            onCofferHide()
        } else if (type == LiveAction.ACTION_TASK_REFRESH) {
            onTaskRefresh(data)
        } else if (type == LiveAction.ACTION_SUPER_ATM_STATUS_CHANGE) {
            onSuperAtmStatusChange(data)
        } else if (type == LiveAction.ACTION_BIG_WIDGET_UPDATE) {
            onBigWidgetUpdate(data)
        }
    }

    /**
     * A toast status of 1 also puts the event into the host's list. The new-act card is kept only
     * while job_info.status is 1, and its count is refreshed from job_info.
     */
    fun onNewUserStimulate(event: NewUserStimulateEvent) {
        if (event.inviteJson?.toast?.status == 1) {
            host.insertDataInList(event)
        }
        val inviteJson = event.inviteJson
        updateOrRemove(
            data = UserBannerJson(
                type = LiveConstants.BANNER_TYPE_NEW_ACT,
                count = inviteJson?.job_info?.count ?: 0,
            ),
            shouldAdd = inviteJson?.job_info?.status == 1
        )
        updateBanner5Visibility()
    }

    @Throws(JSONException::class)
    fun onClickBanner(event: ClickBannerEvent) {
        // Banner types not listed are ignored.
        when (event.type) {
            LiveConstants.BANNER_TYPE_ROCK -> {
                host.rocketDetail()
            }
            LiveConstants.BANNER_TYPE_TUTNTABLE -> {
                val wheelInfo = RoomInstance.getInstance().wheelInfo

                // Wheel status 1 opens the create sheet. Status 4 opens create when mode is 0 and
                // the game sheet for any other mode. Every other status, including a null
                // wheelInfo, opens the game sheet.
                when (wheelInfo?.status) {
                    1 -> {
                        host.showWheelCreateSheet()
                    }
                    4 -> {
                        val info = RoomInstance.getInstance().wheelInfo

                        if (info != null && info.mode == 0) {
                            host.showWheelCreateSheet()
                        } else {
                            host.showWheelGameSheet()
                        }
                    }
                    else -> {
                        host.showWheelGameSheet()
                    }
                }
            }
            LiveConstants.BANNER_TYPE_RED_PACKET -> {
                RedPacketGallerySheet.showGallery(activity)
            }
            LiveConstants.BANNER_TYPE_MISSION -> {
                showMissionDialog()
            }
        }
    }

    /**
     * Kind 1 drops super_atm from the shared banner data and kind 2 clears its red dot.
     * refreshActivity then rebuilds the super ATM card from that data. Other kinds return before
     * any refresh.
     */
    private fun onSuperAtmStatusChange(data: String) {
        MoshiUtils.parseAsync(data, SuperAtmStatusChangeJson::class.java) {
            when (it.kind) {
                1 -> {
                    val bannerDataJson = RoomViewInstance.getInstance().bannerDataJson
                    bannerDataJson?.super_atm = null
                }
                2 -> {
                    val bannerDataJson = RoomViewInstance.getInstance().bannerDataJson
                    bannerDataJson?.super_atm?.red_dot = false
                }
                else -> return@parseAsync
            }
            refreshActivity()
        }
    }

    /**
     * Only an existing big-widget card whose widget type matches is touched, and an unknown type
     * is ignored. is_show false removes the card, otherwise its data is replaced. The shared
     * banner data is not changed, so the next refreshActivity rebuilds these cards from
     * big_widget_list.
     */
    private fun onBigWidgetUpdate(data: String) {
        MoshiUtils.parseAsync(data, LiveRoomBigWidgetJson::class.java) { widget ->
            val type = widget.type ?: return@parseAsync
            val index = banner5List.indexOfFirst { item ->
                item.type == LiveConstants.BANNER_TYPE_BIG_WIDGET &&
                        item.bigWidgetData?.type == type
            }
            if (index < 0) return@parseAsync
            if (widget.is_show == false) {
                banner5List.removeAt(index)
            } else {
                banner5List[index].bigWidgetData = widget
            }
            setBanner5Datas()
        }
    }

    private fun onTaskRefresh(data: String) {
        // The adapter is created before the async parse, so the card update has an adapter to push
        // into.
        ensureBanner5Adapter()
        MoshiUtils.parseAsync(data, TaskRefreshJson::class.java) {
            updateOrRemove(
                data = UserBannerJson(
                    type = LiveConstants.BANNER_TYPE_HOME_TASK,
                    count = it.user_mission?.count ?: 0,
                ),
                shouldAdd = it.user_mission?.status == 1
            )

            // Status 1 keeps the task card and logs its exposure. A toast status of 1 also opens
            // the task-done sheet and logs the task id.
            if (it.user_mission?.status == 1) {
                liveEvent(host.context, "show", "user_task_room")
            }
            if (it.toast?.status == 1) {
                val taskDoneSheet = TaskDoneSheet(activity, it)
                taskDoneSheet.showOption()

                liveEvent(host.context, "show", "user_task_pop",
                    hashMapOf("task_id" to it.toast?.task_id))
            }
            updateBanner5Visibility()
        }
    }

    /**
     * The open sheet is shown right away, and the coffer is recorded as not yet received.
     * refreshActivity then puts the coffer card first.
     */
    private fun onCoffer(data: String) {
        MoshiUtils.parseAsync(data, CofferJson::class.java) {
            val sheet = GoldOpenSheet(activity, it)
            sheet.showOption()

            cofferDataJson = CofferDataJson().apply {
                info = it
                recv = false
            }
            refreshActivity()
        }
    }

    private fun onCofferHide() {
        cofferDataJson = null
        // Removes the entry equal to a type-only coffer UserBannerJson. Which entries match
        // depends on UserBannerJson's equality.
        banner5List.remove(UserBannerJson(type = LiveConstants.BANNER_TYPE_COFFER))
        setBanner5Datas()
    }

    private fun onMissionComplete(data: String) {
        MoshiUtils.parseAsync(data, MissionMsgJson::class.java) {
            when (it.style) {
                // Style 1 applies only when com_nums changed. The card gets 2 when com_nums is 2
                // and 1 for any other value, so com_nums 3 or null both give 1.
                1 -> if (missionCompleteCount != it.com_nums) {
                    missionCompleteCount = it.com_nums
                    val data = UserBannerJson(
                        type = LiveConstants.BANNER_TYPE_MISSION,
                        user_mission_com_nums = if (it.com_nums == 2) 2 else 1
                    )
                    updateOrRemove(data = data, shouldAdd = true)
                    updateBanner5Visibility()
                }
                // Style 2 resets the card count to 0 and opens the mission sheet. isShowReceived
                // true makes showMissionDialog pass a null context to progressSubscribe.
                2 -> {
                    val data = UserBannerJson(
                        type = LiveConstants.BANNER_TYPE_MISSION,
                        user_mission_com_nums = 0
                    )
                    updateOrRemove(data = data, shouldAdd = true)
                    updateBanner5Visibility()
                    showMissionDialog(true)
                }
                // Style 3 drops the mission card, and style 4 reloads the whole banner list.
                3 -> {
                    val data = UserBannerJson(
                        type = LiveConstants.BANNER_TYPE_MISSION
                    )
                    updateOrRemove(data = data, shouldAdd = false)
                }
                4 -> loadBanner()
            }
        }
    }

    private fun initCoffer() {
        // roomId is captured before the request. The response is dropped if the host has exited or
        // detached, or if host.roomId or RoomInstance's room id no longer equals it.
        val roomId = host.roomId
        host.roomApi.cofferRoomInfo(roomId = roomId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(host.context))
            .subscribe({
                if (host.isExit || host.isOnDetachedFromWindow == true) return@subscribe
                if (roomId != host.roomId) return@subscribe

                val roomIdInstance = RoomInstance.getInstance().roomId
                if (roomIdInstance == null || roomId != roomIdInstance) return@subscribe
                cofferDataJson = it
                // A positive rid marks an active coffer. recv false or null opens the sheet on
                // this load. Request errors are swallowed by the empty error handler.
                if ((it.info?.rid ?: 0L) > 0) {
                    refreshActivity()
                    if (it.recv != true) {
                        val sheet = GoldOpenSheet(activity, it.info)
                        sheet.showOption()

                        liveEvent(host.context, "show", "vault_open")
                    }
                }
            }, {})
    }

    fun onLuckyBagListChanged() {
        refreshActivity()
    }

    /**
     * 实际生效条件以“配置恒生效”或“当前房型仍是派对房”为准。
     */
    private fun usePartyRedPacketMode(): Boolean {
        // True if the constructor forced it, otherwise the current room type decides on each call.
        return alwaysUsePartyRedPacketMode || RoomInstance.getInstance().isPartyRoom
    }

    /**
     * Rebuilds banner5List from the shared banner data and local state, in this order: red packet,
     * task, big widgets, new-act, super ATM, mission, rocket side effects, then the coffer at the
     * front.
     */
    private fun refreshActivity() {
        ensureBanner5Adapter()
        // The host's red packets are pushed into the gallery before the unopened list is read, so
        // the count reflects them.
        RedPacketGallerySheet.setRedPackList(host.bannerRedPackets)
        val unOpenList = RedPacketGallerySheet.getUnOpenList()
        val luckyBagNum = unOpenList?.size ?: 0
        val usePartyRedPacketMode = usePartyRedPacketMode()
        // In party mode the entry goes to the host, where null hides it, and any red packet card
        // is removed from banner5. Otherwise the card lives in banner5 while at least one packet
        // is unopened.
        if (usePartyRedPacketMode) {
            val redPacketEntry = if (luckyBagNum > 0) {
                UserBannerJson(
                    type = LiveConstants.BANNER_TYPE_RED_PACKET,
                    redCount = luckyBagNum,
                ).apply {
                    // The entry carries the smallest countdown among packets counting down. For
                    // example, countdowns 30 and 12 give 12, and a null countdown is ranked as 0.
                    luckyBagCountDown = RedPacketGallerySheet.getCountDownOpenList()?.minByOrNull {
                        it.countdown ?: 0L
                    }?.countdown
                }
            } else {
                null
            }
            host.setRedPacketEnterEnable(redPacketEntry)
            banner5List.remove(UserBannerJson(type = LiveConstants.BANNER_TYPE_RED_PACKET))
        } else {
            val redPack = UserBannerJson(
                type = LiveConstants.BANNER_TYPE_RED_PACKET,
                redCount = luckyBagNum,
            )
            updateOrRemove(redPack, luckyBagNum > 0)
        }

        val bannerDataJson: BannerDataJson? = RoomViewInstance.getInstance().bannerDataJson
        val mission = UserBannerJson(
            type = LiveConstants.BANNER_TYPE_HOME_TASK,
            count = bannerDataJson?.user_mission?.count ?: 0
        )
        updateOrRemove(
                data = mission,
                shouldAdd = bannerDataJson?.user_mission?.status == 1)

        // Logged on every refresh while the task is active, not only the first time.
        if (bannerDataJson?.user_mission?.status == 1) {
            liveEvent(host.context, "show", "user_task_room")
        }

        // 刷新时整体替换
        banner5List.removeAll { it.type == LiveConstants.BANNER_TYPE_BIG_WIDGET }
        // Widgets are appended in server order after whatever cards are already in the list.
        bannerDataJson?.big_widget_list?.forEach { widget ->
            banner5List += UserBannerJson(
                type = LiveConstants.BANNER_TYPE_BIG_WIDGET,
                bigWidgetData = widget,
            )
        }

        val data = UserBannerJson(
            type = LiveConstants.BANNER_TYPE_NEW_ACT,
            count = bannerDataJson?.new_user_act?.count ?: 0
        )
        updateOrRemove(
            data = data,
            shouldAdd = bannerDataJson?.new_user_act?.status == 1
        )
        val superAtm = UserBannerJson(
            type = LiveConstants.BANNER_SUPER_ATM,
            superAtmData = bannerDataJson?.super_atm,
        )
        updateOrRemove(
            data = superAtm,
            shouldAdd = (bannerDataJson?.super_atm) != null,
        )

        // The mission card is always removed, then re-added at the end only when user_mission_acti
        // is 1. missionCompleteCount is synced so a following style-1 message with the same count
        // is skipped.
        banner5List.remove(UserBannerJson(type = LiveConstants.BANNER_TYPE_MISSION))
        if (bannerDataJson?.user_mission_acti == 1) {
            missionCompleteCount = bannerDataJson.user_mission_com_nums
            banner5List += UserBannerJson(
                type = LiveConstants.BANNER_TYPE_MISSION,
                user_mission_com_nums = bannerDataJson.user_mission_com_nums ?: 0
            )
        }

        // A rocket with an icon updates the bottom activity sheet if it is open, and status 2 also
        // plays the rocket animation.
        if (bannerDataJson?.rocket_info?.icon?.isNotEmpty() == true) {
            val liveBottomActivitySheet2 = BaseParentSheet.getSheetView(activity,
                com.global.live.room.R.id.id_live_bottom_activity_sheet) as LiveBottomActivitySheet2?
            liveBottomActivitySheet2?.let {
                it.changeAciData(3, bannerDataJson.rocket_info)
            }
            if (bannerDataJson.rocket_info?.status == 2) {
                host.playRock(bannerDataJson.rocket_info)
            }
        }

        // addFirst puts the coffer card at index 0. Cards added later through updateOrRemove go
        // after it, so it leads until another refresh or an onCofferHide.
        val data1 = UserBannerJson(type = LiveConstants.BANNER_TYPE_COFFER, cofferDataJson = cofferDataJson)
        updateOrRemove(data = data1, shouldAdd = (cofferDataJson?.info?.rid ?: 0L) > 0, addFirst = true)

        if ((cofferDataJson?.info?.rid ?: 0L) > 0) {
            liveEvent(host.context, "show", "room_vault")
        }

        setBanner5Datas()
        // Visibility is set after the data, because it reads the adapter's item count.
        updateBanner5Visibility()
    }

    /**
     * Removing first means the list never holds two entries equal to data. Only an entry equal to
     * data under UserBannerJson's equality is replaced. Every call pushes the list to the adapter,
     * even when nothing changed.
     */
    private fun updateOrRemove(data: UserBannerJson, shouldAdd: Boolean, addFirst: Boolean = false) {
        banner5List.remove(data)
        if (shouldAdd) {
            if (addFirst) {
                banner5List.add(0, data)
            } else {
                banner5List.add(data)
            }
        }
        setBanner5Datas()
    }

    /**
     * The adapter is created once, on first need. Later setDatas calls reuse it, and an adapter
     * supplied by HiyaBase is what banner5 shows.
     */
    private fun ensureBanner5Adapter() {
        @Suppress("UNCHECKED_CAST")
        val banner = banner5 as Banner<UserBannerJson, BannerAdapter<UserBannerJson, RecyclerView.ViewHolder>>
        if (banner.adapter == null) {
            banner.setAdapter(HiyaBase.getBannerMissionAdapter?.invoke(arrayListOf()))
        }
    }

    private fun setBanner5Datas() {
        ensureBanner5Adapter()
        @Suppress("UNCHECKED_CAST")
        val banner = banner5 as Banner<UserBannerJson, BannerAdapter<UserBannerJson, RecyclerView.ViewHolder>>
        // banner5List itself is handed to setDatas, after ensureBanner5Adapter has made sure an
        // adapter exists.
        banner.setDatas(banner5List)
        indicator5.visibility = if (banner5List.size > 1) View.VISIBLE else View.GONE
        if (banner5List.isEmpty()) {
            hideBanner5Bubble()
        } else {
            // Posted so currentItem reflects the new data before the bubble for the visible card
            // is chosen.
            banner5.post {
                updateBanner5Bubble(currentBanner5Item())
            }
        }
    }

    private fun currentBanner5Item(): UserBannerJson? {
        if (banner5List.isEmpty() || banner5.adapter == null) return null
        // The pager index is mapped to a data index and clamped into the list. For example, with 3
        // cards, a real position of 5 becomes 2.
        val index = banner5.adapter.getRealPosition(banner5.currentItem).coerceIn(0, banner5List.lastIndex)
        return banner5List.getOrNull(index)
    }

    private fun updateBanner5Bubble(item: UserBannerJson?) {
        val bubble = item?.bigWidgetData?.widget_bubble
        // Only a big-widget card whose bubble has show_bubble true gets a bubble. Any other card
        // hides the bubble.
        if (item?.type != LiveConstants.BANNER_TYPE_BIG_WIDGET || bubble?.show_bubble != true) {
            hideBanner5Bubble()
            return
        }

        val shownKey = buildBanner5BubbleShownKey(item)
        val hasShown = AppInstances.getCommonPreference()
            .getBoolean(shownKey, false)
        // A bubble shows once per user and widget type. If it was shown before, the bubble stays
        // only when it is the one already on screen, and otherwise it is hidden.
        if (hasShown) {
            if (showingBanner5BubbleKey != shownKey) {
                hideBanner5Bubble()
            }
            return
        }

        // The shown flag is saved before display, so the bubble counts as seen even if it is
        // hidden at once by a page change.
        AppInstances.getCommonPreference().edit()
            .putBoolean(shownKey, true)
            .apply()

        showingBanner5BubbleKey = shownKey
        // Cancels the pending hide of a previous bubble, so it cannot close this one early.
        host.removeCallbacks(hideBanner5BubbleRunnable)
        flBanner5Bubble.visibility = View.VISIBLE
        if (bubble.bubble_icon.isNullOrEmpty()) {
            ivBanner5BubbleIcon.visibility = View.GONE
        } else {
            ivBanner5BubbleIcon.visibility = View.VISIBLE
            ivBanner5BubbleIcon.glideLoad(bubble.bubble_icon)
        }
        tvBanner5BubbleText.text = bubble.bubble_text ?: ""
        // expire_time is in seconds: 8 hides the bubble after 8000 ms. Zero or null leaves it
        // until the page changes, the list empties, hide() or destroy().
        val duration = bubble.expire_time ?: 0L
        if (duration > 0) {
            host.postDelayed(hideBanner5BubbleRunnable, duration * 1000L)
        }
        if (item.bigWidgetData?.type == LiveConstants.BIG_WIDGET_TYPE_OLD_USER) {
            liveEvent(host.context, "show", "return_gift_bubble")
        }
    }

    private fun buildBanner5BubbleShownKey(item: UserBannerJson): String {
        val uid = HiyaBase.getMid() ?: 0L
        val bigWidgetType = item.bigWidgetData?.type ?: 0
        // Example: uid 123 and widget type 4 give the key prefix _123_4. A null uid becomes 0.
        return "${KEY_BANNER5_BIG_WIDGET_BUBBLE_SHOWN}_${uid}_$bigWidgetType"
    }

    private fun hideBanner5Bubble() {
        host.removeCallbacks(hideBanner5BubbleRunnable)
        showingBanner5BubbleKey = null
        flBanner5Bubble.visibility = View.GONE
    }

    /**
     * Disabled means GONE, and any card means VISIBLE. A wedding room with no cards stays
     * INVISIBLE so its space is kept, and every other empty case is GONE.
     */
    private fun updateBanner5Visibility() {
        flBanner5.visibility = if (!banner5Enabled) {
            View.GONE
        } else if ((banner5.adapter?.itemCount ?: 0) > 0) {
            View.VISIBLE
        } else if (RoomInstance.getInstance().type == RoomInstance.TYPE_WEDDING) {
            View.INVISIBLE
        } else {
            View.GONE
        }
    }

    private fun showMissionDialog(isShowReceived: Boolean = false) {
        host.roomApi.liveMissionActi()
            .mainThread()
            .progressSubscribe({
                // Any open wheel victory sheet is dismissed before the mission sheet opens over
                // it.
                BaseParentSheet.getSheetView<BaseParentSheet>(activity, com.global.live.room.R.id.id_sheet_wheel_game_victory)?.dismiss(false, null)

                // first_reward 1 opens the received sheet. Every other response goes to
                // HiyaBase.showMissionSheet, if it is set.
                if (it != null && it.first_reward == 1) {
                    val receivedSheet = MissionReceivedSheet(activity, it)
                    receivedSheet.showOption()
                } else {
                    HiyaBase.showMissionSheet?.invoke(activity, it!!)
                }
            }, if (isShowReceived) null else host.context)
    }

    fun showSuperAtmSheet(data: SuperAtmSheetJson): BaseParentSheet? {
        // Returns null without showing anything while the room rush sheet is open.
        if (BaseParentSheet.getSheetView<View>(activity,
            com.global.resource.R.id.id_room_rush_sheet) != null) return null
        AndroidPlatformUtil.hideSoftInput(activity)
        return when (data.status) {
            // Statuses 0 to 2 open the bag sheet anchored at flBanner5's screen position, and
            // flBanner5 is made visible first. Any other status opens the failure sheet. The sheet
            // shown is returned.
            0, 1, 2 -> {
                flBanner5.visibility = View.VISIBLE
                val location = intArrayOf(0, 0)
                flBanner5.getLocationOnScreen(location)
                SuperAtmBagSheet(activity, location).also {
                    it.setData(data)
                    it.showInOption()
                }
            }
            else -> CoinsGetFailureSheet(activity, data).also { it.showOption() }
        }
    }

    /**
     * banner1 and the user list are shown unconditionally, while banner5 still follows
     * updateBanner5Visibility.
     */
    fun show() {
        banner5Enabled = true
        flBanner1.visibility = View.VISIBLE
        userLpBanner.visibility = View.VISIBLE
        updateBanner5Visibility()
    }

    /**
     * banner5Enabled false keeps later updates from showing banner5 again until show() is called.
     */
    fun hide() {
        banner5Enabled = false
        flBanner1.visibility = View.GONE
        userLpBanner.visibility = View.GONE
        flBanner5.visibility = View.GONE
        hideBanner5Bubble()
    }

    /**
     * Affects only flBanner1, and neither banner5Enabled nor the bubble is touched.
     */
    fun setPrimaryVisibility(visibility: Int) {
        flBanner1.visibility = visibility
    }

    fun setContainerVisibility(visibility: Int) {
        llBanners.visibility = visibility
    }

    /**
     * Stops both carousels from rotating. onResume restarts them.
     */
    fun onPause() {
        banner1.stop()
        banner5.stop()
    }

    fun onResume() {
        banner1.start()
        banner5.start()
    }

    fun destroy() {
        // Pending dialog and bubble-hide callbacks are removed from the host, so neither fires
        // once the manager is gone.
        host.removeCallbacks(showBannerDialogRunnable)
        host.removeCallbacks(hideBanner5BubbleRunnable)
        banner1.addOnPageChangeListener(null as OnPageChangeListener?)
        banner5.addOnPageChangeListener(null as OnPageChangeListener?)
        userLpBanner.setOnSilverLpItemRemoved(null)
        hideBanner5Bubble()
    }

    private companion object {
        /**
         * Prefix of the per-user, per-widget-type preference key that records a bubble as shown.
         */
        const val KEY_BANNER5_BIG_WIDGET_BUBBLE_SHOWN =
            "key_banner5_big_widget_bubble_shown"
    }
}
