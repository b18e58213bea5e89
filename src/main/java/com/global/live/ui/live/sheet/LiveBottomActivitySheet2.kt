/*
 * Builds a bottom sheet of room features from a server tool list, with an activity row, a game
 * row, a tool row and a base-tool row, each a horizontal RecyclerView. The init block filters and
 * rearranges the incoming lists and gives them to the adapters. It shrinks the sheet for each
 * empty section, then schedules one-off guide popups. Row clicks open another screen, post an
 * EventBus event or call RoomApi, and many of them dismiss the sheet. Red-dot state is kept in the
 * common SharedPreferences, keyed by each item's from value, and RoomInstance is read for every
 * role and room-type decision.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.CircleInfoJson
import com.global.base.json.live.LiveToolFunctionJson
import com.global.base.json.live.LiveToolListJson
import com.global.live.ui.live.net.json.RocketJson
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.background.AppInstances
import com.global.live.event.ClickBannerEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveSetActivity
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.agora.LiveVideoAudienceController
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.agora.LiveVideoController
import com.global.live.ui.live.agora.LiveVideoHostController
import com.global.live.ui.live.agora.LiveVideoQualityStore
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.beauty.LiveBeautyManager
import com.global.live.ui.live.beauty.view.TEBeautyPanelSheet
import com.global.live.ui.live.event.ClickClearScreenEvent
import com.global.live.ui.live.game.GameCountDownTextView
import com.global.live.ui.live.sheet.broadcasts.BroadCastsHomeSheet
import com.global.live.ui.live.sheet.livemusic2.LiveMusicList2Sheet
import com.global.live.ui.live.sheet.effectmanager.EffectsManagerSheet
import com.global.live.ui.live.sheet.rush.RushGuideRecommendSheet2
import com.global.live.ui.live.sheet.rush.RushGuideSheet1
import com.global.live.ui.live.sheet.rush.RushGuideSheet2
import com.global.live.ui.live.view.LiveGuideDataDashBoardSheet
import com.global.live.ui.sheet.ActivitySharingSheet
import com.global.live.ui.sheet.NewUserJoinUnionGuideSheet
import com.global.live.ui.test.LiveLogBottomSheet
import com.global.live.ui.test.LiveLongLinkBottomSheet
import com.global.live.ui.test.LiveYLMBottomSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.ReportUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioImageView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The lists inside data are edited in place: activity_list and play_list here, and
 * interaction_list later in getToolsData. Any other holder of the same LiveToolListJson sees those
 * removals and insertions.
 */
class LiveBottomActivitySheet2(activity: Activity, data: LiveToolListJson? = null) :
    BaseBottomSheet(activity) {

    /**
     * Created on first use and shared by every click handler in this sheet and its holders.
     */
    private val roomApi by lazy { RoomApi() }

    /**
     * Feeds rcl_game from play_list after the change_list moves below have taken items out of it.
     */
    var gameAdapter = GameAdapter()

    /**
     * Fallback level used in the throne item's lock label and toast when vip_box_info carries no
     * level_required.
     */
    val vipEnableLevel = 16

    /**
     * Its mData is the same list object as actData, so filtering actData in place also changes
     * what this adapter shows.
     */
    var activityAdapter = ActivityAdapter()
    /**
     * Fills rcl_tool from getToolsData. It is a separate instance from baseToolAdapter, so a
     * noise-reduction refresh only touches the adapter that owns the clicked holder.
     */
    var toolAdapter = ToolAdapter()
    var baseToolAdapter = ToolAdapter()

    /**
     * References the caller's activity_list directly. changeAciData and filActivityData mutate it
     * and pass it back to activityAdapter.
     */
    var actData: ArrayList<LiveToolFunctionJson>? = null
    var gameData: ArrayList<LiveToolFunctionJson>? = null
    /**
     * tool_list and interaction_list are stored before getBaseToolsData and getToolsData run in
     * init, because both builders read these fields.
     */
    var toolData: ArrayList<LiveToolFunctionJson>? = null
    var interactionData: ArrayList<LiveToolFunctionJson>? = null

    /**
     * The order of steps matters. The lists are filtered and rearranged before the adapters get
     * them, section heights are trimmed after the lists are final, and the guides are scheduled
     * last so they can find laid-out views.
     */
    init {
        id = R.id.id_live_bottom_activity_sheet
        data?.activity_list?.let {
            actData = it
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Wheel items (type 2) are hidden from non-managers while
                // RoomInstance.wheelInfo.status is 1 or 4. A null wheelInfo fails both checks, so
                // the item stays.
                if (item.type == 2 && !RoomInstance.getInstance().isManager()) {
                    if (RoomInstance.getInstance().wheelInfo?.status == 1) {
                        iterator.remove()
                        continue
                    }
                    if (RoomInstance.getInstance().wheelInfo?.status == 4) {
                        iterator.remove()
                        continue
                    }
                }
                // Throne items (type 4) are shown only to managers. Everyone else loses them from
                // activity_list.
                if (item.type == 4 && !RoomInstance.getInstance().isManager()) {
                    iterator.remove()
                }
            }
        }
        // Marks every play_list item as a play-list item, so ActivityAdapter renders it with
        // GameHoler even after it moves into activity_list.
        data?.play_list?.let {
            gameData = it
            val iterator = it.iterator()
            // The counter advances for every item, including ones moved out. For example, with
            // play_list [A, B, C] where B is moved, A gets index 0, B gets 1 and C gets 2. So
            // index always refers to the original play_list position used by showRoomRushSheet.
            var i = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                item.isPlayList = true
                item.index = i++

                data.change_list?.forEach { changeData ->
                    if (item.origin_name.isNNNEmpty()
                            && item.origin_name == changeData.name
                            && changeData.from_list == "play_list"
                            && changeData.to_list == "activity_list"
                    ) {
                        // The target position is clamped to the current activity_list size. With
                        // position 5 and three activities the item is appended at index 3. A null
                        // position inserts it at the front.
                        val realIndex: Int =
                            (changeData.position ?: 0).coerceAtMost(data.activity_list?.size ?: 0)
                        data.activity_list?.add(realIndex, item)
                        iterator.remove()
                    }
                }
            }
        }
        // notifyDataSetChanged is called even before the RecyclerViews get their adapters; the
        // later adapter assignment triggers the first real bind.
        gameAdapter.mData = data?.play_list
        gameAdapter.notifyDataSetChanged()

        activityAdapter.mData = data?.activity_list
        activityAdapter.notifyDataSetChanged()
        // Runs only after activityAdapter has its data, because the guide searches that data for
        // the union_chatting_enter entry.
        checkUnionChattingEnterGuide()

        // The same LayoutParams object is set back and then edited. The height subtractions below
        // change the object the view already holds.
        val dataParentLayout: FilletLinearLayout = findViewById(R.id.layout_sheet_dialog)
        val paramsDateParentLayout = dataParentLayout.layoutParams as FrameLayout.LayoutParams
        dataParentLayout.layoutParams = paramsDateParentLayout
        // Each missing section takes 117dp off the sheet. With no activities and no games the
        // sheet loses 234dp. filActivityData later adds the activity share back if items appear.
        if (data?.activity_list.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_activity).visibility = View.GONE
            paramsDateParentLayout.height -= UIUtils.dpToPx(117f)
        }

        if (data?.play_list.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_game).visibility = View.GONE
            paramsDateParentLayout.height -= UIUtils.dpToPx(117f)
        }

        toolData = data?.tool_list
        interactionData = data?.interaction_list
        baseToolAdapter.mData = getBaseToolsData()
        // Base tools come first, built from getBaseToolsData. That list starts with the video host
        // controls when the user is the host in a video room.
        findViewById<RecyclerView>(R.id.rcl_base_tool).adapter = baseToolAdapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcl_base_tool).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcl_base_tool)
            .addItemDecoration(LinearItemDecoration(UIUtils.dpToPx(4f)))

        toolAdapter.mData = getToolsData()
        findViewById<RecyclerView>(R.id.rcl_tool).adapter = toolAdapter
        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcl_tool).layoutManager = layoutManager2
        findViewById<RecyclerView>(R.id.rcl_tool)
            .addItemDecoration(LinearItemDecoration(UIUtils.dpToPx(4f)))

        findViewById<RecyclerView>(R.id.rcl_activity).adapter = activityAdapter
        val layoutManager1 = LinearLayoutManager(context)
        layoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcl_activity).layoutManager = layoutManager1
        findViewById<RecyclerView>(R.id.rcl_activity)
            .addItemDecoration(LinearItemDecoration(UIUtils.dpToPx(4f)))

        findViewById<RecyclerView>(R.id.rcl_game).adapter = gameAdapter
        val layoutGameManager = LinearLayoutManager(context)
        layoutGameManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcl_game).layoutManager = layoutGameManager
        findViewById<RecyclerView>(R.id.rcl_game)
            .addItemDecoration(LinearItemDecoration(UIUtils.dpToPx(4f)))

        // Both guides delay their popups by 500ms and check again that game data exists, so at
        // most two overlay popups can open over the game row.
        showGameGuide()

        showGameRecommendGuide()
    }

    /**
     * One-time popup pointing at the union chatting activity item. The preference defaults to
     * true, so it is armed until the popup has actually been shown once.
     */
    private fun checkUnionChattingEnterGuide() {
        val shouldShowUnionChattingEnterGuide =
            AppInstances.getCommonPreference().getBoolean("key_union_chatting_enter", true)

        if (shouldShowUnionChattingEnterGuide) {
            // Posted so the RecyclerView has laid out and findViewHolderForAdapterPosition can
            // return the item's holder. Before layout there are no holders.
            post {
                val index = activityAdapter.mData?.indexOfFirst {
                    it.origin_name == "union_chatting_enter"
                }
                if (index != null && index >= 0) {
                    val target =
                        findViewById<RecyclerView>(R.id.rcl_activity)?.findViewHolderForAdapterPosition(
                            index
                        )?.itemView
                    // The flag is cleared only when the item's view exists. If the entry is
                    // off-screen or missing, the guide is tried again the next time the sheet is
                    // built.
                    if (target != null) {
                        NewUserJoinUnionGuideSheet(mActivity, 1, true, target).showOption()

                        AppInstances.getCommonPreference().edit {
                            putBoolean("key_union_chatting_enter", false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The guard is a property of RushGuideSheet2. The popup is anchored to the whole ll_game
     * section and opens only if the sheet's context is an Activity.
     */
    fun showGameGuide() {
        if (!RushGuideSheet2.isShowGuide) {
            return
        }

        // The 500ms delay lets the sheet finish showing and measuring, so the guide can anchor to
        // the laid-out game section. gameData is checked again inside the delayed block.
        postDelayed({
            if (gameData != null && gameData!!.isNotEmpty() && context is Activity) {
                val layout = findViewById<LinearLayout>(R.id.ll_game) ?: return@postDelayed
                RushGuideSheet2(context as Activity, layout).showOption()
            }
        }, 500L)
    }

    /**
     * Same pattern as showGameGuide, except the guard is a function call and the anchor is the
     * rcl_game list rather than its section.
     */
    private fun showGameRecommendGuide() {
        if (!RushGuideRecommendSheet2.isShowGuide()) {
            return
        }

        postDelayed({
            if (gameData != null && gameData!!.isNotEmpty() && context is Activity) {
                val layout = findViewById<RecyclerView>(R.id.rcl_game) ?: return@postDelayed
                RushGuideRecommendSheet2(context as Activity, layout).showOption()
            }
        }, 500L)
    }

    /**
     * Called from ActivityHolder.bind for dashboard items (type 10). The stored int is 0 until the
     * guide has been shown, and 1 afterwards.
     */
    private fun checkShowDataDashBoardGuide(dataDashBoardView: View) {
        val shownGuide =
            AppInstances.getCommonPreference().getInt("key_live_room_bottom_activity_sheet_data_dashboard", 0)

        if (shownGuide != 0) return

        postDelayed({
            // The sheet may be dismissed during the 500ms wait. In that case neither the popup nor
            // the preference write happens.
            if (isDismiss) return@postDelayed
            LiveGuideDataDashBoardSheet(context as Activity, dataDashBoardView).showOption()
            AppInstances.getCommonPreference().edit {
                putInt("key_live_room_bottom_activity_sheet_data_dashboard", 1)
            }
        }, 500L)
    }

    /**
     * Pushes new rocket or wheel state into matching activity items and re-filters the row. In
     * game rooms it does nothing at all.
     */
    fun changeAciData(
        type: Int,
        rocket_info: RocketJson? = null,
        wheel_info: CircleInfoJson? = null
    ) {
        if (!RoomInstance.getInstance().isGameRoom) {
            actData?.forEach {
                // Only types 3 and 2 are updated, and only when the caller's type matches. Calling
                // with type 3 replaces rocket_info on every rocket item, and a null rocket_info
                // clears it.
                if (it.type == type && type == 3) {
                    it.rocket_info = rocket_info
                }
                if (it.type == type && type == 2) {
                    it.circle_info = wheel_info
                }
            }
            // filActivityData may remove the wheel item now that wheel status has changed, and it
            // resizes the sheet before the adapter is refreshed.
            activityAdapter.mData = filActivityData()
            activityAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Re-applies the wheel rule from init to actData in place and toggles the activity section. It
     * returns the same list instance, or a new empty list when actData is null.
     */
    fun filActivityData(): ArrayList<LiveToolFunctionJson> {
        val actData = this.actData ?: ArrayList()
        val iterator = actData.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // The throne rule from init is not repeated here. Only the wheel item is re-evaluated
            // against the current wheelInfo.
            if (item.type == 2 && !RoomInstance.getInstance().isManager()) {
                if (RoomInstance.getInstance().wheelInfo?.status == 1
                    || RoomInstance.getInstance().wheelInfo?.status == 4
                ) {
                    iterator.remove()
                }
            }
        }
        val dataParentLayout: FilletLinearLayout = findViewById(R.id.layout_sheet_dialog)
        val paramsDateParentLayout = dataParentLayout.layoutParams as FrameLayout.LayoutParams
        dataParentLayout.layoutParams = paramsDateParentLayout

        // Height changes only on a visibility transition, so repeated calls do not subtract or add
        // 117dp twice. An empty list hides a visible section, and a non-empty list shows a hidden
        // one.
        if (actData.isEmpty() && findViewById<LinearLayout>(R.id.ll_activity).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.ll_activity).visibility = View.GONE
            paramsDateParentLayout.height -= UIUtils.dpToPx(117f)
        } else if (findViewById<LinearLayout>(R.id.ll_activity).visibility == View.GONE && actData.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_activity).visibility = View.VISIBLE
            paramsDateParentLayout.height += UIUtils.dpToPx(117f)
        }

        return actData
    }

    /**
     * Mixed row for activity_list. Items carrying isPlayList (moved in from play_list) get view
     * type 1 and GameHoler; all others get ActivityHolder.
     */
    inner class ActivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var mData: ArrayList<LiveToolFunctionJson>? = null

        override fun getItemViewType(position: Int): Int {
            return if (mData?.get(position)?.isPlayList == true) 1 else 0
        }

        /**
         * A recycled game holder stops its countdown, so a timer never keeps updating a view that
         * is about to show another item.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (holder is GameHoler) {
                holder.cancelCountdown()
            }
            super.onViewRecycled(holder)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 1) {
                // Both view types use item_live_tool. Inflating with a null parent means the
                // root's XML layout_ attributes are not applied, and RecyclerView supplies default
                // layout params.
                return GameHoler(
                    LayoutInflater.from(this@LiveBottomActivitySheet2.context).inflate(
                        R.layout.item_live_tool, null
                    )
                )
            }
            return ActivityHolder(
                LayoutInflater.from(this@LiveBottomActivitySheet2.context).inflate(
                    R.layout.item_live_tool,
                    null
                )
            )
        }

        /**
         * A null list gives zero rows, so binding never runs before data is assigned.
         */
        override fun getItemCount(): Int {
            return if (mData == null) 0 else mData!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ActivityHolder) {
                holder.bind(mData!![position])
            } else if (holder is GameHoler) {
                holder.bind(mData!![position])
            }
        }
    }

    /**
     * Common supertype so ToolAdapter can hold both its own ToolHolder and the ActivityHolder that
     * it reuses for server-driven items.
     */
    open inner class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Shared by ActivityAdapter and ToolAdapter. Its bind switches on LiveToolFunctionJson.type,
     * and each branch sets up the icon, name, red dot and click action.
     */
    inner class ActivityHolder(view: View) : BaseHolder(view) {
        var iv_icon: ImageView = itemView.findViewById(R.id.iv_icon)
        var tool_name: TextView = itemView.findViewById(R.id.tool_name)
        var iv_red: FilletTextView = itemView.findViewById(R.id.iv_red)
        val tv_wheel_count: TextView = itemView.findViewById(R.id.tv_wheel_count)
        val cv_rocket: CardView = itemView.findViewById(R.id.cv_rocket)
        val iv_progress: ImageView = itemView.findViewById(R.id.iv_progress)
        val ll_view_mask: View = itemView.findViewById(R.id.ll_view_mask)
        var tv_vip_lock_level: TextView = itemView.findViewById(R.id.tv_vip_lock_level)

        fun bind(data: LiveToolFunctionJson) {
            // The VIP mask is reset on every bind because holders are recycled. Only the throne
            // branch turns it back on.
            ll_view_mask.visibility = View.GONE
            // Type 0 is a plain link item. Its red dot follows the per-from preference: -1 means
            // never seen, 1 means shown, and 2 means clicked.
            if (data.type == 0) {
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                // The listener is set before the red-dot checks, so the early returns below still
                // leave the item clickable.
                itemView.setOnClickListener {
                    HiyaBase.openActivityByUrl(context, data.url)
                    dismiss()
                    liveEvent(
                        context, "click", "function_item", hashMapOf(
                            "from" to data.from
                        )
                    )
                    // Writing 2 marks the dot as consumed. Later binds read pre >= 2 and keep it
                    // hidden.
                    AppInstances.getCommonPreference().edit().putInt(data.from, 2).apply()
                    iv_red.visibility = View.GONE
                }
                // Items the server does not flag as red never show a dot, whatever the stored
                // value.
                if (data.red != true) {
                    iv_red.visibility = View.GONE
                    return
                }
                // The first bind writes 1, but pre still holds -1 for this call. For example, on a
                // first sighting pre is -1, the dot is shown, and the next bind reads 1 and still
                // shows it until a click stores 2.
                val pre = AppInstances.getCommonPreference().getInt(data.from, -1)
                if (pre < 0) {
                    AppInstances.getCommonPreference().edit().putInt(data.from, 1).apply()
                }
                if (pre >= 2) {
                    iv_red.visibility = View.GONE
                    return
                }
                iv_red.visibility = View.VISIBLE
                // A store-reminder analytics event is logged each time a red VipStore item is
                // bound with its dot visible.
                if (data.origin_name == "VipStore") {
                    liveEvent(
                        "Remind", "SVIP_store_task",
                        hashMapOf(
                            "show_type" to 3003
                        )
                    )
                }
            } else if (data.type == 1) {
                // Type 1 opens the lucky-bag flow with a fixed icon and a localized name, and
                // never shows a red dot.
                iv_icon.glideLoad(com.global.resource.R.drawable.ic_more_icon_lucky_bag2)
                tool_name.text = StringProtoUtil.getString("md5_2e5378fce6fa653327db4ae16aceb60e")
                iv_red.visibility = View.GONE
                itemView.setOnClickListener {
                    Loading.showLoading(context)

                    // The sheet stays open while the request runs. The loading indicator is
                    // dismissed on both success and error, and only success opens
                    // RedPacketCreateSheet and closes the sheet.
                    roomApi.liveRedHomePage(RoomInstance.getInstance().roomId)
                            .mainThread()
                            .subscribe({
                                RedPacketCreateSheet.open(context, it, "activity center")
                                Loading.dismiss(context)
                                dismiss()
                            }, {
                                ToastUtil.showLENGTH_SHORT(it)
                                Loading.dismiss(context)
                            })

                    // The click event is logged immediately, without waiting for the request's
                    // outcome.
                    liveEvent(
                        context, "click", "function_item", hashMapOf(
                            "from" to "Lucky_bag"
                        )
                    )
                }
            } else if (data.type == 2) {
                // Type 2 is the wheel entry. The click is handed to whichever EventBus subscriber
                // handles the turntable banner type.
                iv_icon.glideLoad(com.global.resource.R.drawable.ic_wheel3)
                // INVISIBLE rather than GONE keeps the count view's space in the item layout.
                tv_wheel_count.visibility = View.INVISIBLE
                tool_name.text = StringProtoUtil.getString("md5_e6838021c47e92baa4824a9ad3ceb2d9")
                iv_red.visibility = View.GONE
                itemView.setOnClickListener {
                    EventBus.getDefault().post(ClickBannerEvent(LiveConstants.BANNER_TYPE_TUTNTABLE))
                    dismiss()
                    liveEvent(
                        context, "click", "function_item", hashMapOf(
                            "from" to "circle"
                        )
                    )
                }
            } else if (data.type == 3) {
                // Type 3 is the rocket entry. Like the wheel, it posts a ClickBannerEvent and
                // closes the sheet.
                iv_icon.glideLoad(com.global.resource.R.drawable.ic_rocket)
                tool_name.text = mActivity.getString(com.global.resource.R.string.rocket)
                iv_red.visibility = View.GONE
                itemView.setOnClickListener {
                    EventBus.getDefault().post(ClickBannerEvent(LiveConstants.BANNER_TYPE_ROCK))
                    dismiss()
                    liveEvent(
                        context, "click", "function_item", hashMapOf(
                            "from" to "rocket"
                        )
                    )
                }
            } else if (data.type == 4) {
                // Type 4 is the throne toggle. Availability comes only from vip_box_info, and a
                // null box counts as locked.
                val isCanUseBoss = data.vip_box_info?.available == true

                if (isCanUseBoss) {
                    ll_view_mask.visibility = View.GONE
                } else {
                    // For example, a level_required of 20 shows "Lv.20", while a null
                    // level_required shows "Lv.16" from vipEnableLevel.
                    tv_vip_lock_level.text =
                        "Lv." + (data.vip_box_info?.level_required ?: vipEnableLevel)
                    ll_view_mask.visibility = View.VISIBLE
                }

                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                // pre is read once at bind time and captured by the click listener, so the
                // listener decides whether to write 2 from this value and not from a later one.
                val pre = AppInstances.getCommonPreference().getInt(data.from, -1)
                if (pre < 0) {
                    AppInstances.getCommonPreference().edit().putInt(data.from, 1).apply()
                }
                if (pre < 2) {
                    iv_red.visibility = View.VISIBLE
                } else {
                    iv_red.visibility = View.GONE
                }
                itemView.setOnClickListener {
                    iv_red.visibility = View.GONE
                    // The red dot is cleared even for locked users, before the lock check returns.
                    if (pre < 2) {
                        AppInstances.getCommonPreference().edit().putInt(data.from, 2).apply()
                    }

                    // Locked users get a centered toast with the required level and no request is
                    // sent.
                    if (!isCanUseBoss) {
                        val level = data.vip_box_info?.level_required ?: vipEnableLevel
                        ToastUtil.showLENGTH_SHORT_CENTER(
                            "Lv." + level + StringProtoUtil.getString("md5_b0ad19a2d0017fbcd425ebe35ee37a4b")
                        )
                        return@setOnClickListener
                    }

                    // an open throne is closed (-1), otherwise it is opened (1)
                    val status = if (RoomInstance.getInstance().bossSeat?.status == 1) -1 else 1
                    roomApi.updateBossSeatStatus(
                        RoomInstance.getInstance().roomId, status, 0
                    ).mainThread().progressSubscribe({
                        dismiss()
                        // The toast is chosen from the requested status: 1 shows the opened text,
                        // and -1 shows the closed text.
                        if (status == 1) {
                            ToastUtil.showLENGTH_LONG(
                                context.resources.getString(com.global.resource.R.string.Throne_open)
                            )
                        } else {
                            ToastUtil.showLENGTH_LONG(
                                context.resources.getString(com.global.resource.R.string.Throne_close)
                            )
                        }
                    }, mActivity)
                }
            } else if (data.type == 5) {
                // Type 5 toggles the template room's move-date option. It sends 2 when the option
                // is currently enabled, and 1 when it is disabled or unknown.
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                itemView.setOnClickListener {
                    val moveDateInfo =
                        RoomInstance.getInstance().roomDetailJson?.template_room_info?.move_date_info
                    val enable = moveDateInfo?.enable
                    val status = if (enable == true) 2 else 1
                    roomApi.setMoveDateEnable(RoomInstance.getInstance().roomId, status)
                        .mainThread().progressSubscribe({
                            dismiss()
                            // The toast is chosen from the state read before the request, so a
                            // previously enabled option reports the turned-off message.
                            if (enable == true) {
                                ToastUtil.showLENGTH_SHORT_CENTER(StringProtoUtil.getString("md5_dbcc1e1e171804de222af9bf3f2861e0"))
                            } else {
                                ToastUtil.showLENGTH_SHORT_CENTER(StringProtoUtil.getString("md5_4764b28c481e3c9d63c4a2b88b074497"))
                            }
                        }, mActivity)
                }
                iv_red.visibility = View.GONE
            } else if (data.type == 7) {
                // Type 7 opens the chip sheet through the HiyaBase hook with an empty second
                // argument. If the hook is null nothing happens, and the sheet is not dismissed.
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                iv_red.visibility = View.GONE
                itemView.setOnClickListener {
                    HiyaBase.showChipActivitySheet?.invoke(context as Activity, "")
                }
            } else if (data.type == 8) {
                // Type 8 passes the whole item to the Okey game sheet hook and then closes this
                // sheet.
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                iv_red.visibility = View.GONE
                itemView.setOnClickListener {
                    HiyaBase.showRoomGameOkeySheet?.invoke(context as Activity, data)
                    dismiss()
                }
            } else if (data.type == 9) {
                // Type 9 is the vote tool. The logged role is RoomInstance.role minus one.
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                itemView.setOnClickListener {
                    HiyaBase.openActivityByUrl(context, data.url)
                    liveEvent(
                        "click", "vote_tool",
                        hashMapOf(
                            "room_id" to HiyaBase.getRoomId?.invoke(),
                            "role" to (RoomInstance.getInstance().role - 1)
                        )
                    )
                    dismiss()
                }
            } else if (data.type == 10) {
                // Type 10 is the data dashboard. Role 0 is logged for the user where isFangzhu()
                // is true, and 1 for everyone else.
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                itemView.setOnClickListener {
                    HiyaBase.openActivityByUrl(context, data.url)
                    liveEvent(
                        "click", "room_data_dashboard",
                        hashMapOf(
                            "room_id" to RoomInstance.getInstance().roomId,
                            "role" to if (RoomInstance.getInstance().isFangzhu()) 0 else 1
                        )
                    )
                    dismiss()
                }
                // The show event is logged on every bind, including rebinds after
                // notifyDataSetChanged or after scrolling back into view.
                liveEvent(
                    "show", "room_data_dashboard",
                    hashMapOf(
                        "room_id" to RoomInstance.getInstance().roomId,
                        "role" to if (RoomInstance.getInstance().isFangzhu()) 0 else 1
                    )
                )
                // Arms the one-time dashboard guide anchored to this item's view.
                checkShowDataDashBoardGuide(itemView)
            } else if (data.type == 11) {
                // Type 11 uses showRedDot, which applies the same -1/1/2 preference scheme as the
                // throne item.
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                if (data.red == true) {
                    showRedDot(data.from)
                }

                // Any click stores 2 under data.from, so the dot stays hidden on later binds.
                itemView.setOnClickListener {
                    AppInstances.getCommonPreference().edit {
                        putInt(data.from, 2)
                    }
                    iv_red.visibility = View.GONE
                    liveEvent(
                        "click", "click_s_assistant",
                        hashMapOf(
                            "user_type" to data.role,
                            "query_create_time" to data.anchor_create_time
                        )
                    )

                    HiyaBase.openActivityByUrl(context, data.url)
                    dismiss()
                }
            }
        }

        /**
         * Shows the dot while the stored value is below 2. A first sighting writes 1, but that
         * does not change the decision for this call.
         */
        private fun showRedDot(from: String?) {
            val pre = AppInstances.getCommonPreference().getInt(from, -1)
            if (pre < 0) {
                AppInstances.getCommonPreference().edit {
                    putInt(from, 1)
                }
            }
            if (pre < 2) {
                iv_red.visibility = View.VISIBLE
            } else {
                iv_red.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for play-list items in both the game row and the activity row. Only type 0 items are
     * bound; other types only get their countdown cleared.
     */
    inner class GameHoler(view: View) : RecyclerView.ViewHolder(view) {
        var iv_icon: ImageView = itemView.findViewById(R.id.iv_icon)
        var tool_name: TextView = itemView.findViewById(R.id.tool_name)
        var iv_red: TextView = itemView.findViewById(R.id.iv_red)
        var tv_countdown: GameCountDownTextView = itemView.findViewById(R.id.tv_countdown)

        fun bind(data: LiveToolFunctionJson) {
            // Clears any countdown left from the previous item before the new data is applied.
            cancelCountdown()
            if (data.type == 0) {
                iv_icon.glideLoad(data.icon)
                tool_name.text = data.name
                itemView.setOnClickListener {
                    // URLs starting with "hiya" open through the app router and keep the sheet
                    // open. Any other URL opens the rush sheet at the item's original play_list
                    // index and closes the sheet.
                    if (data.url?.startsWith("hiya") == true) {
                        HiyaBase.openActivityByUrl(context, data.url)
                    } else {
                        HiyaBase.showRoomRushSheet(
                            context as Activity,
                            data.index,
                            "function_item",
                            from = data.origin_name
                        )
                        dismiss()
                    }
                    // The red-dot state is consumed before the dot is hidden.
                    // updateTitleRedDotStatus acts only when showTitleRedDot cached a visible dot.
                    updateTitleRedDotStatus(data)
                    iv_red.visibility = View.GONE
                    // Records that the user has entered a game from this row, in shared state on
                    // RushGuideSheet1.
                    RushGuideSheet1.userClickGameEntranceState = 1
                }
                // Both server and local state must agree. showTitleRedDot can still return false
                // for a red item whose dot was already consumed.
                if (data.red == true) {
                    if (showTitleRedDot(data)) {
                        iv_red.visibility = View.VISIBLE
                    } else {
                        iv_red.visibility = View.GONE
                    }
                } else {
                    iv_red.visibility = View.GONE
                }
                // The countdown view takes the whole item and decides what to display. It is
                // cleared again on rebind or recycle.
                tv_countdown.setData(data)
            }
        }

        fun cancelCountdown() {
            tv_countdown.clearCountdown()
        }
    }

    /**
     * Adapter for rcl_game. Every row is a GameHoler, and mData is play_list after the change_list
     * moves.
     */
    inner class GameAdapter : RecyclerView.Adapter<GameHoler>() {
        var mData: ArrayList<LiveToolFunctionJson>? = null

        override fun onViewRecycled(holder: GameHoler) {
            holder.cancelCountdown()
            super.onViewRecycled(holder)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHoler {
            return GameHoler(
                LayoutInflater.from(this@LiveBottomActivitySheet2.context).inflate(
                    R.layout.item_live_tool,
                    null
                )
            )
        }

        override fun getItemCount(): Int {
            return if (mData == null) 0 else mData!!.size
        }

        /**
         * Relies on mData being non-null whenever getItemCount is above zero, which the null check
         * there ensures.
         */
        override fun onBindViewHolder(holder: GameHoler, position: Int) {
            holder.bind(mData!![position])
        }
    }

    /**
     * Serves both tool rows. Plain SelectItems use ToolHolder, and items wrapping a
     * LiveToolFunctionJson reuse ActivityHolder, so server tool types 10 and 11 and interaction
     * items get the activity-style binding.
     */
    inner class ToolAdapter : RecyclerView.Adapter<BaseHolder>() {
        var mData: ArrayList<SelectItem>? = null
        /**
         * View type 1 means the item wraps server data. That choice also decides which holder
         * onBindViewHolder casts to.
         */
        override fun getItemViewType(position: Int): Int {
            return if (mData?.get(position)?.liveToolFunctionJson == null) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            if (viewType == 0) {
                return ToolHolder(
                    LayoutInflater.from(this@LiveBottomActivitySheet2.context).inflate(
                        R.layout.item_live_tool_2,
                        null
                    )
                )
            }
            return ActivityHolder(
                LayoutInflater.from(this@LiveBottomActivitySheet2.context).inflate(
                    R.layout.item_live_tool, null
                )
            )
        }

        override fun getItemCount(): Int {
            return if (mData == null) 0 else mData!!.size
        }

        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
            if (holder is ToolHolder) {
                holder.bind(mData!![position])
            } else if (holder is ActivityHolder) {
                // Safe to unwrap here because view type 1, and so ActivityHolder, is only chosen
                // when liveToolFunctionJson is non-null.
                holder.bind(mData!![position].liveToolFunctionJson!!)
            }
        }

        /**
         * Inner to a specific ToolAdapter instance, so this@ToolAdapter inside its click handler
         * refers to whichever of toolAdapter or baseToolAdapter created it.
         */
        inner class ToolHolder(view: View) :
            BaseHolder(view) {
            val iv_activity_icon: ImageView = itemView.findViewById(R.id.iv_activity_icon)
            val iv_red: FilletTextView = itemView.findViewById(R.id.iv_red)
            val tvName: AutoResizeTextView = itemView.findViewById(R.id.tvName)
            val iv_seletch: RatioImageView = itemView.findViewById(R.id.iv_seletch)

            fun bind(data: SelectItem) {

                // isSeletch drives the selected-state overlay. Callers use it for on/off features
                // such as the scoreboard, log saving, effects and voice change.
                iv_seletch.visibility = if (data.isSeletch) View.VISIBLE else View.GONE
                // A non-empty imageUrl wins. Otherwise color is used as a drawable resource id,
                // which every shown SelectItem constructor call passes in that slot.
                if (!data.imageUrl.isNullOrEmpty() && data.imageUrl!!.isNotEmpty()) {
                    iv_activity_icon.glideLoad(data.imageUrl)
                } else if (data.color != null) {
                    iv_activity_icon.setImageResource(data.color!!)
                }
                iv_red.visibility = if (data.isShowRed) View.VISIBLE else View.GONE
                tvName.setText(data.itemTxt)
                // roomJson is read at bind time, and the number, dice and clean-chat requests use
                // that snapshot's room_id.
                val roomJson = RoomInstance.getInstance().roomJson
                // Dispatch is by tag, which is a string resource id, a negative TAG_VIDEO
                // constant, or the raw server type 6 for the party theme. Tags not matched here do
                // nothing on click.
                itemView.setOnClickListener {
                    // The video tags are only added for a host in a video room. The helpers also
                    // return early when no host controller exists.
                    if (data.tag == TAG_VIDEO_BEAUTY) {
                        showVideoPanel(TEBeautyPanelSheet.PanelType.BEAUTY)
                    } else if (data.tag == TAG_VIDEO_STICKER) {
                        showVideoPanel(TEBeautyPanelSheet.PanelType.STICKER)
                    } else if (data.tag == TAG_VIDEO_FILTER) {
                        showVideoPanel(TEBeautyPanelSheet.PanelType.FILTER)
                    } else if (data.tag == TAG_VIDEO_MIRROR) {
                        toggleVideoMirror()
                    } else if (data.tag == TAG_VIDEO_FLIP) {
                        toggleVideoCameraFacing()
                    } else if (data.tag == TAG_VIDEO_CAMERA) {
                        toggleVideoCamera()
                    } else if (data.tag == com.global.resource.R.string.Hiya_activity_share_share) {
                        // showOption is called before setData on the new sharing sheet. The sheet
                        // itself is not dismissed.
                        val sharingSheet = ActivitySharingSheet(mActivity)
                        sharingSheet.showOption()
                        sharingSheet.setData()
                        liveEvent(
                            "click", "newbie_activityshare_entrance",
                            hashMapOf(
                                "room_id" to HiyaBase.getRoomId?.invoke()
                            )
                        )
                    } else if (data.tag == com.global.resource.R.string.Share) {
                        // Any exception in the share path is only printed. If it happens before
                        // dismiss, the sheet stays open and the later events are skipped.
                        try {
                            liveEvent(context, "click", "chat_room_share")
                            HiyaBase.showGeneralShareSheet?.invoke(context as Activity, "room", null)
                            liveEvent(
                                context, "live_click", "share", hashMapOf(
                                    "host_id" to RoomInstance.getInstance().host?.member?.id
                                )
                            )
                            AdjustEventTracker.sendLiveShare()
                            dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (data.tag == com.global.resource.R.string.Hiya_im_page_entrance_family) {
                        liveEvent(
                            context, "click", "family_room", hashMapOf(
                                "room_id" to RoomInstance.getInstance().roomJson?.room_id
                            )
                        )
                        // The family page opens with the room's family_id, which may be null, and
                        // this sheet is left open.
                        HiyaBase.openFamilyDetailsActivity(
                            context,
                            RoomInstance.getInstance().roomDetailJson?.family?.family_id,
                            "room",
                            RoomInstance.getInstance().roomJson?.room_id
                        )
                    } else if (data.tag == com.global.resource.R.string.Hiyagame_gamescore_entrance) {
                        (context as? LiveRoomActivity)?.getGameScore("fuction")
                        // Game score is requested only when the context is a LiveRoomActivity, but
                        // the sheet closes either way.
                        dismiss()
                    } else if (data.tag == com.global.resource.R.string.Number) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "number"
                            )
                        )
                        liveEvent(
                            context, "play", "number", hashMapOf(
                                "type" to if (RoomInstance.getInstance().isInMic(HiyaBase.mid)) 1 else 0
                            )
                        )
                        // Mode 0 starts the number game in the room captured at bind time. The
                        // sheet closes only after the request succeeds, and errors go to a toast.
                        roomApi.liveDmkGame(roomJson?.room_id, 0)
                            .mainThread()
                            .subscribe({
                                dismiss()
                            }, {
                                ToastUtil.showLENGTH_SHORT(it)
                            })
                    } else if (data.tag == com.global.resource.R.string.Dice) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "dice"
                            )
                        )
                        // The dice is allowed when the room does not require being on mic
                        // (down_mic_dice is 0) or when the user is on mic. This matches the icon
                        // choice in getToolsData.
                        if (RoomInstance.getInstance().roomDetailJson?.down_mic_dice == 0L
                            || RoomInstance.getInstance().isInMic()
                        ) {
                            liveEvent(
                                context, "play", "dice", hashMapOf(
                                    "type" to if (RoomInstance.getInstance().isInMic(HiyaBase.mid)) 1 else 0
                                )
                            )
                            roomApi.liveDmkGame(roomJson?.room_id, 1)
                                .mainThread()
                                .subscribe({
                                    dismiss()
                                }, {
                                    ToastUtil.showLENGTH_SHORT(it)
                                })
                        } else {
                            // Off mic in a room that requires the mic, no request is made and the
                            // sheet stays open.
                            ToastUtil.showLENGTH_LONG(com.global.resource.R.string.You_need_mic)
                        }
                    } else if (data.tag == com.global.resource.R.string.Notice) {
                        liveEvent(context, "click", "activity_center_broadcast")
                        // bindUntilEvent ties the broadcasts sheet's work to this sheet's
                        // lifecycle. Its callback closes this sheet.
                        BroadCastsHomeSheet.openSheet(
                            context as Activity,
                            "activity_center",
                            bindUntilEvent()
                        ) {
                            dismiss()
                        }
                    } else if (data.tag == com.global.resource.R.string.Music) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "music"
                            )
                        )
                        LiveMusicList2Sheet.showData(context)
                        dismiss()
                    } else if (data.tag == com.global.resource.R.string.Settings) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "settings"
                            )
                        )
                        // Storing 2 marks the settings entry as visited. getBaseToolsData only
                        // raises values below 1 to 1, so this value is kept.
                        AppInstances.getCommonPreference().edit().putInt("key_bottom_activity_set", 2).apply()
                        LiveSetActivity.open(context, 1)
                        dismiss()
                    } else if (data.tag == com.global.resource.R.string.voice_room_mic_noise_reduction) {
                        // The callback replaces the clicked item with a freshly built one, so the
                        // icon reflects the new noise-reduction state. indexOf matches by
                        // reference because SelectItem is not a data class, and -1 skips the
                        // update.
                        SoundManagerSheet.changeNoiseReduction(this@LiveBottomActivitySheet2, itemView) {
                            val index = this@ToolAdapter.mData?.indexOf(data) ?: -1
                            if (index >= 0) {
                                this@ToolAdapter.mData?.set(index, noiseReductionItem())
                                this@ToolAdapter.notifyItemChanged(index)
                            }
                        }
                    } else if (data.tag == com.global.resource.R.string.Clean_Chat) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "clean_chat"
                            )
                        )
                        liveEvent(context, "live_use", "clean_chat")
                        // The chat-clear request is sent only from the dialog's confirm button.
                        // Success does nothing further, and errors go to a toast.
                        GLAlertDialog.Builder(context)
                            .setMessage(StringProtoUtil.getString("md5_8e747c0f99a7c4d24386d0ea88a987b3"))
                            .setConfirm(com.global.resource.R.string.Confirm) {
                                roomApi.liveDmkClear(roomJson?.room_id)
                                    .mainThread()
                                    .subscribe({}, {
                                        ToastUtil.showLENGTH_SHORT(it)
                                    })
                            }.show()
                        // The sheet closes right after the dialog is shown, without waiting for
                        // the user's choice.
                        dismiss()
                    } else if (data.tag == com.global.resource.R.string.Calc) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "calc"
                            )
                        )
                        // The scoreboard cannot be toggled while a PK is running. Outside a
                        // LiveRoomActivity the click does nothing after the event is logged.
                        if (RoomInstance.getInstance().isPk) {
                            ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.The_room_is_using_pk)
                        } else if (context is LiveRoomActivity) {
                            (context as LiveRoomActivity).getLiveContentView()?.updateScoreboardStatus {
                                dismiss()
                            }
                        }
                    } else if (data.tag == com.global.resource.R.string.Hiya_switch_chat_voice) {
                        liveEvent("click", "chat_voice", hashMapOf())
                        // Raising the stored value from -1 to 1 is what clears this item's red
                        // dot, because getBaseToolsData shows it only while the value is -1.
                        if (AppInstances.getCommonPreference().getInt("key_bottom_switch_chat_voice", -1) < 1) {
                            AppInstances.getCommonPreference().edit().putInt("key_bottom_switch_chat_voice", 1)
                                .apply()
                        }
                        LiveWhineSheet(context as Activity).showOption()
                        dismiss()
                    } else if (data.tag == com.global.resource.R.string.Lucky_Bag) {
                        liveEvent(
                            context, "click", "function_item", hashMapOf(
                                "from" to "Lucky_bag"
                            )
                        )
                        // Same lucky-bag flow as the type 1 activity item: loading is dismissed on
                        // both outcomes, and only success opens the sheet and closes this one.
                        Loading.showLoading(context)
                        roomApi.liveRedHomePage(RoomInstance.getInstance().roomId)
                            .mainThread()
                            .subscribe({
                                RedPacketCreateSheet.open(context, it, "activity center")
                                Loading.dismiss(context)
                                dismiss()
                            }, {
                                ToastUtil.showLENGTH_SHORT(it)
                                Loading.dismiss(context)
                            })
                    } else if (data.tag == com.global.resource.R.string.live_log) {
                        // The log-viewer items only exist while LiveLogUtils.isSwitchDebug is on,
                        // as getBaseToolsData adds them.
                        LiveLogBottomSheet(context as Activity).showOption()
                        dismiss()
                    } else if (data.tag == com.global.resource.R.string.live_log_error) {
                        LiveLongLinkBottomSheet(context as Activity).showOption()
                        dismiss()
                    } else {
                        if (data.tag == com.global.resource.R.string.live_ynm) {
                            LiveYLMBottomSheet(context as Activity).showOption()
                            dismiss()
                        } else if (data.tag == com.global.resource.R.string.Ic_clear_screen) {
                            // Clear-screen is handed to an EventBus subscriber, and the sheet
                            // closes immediately.
                            EventBus.getDefault().post(ClickClearScreenEvent())
                            dismiss()
                        } else if (data.tag == com.global.resource.R.string.Broadcast) {
                            // The broadcast topic is fetched first. The broadcast sheet opens and
                            // this sheet closes only on success, while the click event with state
                            // 1 is logged right away.
                            roomApi.getBroadcastTopic(RoomInstance.getInstance().roomId)
                                .mainThread()
                                .progressSubscribe({
                                    LiveBottomBroadCastSheet(
                                        context as Activity,
                                        it,
                                        broadcast = it.broadcast,
                                        from = "fixed_pup_to_release"
                                    ).showOption()
                                    dismiss()
                                }, itemView.context)
                            liveEvent(
                                context, "click", "fixed_broadcast", hashMapOf(
                                    "state" to 1,
                                    "room_id" to RoomInstance.getInstance().roomId,
                                    "room_type" to RoomInstance.getInstance().type
                                )
                            )
                        } else if (data.tag == 6) {
                            // A missing room_theme_enable counts as off. It sends 2 to turn the
                            // theme off when it is on, and 1 otherwise, then flips the local flag
                            // once the server accepts.
                            val isEnable =
                                RoomInstance.getInstance().roomDetailJson?.room_theme_enable?.party_theme_enable
                                    ?: false
                            roomApi.setRoomThemeEnable(
                                RoomInstance.getInstance().roomId,
                                if (isEnable) 2 else 1
                            ).mainThread().progressSubscribe({
                                RoomInstance.getInstance().roomDetailJson?.room_theme_enable?.party_theme_enable =
                                    !isEnable
                                dismiss()
                            }, context)
                        } else if (data.tag == com.global.resource.R.string.publishing) {
                            // Publishing state uses the same flow as broadcast, with onlooker
                            // avatars fetched first and the event logged with state 2.
                            roomApi.getOnlookersAvatar(RoomInstance.getInstance().roomId)
                                .mainThread()
                                .progressSubscribe({
                                    LiveBottomBroadCastPublishingSheet(context as Activity, it).showOption()
                                    dismiss()
                                }, itemView.context)
                            liveEvent(
                                context, "click", "fixed_broadcast", hashMapOf(
                                    "state" to 2,
                                    "room_id" to RoomInstance.getInstance().roomId,
                                    "room_type" to RoomInstance.getInstance().type
                                )
                            )
                        } else if (data.tag == com.global.resource.R.string.Effects) {
                            // The logged option is 1 when the room's user_effects_switch status is
                            // 2, and 2 otherwise. Identity is 1 for the user where isFangzhu() is
                            // true.
                            liveEvent(
                                context, "click", "room_morepopup_blockeffect", hashMapOf(
                                    "identity" to if (RoomInstance.getInstance().isFangzhu()) 1 else 0,
                                    "option" to if (RoomInstance.getInstance().roomDetailJson?.user_effects_switch?.status == 2) 1 else 2
                                )
                            )
                            EffectsManagerSheet(context as Activity).showOption()
                            dismiss()
                        } else if (data.tag == com.global.resource.R.string.Report) {
                            // Reporting the room leaves this sheet open.
                            ReportUtils.report(
                                context,
                                "room",
                                room_id = RoomInstance.getInstance().roomId
                            )
                        } else if (data.tag == com.global.resource.R.string.Hiya_effect_level) {
                            // The sheet is dismissed before the next sheet opens. The activity is
                            // taken from context first so the quality or effect sheet can still
                            // use it.
                            liveEvent("click", "quality", hashMapOf())
                            dismiss()
                            val activity = context as Activity
                            if (RoomInstance.getInstance().isVideoRoom) {
                                val isHost = RoomInstance.getInstance().isFangzhu()
                                // The current quality comes from the live video controller when
                                // there is one, and otherwise from the quality stored for this
                                // role.
                                val quality = videoController()?.getConfig()?.quality
                                    ?: LiveVideoQualityStore.get(isHost)
                                // The selection goes to the host path, which applies it locally,
                                // or to the audience path, which asks the server first. isHost is
                                // captured when the sheet opens.
                                LiveVideoQualitySheet(activity, quality) { selected ->
                                    if (isHost) {
                                        changeHostVideoQuality(selected)
                                    } else {
                                        changeAudienceVideoQuality(selected)
                                    }
                                }.showOption()
                            } else {
                                // Non-video rooms get the general effect-level sheet instead of
                                // video quality.
                                EffectLevelSheet(activity).showOption()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Row model for the tool rows. tag selects the click action, color carries a drawable resource
     * id, and a non-null liveToolFunctionJson switches ToolAdapter to ActivityHolder.
     */
    class SelectItem(
        var itemTxt: String?,
        var tag: Int?,
        var color: Int? = null,
        var isSeletch: Boolean = false,
        var isShowRed: Boolean = false,
        var game_tag: String? = null,
        var imageUrl: String? = null,
        var extra: JSONObject? = null,
        var liveToolFunctionJson: LiveToolFunctionJson? = null
    )

    /**
     * Builds rcl_tool in a fixed order, with conditional entries only where role, room type or
     * config allow. It ends with the interaction items, where a RoomVote entry jumps to the front.
     */
    fun getToolsData(): ArrayList<SelectItem> {
        val data = ArrayList<SelectItem>()

        /**
         * The welcome-room share appears only when the room is a welcome room and the config marks
         * the user as a wnp anchor. Its show event is logged whenever the list is built.
         */
        if (RoomInstance.getInstance().roomDetailJson?.is_welcome_room == true
            && LiveConfig.liveConfig.is_wnp_anchor == true
        ) {
            data.add(
                SelectItem(
                    StringProtoUtil.getString("md5_d71b9d87a348c404d44ba2dac11a5da4"),
                    com.global.resource.R.string.Hiya_activity_share_share,
                    com.global.resource.R.drawable.ic_host_welcome_share,
                )
            )
            liveEvent(
                "show", "newbie_activityshare_entrance",
                hashMapOf(
                    "room_id" to HiyaBase.getRoomId?.invoke(),
                )
            )
        }

        if (RoomInstance.getInstance().isGameScoreEnable) {
            data.add(
                SelectItem(
                    context.getString(com.global.resource.R.string.Hiyagame_gamescore_entrance),
                    com.global.resource.R.string.Hiyagame_gamescore_entrance,
                    com.global.resource.R.drawable.ic_more_icon_game_score,
                )
            )
        }

        /**
         * Server type 6 (party theme) is kept only for the room owner or managers. Its selected
         * state is party_theme_enable, which is false when missing.
         */
        toolData?.forEach {
            if (it.type == 6 && (RoomInstance.getInstance().isFangzhu() || RoomInstance.getInstance().isManager())) {
                data.add(
                    SelectItem(
                        it.name, it.type,
                        imageUrl = it.icon,
                        isSeletch = RoomInstance.getInstance().roomDetailJson?.room_theme_enable?.party_theme_enable
                            ?: false
                    )
                )
            }
        }

        /**
         * Owners and managers get one broadcast entry outside rush and video rooms. It is
         * publishing while a broadcast is live, and Broadcast otherwise, and both use the same
         * icon.
         */
        if ((RoomInstance.getInstance().isFangzhu() || RoomInstance.getInstance().isManager())
            && !RoomInstance.getInstance().isRushRoom && !RoomInstance.getInstance().isVideoRoom
        ) {
            if (RoomInstance.getInstance().isPublishing()) {
                data.add(
                    SelectItem(
                        mActivity.getString(com.global.resource.R.string.publishing),
                        com.global.resource.R.string.publishing,
                        com.global.resource.R.drawable.ic_more_icon_broadcast
                    )
                )
            } else {
                data.add(
                    SelectItem(
                        mActivity.getString(com.global.resource.R.string.Broadcast),
                        com.global.resource.R.string.Broadcast,
                        com.global.resource.R.drawable.ic_more_icon_broadcast
                    )
                )
            }
        }

        if (LiveConfig.vipEnabled) {
            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.Notice),
                    com.global.resource.R.string.Notice,
                    com.global.resource.R.drawable.ic_more_icon_notice
                )
            )
        }

        /**
         * Share, Number and Dice are added unconditionally.
         */
        data.add(
            SelectItem(
                StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178"),
                com.global.resource.R.string.Share,
                com.global.resource.R.drawable.ic_more_icon_share
            )
        )

        /**
         * Music needs a room that is neither a game room nor a sing room, plus either the config
         * switch or a debug build.
         */
        if (!RoomInstance.getInstance().isGameRoom &&
            (RoomInstance.getInstance().type != RoomInstance.TYPE_SING)
        ) {
            if (LiveConfig.liveConfig.func_config?.music_enable == true
                || HiyaBase.debug
            ) {
                data.add(
                    SelectItem(
                        mActivity.getString(com.global.resource.R.string.Music),
                        com.global.resource.R.string.Music,
                        com.global.resource.R.drawable.ic_more_icon_music
                    )
                )
            }
        }

        /**
         * The family entry is skipped when isPro is set or the room has no family.
         */
        if (!HiyaBase.isPro) {
            val roomFamily = RoomInstance.getInstance().roomDetailJson?.family
            if (roomFamily != null) {
                data.add(
                    SelectItem(
                        mActivity.getString(com.global.resource.R.string.Hiya_im_page_entrance_family),
                        com.global.resource.R.string.Hiya_im_page_entrance_family,
                        com.global.resource.R.drawable.ic_more_icon_family
                    )
                )
            }
        }

        data.add(
            SelectItem(
                mActivity.getString(com.global.resource.R.string.Number),
                com.global.resource.R.string.Number,
                com.global.resource.R.drawable.ic_more_icon_number
            )
        )

        /**
         * The same rule as the dice click handler, so the disabled icon shows exactly when a click
         * would produce the mic toast.
         */
        val isEnable = RoomInstance.getInstance().roomDetailJson?.down_mic_dice == 0L
                || RoomInstance.getInstance().isInMic()

        data.add(
            SelectItem(
                mActivity.getString(com.global.resource.R.string.Dice),
                com.global.resource.R.string.Dice,
                if (isEnable)
                    com.global.resource.R.drawable.ic_more_icon_dice
                else
                    com.global.resource.R.drawable.ic_more_icon_dice_unenable
            )
        )

        if (RoomInstance.getInstance().isFangzhu() || RoomInstance.getInstance().isManager()) {
            // Values below 1 are raised to 1. A stored 2 is left as it is.
            if (AppInstances.getCommonPreference().getInt("key_bottom_activity_broadcast", -1) < 1) {
                AppInstances.getCommonPreference().edit().putInt("key_bottom_activity_broadcast", 1)
                    .apply()
            }

            if (!RoomInstance.getInstance().isGameRoom && !RoomInstance.getInstance().isRushRoom
                && !RoomInstance.getInstance().isVideoRoom
            ) {
                val roomJson = RoomInstance.getInstance().roomJson
                // The scoreboard entry is selected when roomJson.scoreboard_status is 1. A null
                // roomJson leaves it unselected.
                data.add(
                    SelectItem(
                        mActivity.getString(com.global.resource.R.string.Calc),
                        com.global.resource.R.string.Calc,
                        com.global.resource.R.drawable.ic_more_icon_calc,
                        roomJson?.scoreboard_status == 1
                    )
                )
            }
        }

        /**
         * The wheel rule is applied again and removes entries from interactionData itself, so
         * later builds start from the already filtered list.
         */
        interactionData?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val interactionItem = iterator.next()
                if (interactionItem.type == 2 && !RoomInstance.getInstance().isManager()) {
                    if (RoomInstance.getInstance().wheelInfo?.status == 1) {
                        iterator.remove()
                        continue
                    }
                    if (RoomInstance.getInstance().wheelInfo?.status == 4) {
                        iterator.remove()
                        continue
                    }
                }

                val item = SelectItem(
                    interactionItem.name, interactionItem.type,
                    imageUrl = interactionItem.icon,
                    liveToolFunctionJson = interactionItem
                )
                // A vote entry goes to index 0 and logs a show event, so with several vote entries
                // the last one processed ends up first.
                if (interactionItem.origin_name == "RoomVote") {
                    data.add(0, item)
                    liveEvent("show", "vote_tool", hashMapOf(
                        "room_id" to HiyaBase.getRoomId?.invoke(),
                        "role" to (RoomInstance.getInstance().role - 1)
                    ))
                } else {
                    data.add(item)
                }
            }
        }

        return data
    }

    /**
     * Builds rcl_base_tool. It holds video host controls, server types 10 and 11, debug tools, and
     * role-based and device-based settings, and it ends with Effects, Report and voice change.
     */
    private fun getBaseToolsData(): ArrayList<SelectItem> {
        val data = ArrayList<SelectItem>()
        // The six video controls are added only for the room owner in a video room, and they
        // always come first.
        if (RoomInstance.getInstance().isVideoRoom && RoomInstance.getInstance().isFangzhu()) {
            data.addAll(videoHostTools())
        }
        // Type 10 (dashboard) needs owner or manager rights, while type 11 is kept for everyone.
        // Both wrap the server item, so ActivityHolder binds them.
        toolData?.forEach {
            if (it.type == 10 && (RoomInstance.getInstance().isFangzhu() || RoomInstance.getInstance().isManager())) {
                data.add(
                    SelectItem(
                        it.name,
                        it.type,
                        imageUrl = it.icon,
                        liveToolFunctionJson = it
                    )
                )
            }

            if (it.type == 11) {
                data.add(SelectItem(it.name, it.type, imageUrl = it.icon, liveToolFunctionJson = it))
            }
        }

        // Debug entries share the effect-level icon. The log items are selected while
        // LiveLogUtils.isLiveLogSave is on.
        if (HiyaBase.isSwitchYLM) {
            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.live_ynm),
                    com.global.resource.R.string.live_ynm,
                    com.global.resource.R.drawable.ic_room_set_effect_level
                )
            )
        }

        if (LiveLogUtils.isSwitchDebug) {
            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.live_log),
                    com.global.resource.R.string.live_log,
                    com.global.resource.R.drawable.ic_room_set_effect_level,
                    LiveLogUtils.isLiveLogSave
                )
            )


            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.live_log_error),
                    com.global.resource.R.string.live_log_error,
                    com.global.resource.R.drawable.ic_room_set_effect_level,
                    LiveLogUtils.isLiveLogSave
                )
            )
        }

        // Managers get Settings. A value below 1 is raised to 1, and the 2 stored on click is
        // kept.
        if (RoomInstance.getInstance().isManager()) {
            if (AppInstances.getCommonPreference().getInt("key_bottom_activity_set", -1) < 1) {
                AppInstances.getCommonPreference().edit().putInt("key_bottom_activity_set", 1).apply()
            }
            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.Settings),
                    com.global.resource.R.string.Settings,
                    com.global.resource.R.drawable.ic_more_icon_setting
                )
            )
        }

        // The noise-reduction entry is built by noiseReductionItem, so its icon matches the
        // current state. The click handler rebuilds it the same way.
        if (LiveVoiceModel.getInstance().isNoiseReductionSupported) {
            data.add(noiseReductionItem())
        }

        // Owners and managers get Clean Chat. The broadcast preference is raised here too, with
        // the same below-1 rule as in getToolsData.
        if (RoomInstance.getInstance().isFangzhu() || RoomInstance.getInstance().isManager()) {
            if (AppInstances.getCommonPreference().getInt("key_bottom_activity_broadcast", -1) < 1) {
                AppInstances.getCommonPreference().edit().putInt("key_bottom_activity_broadcast", 1)
                    .apply()
            }
            data.add(
                SelectItem(
                    StringProtoUtil.getString("md5_874212de497e303c38514afc6093a6be"),
                    com.global.resource.R.string.Clean_Chat,
                    com.global.resource.R.drawable.ic_more_icon_chean
                )
            )
        }

        when {
            // In video rooms, quality is offered to the owner, or to anyone when the first
            // transcode level has a user_id. Outside video rooms, the effect level needs
            // device_level above 1.
            RoomInstance.getInstance().isVideoRoom -> {
                if (RoomInstance.getInstance().isFangzhu()
                    || !RoomInstance.getInstance().roomDetailJson?.transcode_levels
                        ?.getOrNull(0)?.user_id.isNullOrEmpty()
                ) {
                    data.add(
                        SelectItem(
                            mActivity.getString(com.global.resource.R.string.Hiya_effect_level),
                            com.global.resource.R.string.Hiya_effect_level,
                            com.global.resource.R.drawable.ic_room_set_effect_level
                        )
                    )
                }
            }
            (LiveConfig.liveConfig.device_level ?: 2) > 1 -> {
                // A missing device_level counts as 2, so the item is shown. A device_level of 1
                // hides it.
                data.add(
                    SelectItem(
                        mActivity.getString(com.global.resource.R.string.Hiya_effect_level),
                        com.global.resource.R.string.Hiya_effect_level,
                        com.global.resource.R.drawable.ic_room_set_effect_level
                    )
                )
            }
        }

        // Clear-screen is offered only in party and video rooms.
        if (RoomInstance.getInstance().isPartyRoom || RoomInstance.getInstance().isVideoRoom) {
            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.Ic_clear_screen),
                    com.global.resource.R.string.Ic_clear_screen,
                    com.global.resource.R.drawable.ic_clear_screen
                )
            )
        }

        // Selected unless roomDetailJson exists with user_effects_switch status 2, and also unless
        // isEffectEntryRoomClose is set. For example, a null roomDetailJson gives true when the
        // entry is not closed.
        val isEffectNotification =
            !(RoomInstance.getInstance().roomDetailJson?.user_effects_switch?.status == 2
                    && RoomInstance.getInstance().roomDetailJson?.user_effects_switch != null
                    && RoomInstance.getInstance().roomDetailJson != null) && !RoomInstance.getInstance().isEffectEntryRoomClose

        data.add(
            SelectItem(
                mActivity.getString(com.global.resource.R.string.Effects),
                com.global.resource.R.string.Effects,
                com.global.resource.R.drawable.ic_effect,
                isEffectNotification
            )
        )

        // Managers cannot report. Everyone else gets the Report entry.
        if (!RoomInstance.getInstance().isManager()) {
            data.add(
                SelectItem(
                    mActivity.getString(com.global.resource.R.string.Report),
                    com.global.resource.R.string.Report,
                    com.global.resource.R.drawable.ic_more_icon_report
                )
            )
        }

        // The voice-change entry is selected while a voice effect is active. Its red dot shows
        // only while the preference has never been written (-1), which the click handler changes
        // to 1.
        val pre = AppInstances.getCommonPreference().getInt("key_bottom_switch_chat_voice", -1)
        val isNotice = LiveVoiceModel.getInstance().curWhineEffect != 0
        data.add(
            SelectItem(
                StringProtoUtil.getString("md5_77f00db86f8beae2ba0ac227aa7250b5"),
                com.global.resource.R.string.Hiya_switch_chat_voice,
                com.global.resource.R.drawable.ic_mystery,
                isNotice,
                pre == -1
            )
        )
        return data
    }

    /**
     * Fixed set of six video host controls. Only the camera icon depends on state, showing the off
     * icon when a host controller exists and its camera is disabled.
     */
    private fun videoHostTools(): List<SelectItem> {
        val hostController = videoHostController()
        // Without a host controller the camera counts as on, so the on icon is shown.
        val isCameraOff = hostController != null && !hostController.getConfig().cameraEnabled
        return listOf(
            SelectItem(
                mActivity.getString(com.global.resource.R.string.md5_2b6e042943676c98bebd3926f3ac0e3e),
                TAG_VIDEO_BEAUTY,
                com.global.resource.R.drawable.ic_tools_beauty
            ),
            SelectItem(
                mActivity.getString(com.global.resource.R.string.md5_3c70910816c940d71effecfbfb7430cb),
                TAG_VIDEO_STICKER,
                com.global.resource.R.drawable.ic_tools_sticker
            ),
            SelectItem(
                mActivity.getString(com.global.resource.R.string.md5_6c88969e004dd25961f128dfb3682601),
                TAG_VIDEO_FILTER,
                com.global.resource.R.drawable.ic_tools_filter
            ),
            SelectItem(
                mActivity.getString(com.global.resource.R.string.md5_fb2735a7f89892935db27497b2aac5c9),
                TAG_VIDEO_MIRROR,
                com.global.resource.R.drawable.ic_tools_mirror
            ),
            SelectItem(
                mActivity.getString(com.global.resource.R.string.md5_132814ccaa15c0b2757c297652b239e4),
                TAG_VIDEO_FLIP,
                com.global.resource.R.drawable.ic_tools_flip
            ),
            SelectItem(
                mActivity.getString(com.global.resource.R.string.md5_1046e68fb6652032ebfdfc9f847506a8),
                TAG_VIDEO_CAMERA,
                if (isCameraOff) {
                    com.global.resource.R.drawable.ic_tools_camera_off
                } else {
                    com.global.resource.R.drawable.ic_tools_camera_on
                }
            )
        )
    }

    private fun videoHostController(): LiveVideoHostController? {
        return videoController() as? LiveVideoHostController
    }

    private fun videoAudienceController(): LiveVideoAudienceController? {
        return videoController() as? LiveVideoAudienceController
    }

    /**
     * Every video helper goes through here, and there is no controller unless the sheet's activity
     * is a LiveVideoRoomActivity.
     */
    private fun videoController(): LiveVideoController? {
        return (mActivity as? LiveVideoRoomActivity)?.videoController()
    }

    /**
     * The quality is saved under the host role before it is applied, so later opens read it from
     * LiveVideoQualityStore if no controller is available.
     */
    private fun changeHostVideoQuality(quality: LiveVideoConfig.Quality) {
        val hostController = videoHostController() ?: return
        LiveVideoQualityStore.save(true, quality)
        hostController.setVideoQuality(quality)
    }

    /**
     * The audience quality is changed on the server first. It is applied locally only when the
     * response has an empty err_msg, and otherwise that message is toasted.
     */
    private fun changeAudienceVideoQuality(quality: LiveVideoConfig.Quality) {
        val controller = mActivity as? LiveVideoRoomActivity ?: return
        // HD maps to 0 and SD to 1. The when has no else branch, so these two values cover every
        // Quality.
        val type = when (quality) {
            LiveVideoConfig.Quality.HD -> 0
            LiveVideoConfig.Quality.SD -> 1
        }
        roomApi.videoSetWatchQuality(type)
            .mainThread()
            .progressSubscribe({ result ->
                if (result.err_msg.isNullOrEmpty()) {
                    controller.setAudienceVideoQuality(quality)
                } else {
                    ToastUtil.showLENGTH_SHORT(result.err_msg)
                }
            }, mActivity)
    }

    /**
     * The activity is captured before dismiss. Posting to the decor view opens the beauty panel on
     * a later frame, after the dismiss call has been handled.
     */
    private fun showVideoPanel(type: TEBeautyPanelSheet.PanelType) {
        val activity = mActivity
        dismiss()
        activity.window?.decorView?.post {
            LiveBeautyManager.showPanel(activity, type)
        }
    }

    private fun toggleVideoMirror() {
        val controller = videoHostController() ?: return
        // Toggles mirroring: any mode other than ENABLE becomes enabled, and ENABLE becomes
        // disabled.
        val enabled = controller.getConfig().mirrorMode != LiveVideoConfig.MirrorMode.ENABLE
        controller.setVideoMirror(enabled)
        dismiss()
    }

    private fun toggleVideoCameraFacing() {
        val controller = videoHostController() ?: return
        // Passes the opposite of the current facing. When the front camera is in use, switchCamera
        // receives false.
        val enabled = !controller.getConfig().frontCamera
        controller.switchCamera(enabled)
        dismiss()
    }

    /**
     * Flips the local camera first, then reports to the server only when both video session and
     * room ids are positive. The request carries the cameraEnabled value read before the flip.
     */
    private fun toggleVideoCamera() {
        val controller = videoHostController() ?: return
        val cameraEnabled = controller.getConfig().cameraEnabled
        controller.setCameraEnabled(!cameraEnabled)
        val sessionId = RoomInstance.getInstance().videoSessionID ?: 0L
        val roomId = RoomInstance.getInstance().videoRoomID ?: 0L
        if (sessionId > 0L && roomId > 0L) {
            roomApi.videoCamera(VideoRoomIds(sessionId, roomId), cameraEnabled)
                .mainThread()
                .subscribe({}, { throwable ->
                    ToastUtil.showLENGTH_SHORT(throwable)
                })
        }
        dismiss()
    }

    /**
     * The icon follows the current noise-reduction state at the moment the item is built.
     */
    private fun noiseReductionItem(): SelectItem {
        val enabled = LiveVoiceModel.getInstance().isNoiseReductionEnabled
        val title = mActivity.getString(com.global.resource.R.string.voice_room_mic_noise_reduction)
        return SelectItem(
            title,
            com.global.resource.R.string.voice_room_mic_noise_reduction,
            if (enabled) {
                com.global.resource.R.drawable.ic_live_noise_reduction_on
            } else {
                com.global.resource.R.drawable.ic_live_noise_reduction_off
            }
        )
    }

    override fun getLayoutResId() = R.layout.sheet_live_bottom_activity2

    /**
     * Puts the same horizontal gap on both sides of every item. Vertical offsets are left as the
     * default.
     */
    class LinearItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = space
            outRect.right = space
        }
    }

    /**
     * The video tags are negative, while Android resource ids are positive, so they cannot equal
     * the string-resource tags used by other tool items.
     */
    companion object {
        private const val TAG_VIDEO_BEAUTY = -101
        private const val TAG_VIDEO_STICKER = -102
        private const val TAG_VIDEO_FILTER = -103
        private const val TAG_VIDEO_MIRROR = -104
        private const val TAG_VIDEO_FLIP = -105
        private const val TAG_VIDEO_CAMERA = -106

        /**
         * Decides the game-row red dot and caches a positive answer on the item. Afterwards
         * local_show_red is returned as is, without reading preferences again.
         */
        fun showTitleRedDot(data: LiveToolFunctionJson): Boolean {
            data.local_show_red?.let {
                return it
            }
            if (data.red == true) {
                var result = false
                // A dot that was never clicked shows: a stored value of -1 or 1 is below 2.
                if (AppInstances.getCommonPreference().getInt(data.from, -1) < 2) {
                    result = true
                }
                // A new red_id also re-arms the dot after a click. For example, with a stored 2,
                // red_id "x" and a stored id "y", the result is true. A null red_id never re-arms
                // it.
                if (!result && (data.red_id != null && data.red_id != AppInstances.getCommonPreference()
                        .getString("key_game_title_activity_red_dot_${data.from}", ""))
                ) {
                    result = true
                }

                // Only a positive result is cached. A false result is worked out again on the next
                // bind.
                if (result) {
                    data.local_show_red = true
                }
                return result
            }

            return false
        }

        /**
         * Consumes a visible dot. It stores 2 and the current red_id under the item's from key,
         * then sets local_show_red to false so showTitleRedDot returns false for this object from
         * then on.
         */
        fun updateTitleRedDotStatus(data: LiveToolFunctionJson) {
            if (data.local_show_red == true) {
                AppInstances.getCommonPreference().edit {
                    putInt(data.from, 2)
                    data.red_id?.let {
                        putString("key_game_title_activity_red_dot_${data.from}", it)
                    }
                }
                data.local_show_red = false
            }
        }
    }

}
