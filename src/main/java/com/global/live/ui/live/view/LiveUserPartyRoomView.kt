/*
 * Builds and drives the top bar of a live room: cover image, title, room ID, lock badge, online
 * avatars, member count, room-type button, announcement button and an on-mic or video-room timer.
 * setData is the main entry point: it stores the RoomDetailJson and then runs updateRoomType,
 * updateFollowGroup, showInPublish (which calls setContentOnTitle), setOnLineMembers and
 * setMemberCnt in that order, and initView replays it if data arrived before the views existed.
 * Most branches read the RoomInstance singleton: whether this is a video room, isFangzhu and
 * isManager. broadcastTime and RoomInstance.oldBroadcastTime feed a self-reposting one-second
 * runnable, while lastTime and isUpdateOnlineMember limit avatar refreshes to one per 3 seconds,
 * and checkViewCovered may lower the avatar limit from 3 to 2. Every click goes through a single
 * onClick, which checks FastClickUtils and then picks the action by comparing the clicked view
 * against each child.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.ext.setTextColorRes
import com.global.base.json.live.RoomDetailJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.DrawTextUtils
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.analytics.liveEvent
import com.global.live.api.game.GameApi
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomInfoEditActivity
import com.global.live.ui.live.adapter.UserTopNormalRoomOnlineAdapter
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.sheet.LiveRoomnnouncementSheet
import com.global.live.ui.live.sheet.RoomInformationSheet
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import com.global.live.ui.live.sheet.SwitchRoomTypeSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.MarqueeTextView
import com.global.live.widget.MaxWidthRecyclerView
import com.global.live.widget.fillet.FilletCropImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.pag.MyPAGFrameLayout
import com.global.live.widget.user.LevelLayout
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import java.util.Locale
import kotlin.math.min

/**
 * Supplies its layout through AsynFrameLayout's getLayoutResId and initView hooks, and is the
 * click listener for every clickable child wired up in initView.
 */
class LiveUserPartyRoomView : AsynFrameLayout, View.OnClickListener {
    /**
     * Seconds shown in tv_broadcast_time; in video rooms each tick recomputes it from
     * oldBroadcastTime, otherwise each tick adds one to it.
     */
    var broadcastTime = 0

    // 每秒刷新开播时长
    val broadcastTimeRunnable: Runnable by lazy {
        // One tick per second; removeCallbacks(this) before postDelayed means that if two posts of
        // this runnable are pending, the first to run cancels the other, so the chain falls back
        // to a single tick per second.
        object : Runnable {
            override fun run() {
                if (RoomInstance.getInstance().isVideoRoom) {
                    broadcastTime = calculateVideoRoomDuration()
                    findViewById<TextView>(R.id.tv_broadcast_time)?.text = formatVideoRoomDuration(broadcastTime)
                } else {
                    // This branch counts ticks rather than reading the clock, so after 65 ticks it
                    // shows getCountdownString(65) regardless of wall time.
                    broadcastTime++
                    findViewById<TextView>(R.id.tv_broadcast_time)?.text =
                        NumberUtils.getCountdownString(broadcastTime)
                }
                removeCallbacks(this)
                postDelayed(this, 1000L)
            }
        }
    }
    /**
     * Last first-visible avatar position that was reported, so the scroll analytics event fires
     * only when the position actually changes.
     */
    private var onlineUserPos = 0
    private var userTopOnlineAdapter: UserTopNormalRoomOnlineAdapter? = null
    var onBottomClick: View.OnClickListener? = null
    var roomDetailJson: RoomDetailJson? = null
    private var titleContent: String? = null
    /**
     * Pixel cap on the title width read by setContentOnTitle; initView, showInPublish and
     * updateRoomType all overwrite it, and within setData the showInPublish value is the one in
     * force when the title is measured.
     */
    private var titleMaxWidht = 0
    val roomApi by lazy { RoomApi() }
    /**
     * Latest avatar list with nulls removed; a pending refresh reads whatever is here when it
     * runs, so newer lists overwrite older ones before they are shown.
     */
    var online_members: ArrayList<String>? = null
    /**
     * True while a delayed refresh is queued; further setOnLineMembers calls only update
     * online_members until it runs.
     */
    var isUpdateOnlineMember = false
    /**
     * Time in milliseconds of the last applied avatar refresh, used to space refreshes 3000 ms
     * apart.
     */
    var lastTime: Long = 0
    var refreshMembersRun = Runnable { updateOnlineMembers() }

    var onSheetShowListener: LiveAnnouncementView.OnSheetShowListener? = null

    /**
     * Default avatar limit; maxOnlineCount starts here and checkViewCovered may drop it to 2,
     * while needResetMaxOnLineCount turns false once a measurement shows no overlap, which stops
     * further checks.
     */
    private val normalMaxOnlineCount = 3
    var needResetMaxOnLineCount = true
    private var maxOnlineCount = normalMaxOnlineCount

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutResId(): Int = R.layout.view_live_normal_room_top_user

    override fun initView(view: View) {
        // Half the screen width minus 79dp, the same formula showInPublish uses when no broadcast
        // is shown.
        titleMaxWidht = UIUtils.getScreenWidth() / 2 - UIUtils.dpToPx(79f)
        findViewById<FilletTextView>(R.id.tv_user_count).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_close)?.let { it.setOnClickListener(this) }
        findViewById<ImageView>(R.id.iv_live_add_group)?.let { it.setOnClickListener(this) }
        findViewById<LinearLayout>(R.id.fl_live_user_top)?.let {
            it.setOnClickListener(this)
        }
        findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.let { it.setOnClickListener(this) }


        findViewById<FakeBoldTextView>(R.id.tv_room_id)?.let {
            it.setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.iv_announcement)?.let { it.setOnClickListener(this) }
        // Long press copies the same identifier as a click and shows a centered toast; returning
        // false leaves the long press unconsumed.
        findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setOnLongClickListener {
            TBUtils.copyTxt(roomIdentifierForCopy())
            ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.copied)
            false
        }

        // setData stores its argument before checking for views, so data assigned before inflation
        // is applied here once the children exist.
        roomDetailJson?.let {
            setData(it)
            setVoiceOff(RoomInstance.getInstance().isRoomMute)
        }
        val mPublisherAnimLayout: MyPAGFrameLayout = findViewById(R.id.iv_publisher)
        // Loads the broadcast animation from assets; a repeat count of 0 makes libpag loop it
        // until stopped, and play() is called in showInPublish.
        mPublisherAnimLayout.getView().setComposition(PAGFile.Load(context.assets, "anim/broadcast.pag"))
        findViewById<MyPAGFrameLayout>(R.id.iv_publisher).getView().setRepeatCount(0)

        initOnlineMember()
        checkShowGuide()

        // Video rooms hide the level badge, center the lock icon and use uneven corner radii on
        // the top bar.
        if (RoomInstance.getInstance().isVideoRoom) {
            findViewById<LevelLayout>(R.id.level_view).visibility = View.GONE

            (findViewById<ImageView>(R.id.iv_lock).layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.CENTER
                topMargin = 0
                findViewById<ImageView>(R.id.iv_lock).layoutParams = this
            }
            // cornerRadii lists x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // so in LTR the 20dp value held in `left` lands on the right-hand corners and the 6dp
            // value on the left-hand ones; RTL swaps them so the larger radius stays on the end
            // side.
            findViewById<LinearLayout>(R.id.fl_live_user_top).background =
                GradientDrawable().apply {
                    val right =
                        UIUtils.dpToPx(6f).toFloat()
                    val left =
                        UIUtils.dpToPx(20f).toFloat()
                    shape = GradientDrawable.RECTANGLE
                    if (Language2Util.isRtl()) {
                        cornerRadii = floatArrayOf(
                            left,
                            left,
                            right, right,
                            right, right,
                            left, left
                        )
                    } else {
                        cornerRadii = floatArrayOf(
                            right, right,
                            left, left,
                            left, left,
                            right, right
                        )
                    }

                    setColor(ColorUtils.parseColor("#66000000"))
                }

        } else {
            // Non-video rooms get a uniform 8dp radius with the same fill color.
            findViewById<LinearLayout>(R.id.fl_live_user_top).background = GradientDrawable().apply {
                val radius = UIUtils.dpToPx(8f).toFloat()
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                setColor(ColorUtils.parseColor("#66000000"))
            }
        }

    }


    /**
     * 公告消息点
     */

    private fun showAnnouncementRedDot(roomOutfitNewTag: Boolean?) {
        // The dot is changed only for users who may edit the room; for others it keeps whatever
        // visibility it had, and the visibility checks skip redundant updates.
        if (isPermissionUpdateType()) {
            if (roomOutfitNewTag == true) {
                if (findViewById<View>(R.id.iv_dot).visibility == GONE) {
                    findViewById<View>(R.id.iv_dot).visibility = VISIBLE
                }
            } else {
                if (findViewById<View>(R.id.iv_dot).visibility == VISIBLE) {
                    findViewById<View>(R.id.iv_dot).visibility = GONE
                }
            }
        }
    }

    private fun checkShowGuide() {
        // 团长和主播 展示
        if (RoomInstance.getInstance()
                .isManager() && (LiveConfig.getLiveConfig().is_recharge_agency == true || LiveConfig.getLiveConfig().is_union > 0)
        ) {
            if (findViewById<ImageView>(R.id.iv_announcement).layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams =
                    (findViewById<ImageView>(R.id.iv_announcement).layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.marginStart = UIUtils.dpToPx(9f)
            }

            val dotParams = findViewById<View>(R.id.iv_dot)
            dotParams.setMargin(getDp(29).toInt())
        }
    }

    fun getIvGameRoomGame(): View = findViewById<FilletCropImageView>(R.id.iv_game_room_game)

    override fun onClick(v: View?) {
        // Clicks go ahead only when isFastClick() returns true; otherwise the click is dropped.
        if (!FastClickUtils.isFastClick()) {
            return
        }
        if (v == findViewById<ImageView>(R.id.iv_live_close)) {
            (context as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher?.onBackPressed()
        } else if (v == findViewById<ImageView>(R.id.iv_live_add_group)) {
            // Video rooms follow via attentionAdd on the fangzhu id, other rooms follow the room
            // itself; each success handler hides the button.
            if (RoomInstance.getInstance().isVideoRoom) {
                followFangZu()
            } else {
                followRoom()
            }
        } else if (v == findViewById<LinearLayout>(R.id.fl_live_user_top)) {
            if (!RoomInstance.getInstance().isVideoRoom) {
                showRoomInformationSheet()
            } else {
                // Posts a ClickUserEvent for the fangzhu id with an empty second argument; nothing
                // is posted when the id is null.
                val mKiipPlusRoom = RoomInstance.getInstance().fangzhuId()
                mKiipPlusRoom?.let {
                    EventBus.getDefault().post(ClickUserEvent(it, ""))
                }

            }
        } else if (v == findViewById<FakeBoldTextView>(R.id.tv_room_id)) {
            TBUtils.copyTxt(roomIdentifierForCopy(), com.global.resource.R.string.copied)
        } else if (v == findViewById<FilletCropImageView>(R.id.iv_game_room_game)) {
            // Without switch permission, which canSwitchRoomType also refuses in every video room,
            // the button opens the room information sheet instead.
            if (!canSwitchRoomType()) {
                showRoomInformationSheet()
                return
            }
            RoomInstance.getInstance().roomDetailJson?.room_types?.let {
                // Requires the view's context to be an Activity, and opens nothing when the cached
                // room_types list is null.
                SwitchRoomTypeSheet(context as Activity, it).showOption()
            }

        } else if (v == findViewById<ImageView>(R.id.iv_announcement)) {
            // Users allowed to change the room go straight to the edit screen; everyone else sees
            // the announcement sheet.
            if (isPermissionUpdateType()) {
                LiveRoomInfoEditActivity.open(context)
            } else {
                announcement(findViewById<ImageView>(R.id.iv_announcement))
            }
        } else if (v == findViewById<FilletTextView>(R.id.tv_user_count)) {
            RoomOnline2Sheet.open(context as Activity)
        }
    }

    private fun announcement(anchorView: View) {
        RoomInstance.getInstance().roomDetailJson?.let {
            // Non-fangzhu users get a toast instead of the sheet when both the announcement title
            // and content are null or empty; the fangzhu always gets the sheet.
            if (!RoomInstance.getInstance().isFangzhu()) {
                if (it.anchor_announcements?.title.isNullOrEmpty() && it.anchor_announcements?.content.isNullOrEmpty()) {
                    ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.No_Instruction_just_have_fun)
                    return
                }
            }
            LiveRoomnnouncementSheet(context as Activity).showOption()
        }
    }

    private fun followRoom() {
        // Follows with argument 1; on success it marks the cached group_info as following, which
        // is the flag updateFollowGroup reads to keep the button hidden later.
        RoomLiveApi().follow(RoomInstance.getInstance().roomId, 1).mainThread()
            .progressSubscribe({
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.followed_successfully)
                RoomInstance.getInstance().roomJson?.group_info?.following = true
                findViewById<ImageView>(R.id.iv_live_add_group).visibility = GONE
            })

    }

    private fun followFangZu() {

        // Falls back to id 0 when fangzhuId is null; on success it sets atted to 1, the value
        // updateFollowGroup checks for video rooms.
        roomApi.attentionAdd(
            RoomInstance.getInstance().fangzhuId()
                ?: 0L,
            roomId = RoomInstance.getInstance().roomId,
            videoIds = RoomInstance.getInstance().getVideoRoomIds()
        ).mainThread().progressSubscribe({
            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.followed_successfully)
            RoomInstance.getInstance().roomJson?.group_info?.atted = 1
            findViewById<ImageView>(R.id.iv_live_add_group).visibility = GONE
        })

    }

    fun showRoomInformationSheet() {
        // Asks the server whether this is an official game room, bound to the context's lifecycle;
        // official rooms get a toast instead of the sheet, and errors are shown as the throwable's
        // string.
        GameApi().is_offical_game_room().compose(RxLifecycleUtil.bindUntilEvent(context)).mainThread()
            .progressSubscribe({
                if (it?.is_official_room == true) {
                    ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.is_office_room)
                } else {
                    RoomInformationSheet(context as Activity).showOption()
                }
            }, onError = { ToastUtil.showLENGTH_SHORT(it.toString()) })

    }

    fun showInPublish(needShow: Boolean, content: String? = null) {
        // Does nothing until the top bar can be found; in RTL the animation is mirrored with a 180
        // degree Y rotation.
        if (findViewById<View>(R.id.fl_live_user_top) == null) return
        if (Language2Util.isRtl() && findViewById<MyPAGFrameLayout>(R.id.iv_publisher) != null) {
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher).rotationY = 180f
        }
        if (needShow) {
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher)?.let { it.visibility = VISIBLE }
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher).getView().play()
        } else {
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher)?.let { it.visibility = GONE }
        }

        // While a broadcast is shown the title is narrower (105dp instead of 79dp taken from half
        // the screen), has a 3dp start margin, shows the broadcast text, and the ID row moves down
        // 1dp; the else branch restores the saved room title and the default spacing.
        if (needShow) {
            // Example: on a 1080px screen at density 3 this gives 540 - 315 = 225px, versus 540 -
            // 237 = 303px in the else branch.
            titleMaxWidht = UIUtils.getScreenWidth() / 2 - UIUtils.dpToPx(105f)

            (findViewById<LinearLayout>(R.id.ll_room_name)?.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = UIUtils.dpToPx(3f)
                findViewById<LinearLayout>(R.id.ll_room_name)?.layoutParams = this
            }
            setContentOnTitle(content)
            (findViewById<LinearLayout>(R.id.ll_room_id)?.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = UIUtils.dpToPx(1f)
                findViewById<LinearLayout>(R.id.ll_room_id)?.layoutParams = this
            }
        } else {
            titleMaxWidht = UIUtils.getScreenWidth() / 2 - UIUtils.dpToPx(79f)
            (findViewById<LinearLayout>(R.id.ll_room_name)?.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = UIUtils.dpToPx(6f)
                findViewById<LinearLayout>(R.id.ll_room_name)?.layoutParams = this
            }
            setContentOnTitle(titleContent)
            (findViewById<LinearLayout>(R.id.ll_room_id)?.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = UIUtils.dpToPx(0f)
                findViewById<LinearLayout>(R.id.ll_room_id)?.layoutParams = this
            }
        }
    }

    private fun initOnlineMember() {
        // reverseLayout places adapter item 0 at the end edge, so updateOnlineMembers reverses the
        // list; with no header views, members [A, B, C] become [C, B, A] and appear left to right
        // as A, B, C in LTR.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        userTopOnlineAdapter = UserTopNormalRoomOnlineAdapter(context)
        findViewById<MaxWidthRecyclerView>(R.id.rv_online_user).addItemDecoration(
            // 头像间距
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds 2dp on the left of every avatar.
                    outRect.left = UIUtils.dpToPx(2f)
                }
            }
        )


        findViewById<MaxWidthRecyclerView>(R.id.rv_online_user).layoutManager = layoutManager
        findViewById<MaxWidthRecyclerView>(R.id.rv_online_user).adapter = userTopOnlineAdapter
        findViewById<MaxWidthRecyclerView>(R.id.rv_online_user).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
        findViewById<MaxWidthRecyclerView>(R.id.rv_online_user).isNestedScrollingEnabled = false
        findViewById<MaxWidthRecyclerView>(R.id.rv_online_user).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // On idle it ignores lists that fit within the limit, since they cannot scroll;
                // otherwise it subtracts the header count from the first visible position and logs
                // live_online_exposed when that position changed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (userTopOnlineAdapter == null || userTopOnlineAdapter?.getData()?.size ?: 0 <= maxOnlineCount
                    ) {
                        return
                    }
                    val position: Int = userTopOnlineAdapter!!.findFirstVisibleItemPosition(
                        recyclerView.layoutManager
                    ) - userTopOnlineAdapter!!.getHeadViewCount()

                    if (onlineUserPos != position) {
                        liveEvent(
                            context,
                            "live_online_exposed",
                            "scroll",
                            hashMapOf<String, Any>("pos" to position)
                        )
                    }
                    onlineUserPos = position
                }
            }
        })
    }

    fun setMemberCnt(member_cnt: Long?) {
        if (findViewById<View>(R.id.fl_live_user_top) == null) return
        // Null counts show as "0" and anything above 999 shows as "999+", e.g. 1500 becomes
        // "999+".
        val count = (member_cnt ?: 0L).toString()
        findViewById<FilletTextView>(R.id.tv_user_count).text =
            if ((member_cnt ?: 0L) > 999L) "999+" else count
    }

    /** The view that gifts to the room owner fly to. */
    @get:JvmName("userCountViewOf")
    val userCountView: View get() = findViewById<FilletTextView>(R.id.tv_user_count)

    /**
     * Entry point for avatar lists; it may apply a list at once or defer it so refreshes stay at
     * least 3000 ms apart.
     */
    fun setOnLineMembers(members: ArrayList<String?>?) {
        if (findViewById<View>(R.id.fl_live_user_top) == null) return
        // An empty or null list is ignored while the room still reports members, so the previous
        // avatars stay on screen.
        if (members.isNullOrEmpty() && (roomDetailJson?.room_info?.member_cnt ?: 0L) > 0L) {
            return
        }
        online_members = members?.filterNotNullTo(ArrayList())

        if (isUpdateOnlineMember) return
        //后端发送过来的用户列表变化频繁，动画难以跟上，所以这里需要控制刷新频率
        val dalay = System.currentTimeMillis() - lastTime
        // Example: last refresh at t=0 and a call at t=1200 posts the refresh for 1800 ms later; a
        // call at t=3500 refreshes at once and clears any leftover queued run.
        if (dalay > 3000) {
            removeCallbacks(refreshMembersRun)
            updateOnlineMembers()
        } else {
            isUpdateOnlineMember = true
            postDelayed(refreshMembersRun, 3000 - dalay)
        }

    }

    /**
     * Stamps lastTime first so the throttle measures from this refresh, then shows at most
     * maxOnlineCount members, reversed to suit the reversed layout.
     */
    private fun updateOnlineMembers() {
        lastTime = System.currentTimeMillis()
        if (online_members.isNullOrEmpty()) {
            userTopOnlineAdapter?.clear()
        } else {
            val size = online_members?.size ?: 0
            val principleList =
                online_members?.subList(0, min(maxOnlineCount, size))
            userTopOnlineAdapter?.setData(principleList?.reversed())
        }

        // Clearing the flag lets the next setOnLineMembers schedule or apply a new refresh.
        isUpdateOnlineMember = false
        checkViewCovered()
    }

    /**
     * 检查顶部成员头像和在线人数是否出现重叠
     */
    private fun checkViewCovered() {
        // Runs only until the limit has been lowered once or a measurement has found no overlap,
        // and needs at least 3 avatars on screen to measure.
        if (!needResetMaxOnLineCount || maxOnlineCount < normalMaxOnlineCount) {
            return
        }

        val size = userTopOnlineAdapter?.getData()?.size ?: 0
        if (size < normalMaxOnlineCount) {
            return
        }

        // Posted so the container is measured after the new avatars have been laid out.
        findViewById<LinearLayout>(R.id.ll_room_top_user_left_container).post {
            val location = intArrayOf(0, 0)
            findViewById<LinearLayout>(R.id.ll_room_top_user_left_container).getLocationOnScreen(
                location
            )
            if (Language2Util.isRtl()) {
                // In RTL the left container's x on screen is the free space before it; if that is
                // narrower than the right container, the limit drops to 2.
                if (location[0] < findViewById<ConstraintLayout>(R.id.cl_room_top_uer_right_container).width) {
                    maxOnlineCount = 2
                } else {
                    needResetMaxOnLineCount = false
                }
            } else {
                // In LTR the space to the right of the left container is compared with the right
                // container's width; e.g. screen 1080, container at x=24 and 700 wide leaves 356,
                // so a 400px right container lowers the limit to 2. The lower limit applies from
                // the next updateOnlineMembers call.
                if (UIUtils.getScreenWidth() - (location[0] + findViewById<LinearLayout>(R.id.ll_room_top_user_left_container).width) < findViewById<ConstraintLayout>(
                        R.id.cl_room_top_uer_right_container
                    ).width
                ) {
                    maxOnlineCount = 2
                } else {
                    needResetMaxOnLineCount = false
                }
            }
        }

    }

    /**
     * Stores the data before the view checks so initView can replay it; a null argument or missing
     * room_info leaves the views unchanged.
     */
    fun setData(roomDetailJson: RoomDetailJson?) {
        this.roomDetailJson = roomDetailJson

        if (findViewById<View>(R.id.fl_live_user_top) == null) return
        if (roomDetailJson == null) return
        val roomJson = roomDetailJson.room_info ?: return

        // INVISIBLE rather than GONE keeps the lock's space in the layout when there is no
        // password.
        if (roomJson.has_password == true) {
            findViewById<FrameLayout>(R.id.fl_lock).visibility = VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fl_lock).visibility = INVISIBLE
        }

        updateRoomType(roomDetailJson)

        // Uses the room cover when it is non-empty, otherwise the owner's low-resolution avatar;
        // video rooms crop it to a circle, other rooms round it by 6px.
        val url: String? =
            if (roomJson.cover != null && roomJson.cover!!.isNotEmpty()) {
                roomJson.cover
            } else {
                roomJson.member?.avatar_urls?.lowResolution
            }

        if (RoomInstance.getInstance().isVideoRoom) {
            findViewById<ImageView>(R.id.iv_profile)
                ?.glideLoad(url, null, *arrayOf(CircleCrop()))
        } else {
            findViewById<ImageView>(R.id.iv_profile)
                ?.glideLoad(url, null, *arrayOf(RoundedCorners(6)))
        }
        // 新增加群按钮
        updateJoinGroup()
        // 新增关注俱乐部按钮
        updateFollowGroup()

        if (!RoomInstance.getInstance().isVideoRoom) {
            findViewById<LevelLayout>(R.id.level_view)?.setData(
                roomJson.room_exp?.level ?: 0
            )
        }

        // Rooms with a special icon show the ID bold next to that icon; RTL puts the label after
        // the number, e.g. "12345:ID" instead of "ID:12345".
        if (roomJson.special_icon?.isNotEmpty() == true) {
            // Prefers new_show_id and falls back to show_id as text, or an empty string when both
            // are null.
            val roomId = roomJson.new_show_id ?: (roomJson.show_id ?: "").toString()
            if (Language2Util.isRtl()) {
                findViewById<FakeBoldTextView>(R.id.tv_room_id)
                    ?.setText("$roomId:ID")

            } else {
                findViewById<FakeBoldTextView>(R.id.tv_room_id)
                    ?.setText("ID:$roomId")
            }
            findViewById<ImageView>(R.id.iv_live_user_id)?.apply {
                visibility = VISIBLE
            }
            findViewById<ImageView>(R.id.iv_live_user_id)
                ?.glideLoad(roomJson.special_icon)
            findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setFakeBoldText(Typeface.BOLD)
            findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setTextColorRes(com.global.resource.R.color.CB)


        } else {
            // Without a special icon the ID uses the localized label, normal weight and a fixed
            // color, and the icon is hidden.
            findViewById<FakeBoldTextView>(R.id.tv_room_id)
                    //适配rtl要后续调整
                ?.setText(context.getString(com.global.resource.R.string.room_id) + ":" + (roomJson.new_show_id
                    ?: (roomJson.show_id ?: "").toString()))

            findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setFakeBoldText(Typeface.NORMAL)
            findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setTextColor(Color.parseColor("#C88FBB"))
            findViewById<ImageView>(R.id.iv_live_user_id)?.apply {
                visibility = GONE
            }
        }
        // In video rooms the fangzhu sees the running timer in place of the ID, while everyone
        // else has the timer stopped and sees "ID:" followed by the fangzhu id.
        if (RoomInstance.getInstance().isVideoRoom) {
            findViewById<ImageView>(R.id.iv_live_user_id)?.visibility = View.GONE
            ensureVideoRoomEnterTime()

            if (RoomInstance.getInstance().isFangzhu()) {
                findViewById<FakeBoldTextView>(R.id.tv_room_id)?.visibility = View.GONE
                startVideoRoomDuration()
            } else {
                removeCallbacks(broadcastTimeRunnable)
                findViewById<TextView>(R.id.tv_broadcast_time)?.visibility = View.GONE
                findViewById<FakeBoldTextView>(R.id.tv_room_id)?.let {
                    it.text = "ID:" + RoomInstance.getInstance().fangzhuId()?.toString().orEmpty()
                    it.visibility = View.VISIBLE
                    it.setTextColorRes(com.global.resource.R.color.live_white_80)
                }
            }

        } else {

            // The on-mic timer exists only when is_union is 1: it starts when hidden and the user
            // is in mic, resuming from oldBroadcastTime so re-entering keeps the elapsed time,
            // e.g. a start 90 s ago shows 90 seconds; it resets and stops when shown and the user
            // has left the mic.
            if (LiveConfig.getLiveConfig().is_union == 1) {
                if (findViewById<TextView>(R.id.tv_broadcast_time)?.visibility == GONE) {
                    if (RoomInstance.getInstance().isInMic()) {
                        if (RoomInstance.getInstance().oldBroadcastTime > 0L) {
                            broadcastTime =
                                ((System.currentTimeMillis() - RoomInstance.getInstance().oldBroadcastTime) / 1000L).toInt()
                        } else {
                            broadcastTime = 0
                            RoomInstance.getInstance().oldBroadcastTime = System.currentTimeMillis()
                        }
                        findViewById<TextView>(R.id.tv_broadcast_time)?.text =
                            NumberUtils.getCountdownString(broadcastTime)
                        findViewById<TextView>(R.id.tv_broadcast_time)?.visibility = VISIBLE

                        // The timer was hidden up to this point; if a post is somehow still
                        // pending, the runnable cancels the duplicate when it runs.
                        postDelayed(broadcastTimeRunnable, 1000L)
                    }
                } else {
                    if (!RoomInstance.getInstance().isInMic()) {
                        broadcastTime = 0
                        RoomInstance.getInstance().oldBroadcastTime = 0L
                        findViewById<TextView>(R.id.tv_broadcast_time)?.visibility = GONE
                        removeCallbacks(broadcastTimeRunnable)
                    }
                }
            }
            // The ID and the timer share the same slot, so exactly one of them is visible.
            if (findViewById<TextView>(R.id.tv_broadcast_time)?.visibility == VISIBLE) {
                findViewById<FakeBoldTextView>(R.id.tv_room_id)?.visibility = GONE
            } else {
                findViewById<FakeBoldTextView>(R.id.tv_room_id)?.visibility = VISIBLE
            }

        }

        // Saved before showInPublish so the no-broadcast branch can put the room title back.
        titleContent = roomJson.title

        if (roomDetailJson.broadcast != null)
            showInPublish(true, roomDetailJson.broadcast?.desc)
        else
            showInPublish(false)
        //设置顶部头像
        setOnLineMembers(roomDetailJson.avatar_list)
        //观众数量
        setMemberCnt(roomDetailJson.room_info?.member_cnt)

        showAnnouncementRedDot(roomDetailJson.room_outfit_new_tag)
    }

    /**
     * Seeds the counter from the stored entry time, and removes pending ticks before posting so
     * repeated setData calls keep a single chain.
     */
    private fun startVideoRoomDuration() {
        ensureVideoRoomEnterTime()
        broadcastTime = calculateVideoRoomDuration()
        findViewById<TextView>(R.id.tv_broadcast_time)?.text = formatVideoRoomDuration(broadcastTime)
        findViewById<TextView>(R.id.tv_broadcast_time)?.visibility = VISIBLE
        removeCallbacks(broadcastTimeRunnable)
        postDelayed(broadcastTimeRunnable, 1000L)
    }

    private fun ensureVideoRoomEnterTime() {
        // Sets the entry time only when none is stored, so repeated setData calls do not restart
        // the video-room timer.
        if (RoomInstance.getInstance().oldBroadcastTime <= 0L) {
            RoomInstance.getInstance().oldBroadcastTime = System.currentTimeMillis()
        }
    }

    /**
     * Elapsed whole seconds since oldBroadcastTime, clamped to 0..Int.MAX_VALUE; an unset time or
     * a clock that moved backwards yields 0.
     */
    internal fun calculateVideoRoomDuration(): Int {
        val entry = RoomInstance.getInstance().oldBroadcastTime
        if (entry <= 0L) return 0
        return ((System.currentTimeMillis() - entry) / 1000L)
            .coerceAtLeast(0L)
            .coerceAtMost(Int.MAX_VALUE.toLong())
            .toInt()
    }

    /**
     * Example: 3725 seconds becomes "01:02:05"; hours are not wrapped, so 90000 becomes
     * "25:00:00", and Locale.US keeps the digits ASCII.
     */
    internal fun formatVideoRoomDuration(totalSeconds: Int): String {
        val safeSeconds = totalSeconds.coerceAtLeast(0)
        val hours = safeSeconds / 3600
        val minutes = (safeSeconds % 3600) / 60
        val seconds = safeSeconds % 60
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Reads from RoomInstance rather than this view's roomDetailJson: the fangzhu id in video
     * rooms, otherwise new_show_id, then show_id, then an empty string.
     */
    private fun roomIdentifierForCopy(): String {
        return if (RoomInstance.getInstance().isVideoRoom) {
            RoomInstance.getInstance().fangzhuId()?.toString().orEmpty()
        } else {
            RoomInstance.getInstance().roomJson?.new_show_id
                ?: RoomInstance.getInstance().roomJson?.show_id?.toString().orEmpty()
        }
    }

    /**
     * Skips all work when the text is unchanged, so repeated setData calls do not re-measure the
     * title.
     */
    fun setContentOnTitle(content: String? = null) {
        if (findViewById<View>(R.id.fl_live_user_top) == null) return
        if (findViewById<MarqueeTextView>(R.id.tv_title)?.text != content) {
            findViewById<MarqueeTextView>(R.id.tv_title)?.text = content
            findViewById<MarqueeTextView>(R.id.tv_title)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                UIPxUtils.dp16f
            )

            val textWidth =
                DrawTextUtils.getTextWidth(findViewById<MarqueeTextView>(R.id.tv_title)?.paint, content)
                    .toInt()
            // Example: with a 225px cap, a 180px title gets width 181 and a 400px title is capped
            // at 225.
            val width = if (textWidth <= titleMaxWidht) textWidth + 1 else titleMaxWidht

            findViewById<MarqueeTextView>(R.id.tv_title)?.layoutParams?.width = width
            findViewById<MarqueeTextView>(R.id.tv_title)?.requestLayout()

            // After layout, a title taller than 24dp is shrunk to 14dp text and its height is
            // fixed at 24dp.
            findViewById<MarqueeTextView>(R.id.tv_title)?.post {
                val maxHeight = UIPxUtils.dp24f.toInt()
                if (findViewById<MarqueeTextView>(R.id.tv_title).height > maxHeight) {
                    findViewById<MarqueeTextView>(R.id.tv_title)?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        UIPxUtils.dp14f
                    )

                    findViewById<MarqueeTextView>(R.id.tv_title)?.layoutParams?.apply {
                        height = maxHeight
                        findViewById<MarqueeTextView>(R.id.tv_title).layoutParams = this
                    }
                }
            }

        }
    }

    /**
     * The title cap set here is overwritten by showInPublish when called from setData; padding is
     * cleared and a null room type is looked up as 2.
     */
    fun updateRoomType(roomDetailJson: RoomDetailJson) {
        if (findViewById<View>(R.id.fl_live_user_top) == null) return

        titleMaxWidht = UIUtils.getScreenWidth() - UIUtils.dpToPx(220f)
        if (findViewById<LinearLayout>(R.id.fl_live_user_top) != null) {
            findViewById<LinearLayout>(R.id.fl_live_user_top).setPaddingRelative(0, 0, 0, 0)
        }
        val roomTypes = RoomInstance.getInstance().getRoomTypeJson( RoomInstance.getInstance().type?:2)
        // The room-type button shows only when switching is allowed, using show_url when non-empty
        // or a placeholder otherwise, and the red badge follows isGameRoomRed.
        if (canSwitchRoomType()) {
            findViewById<FrameLayout>(R.id.ll_game_room_game)?.let {
                it.visibility = VISIBLE
            }
            if (roomTypes?.show_url != null && roomTypes.show_url!!.isNotEmpty()) {

                findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.glideLoad(roomTypes.show_url)
            } else {
                findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.setImageResource(com.global.resource.R.drawable.ic_update_room_type_place)
            }
            if (RoomInstance.getInstance().isGameRoomRed) {
                findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility = View.VISIBLE
            } else {
                findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility = View.GONE
            }

        } else {
            findViewById<FrameLayout>(R.id.ll_game_room_game)?.let {
                it.visibility = GONE
            }
        }

        // Editors get the edit-style announcement icon; everyone else gets the plain one.
        if (isPermissionUpdateType()) {
            findViewById<ImageView>(R.id.iv_announcement)
                .setImageResource(com.global.resource.R.drawable.iv_live_top_notice_edit_1)
        } else {
            findViewById<ImageView>(R.id.iv_announcement)
                .setImageResource(com.global.resource.R.drawable.iv_live_top_notice_edit_0)
        }
    }

    fun getGameRoomNewRed(): View = findViewById<FilletTextView>(R.id.tv_game_room_new_red)

    fun updateJoinGroup() {
        if (findViewById<View>(R.id.fl_live_user_top) == null) return
    }

    /**
     * 新增关注俱乐部按钮
     */
    fun updateFollowGroup() {
        if (findViewById<View>(R.id.fl_live_user_top) == null) return
        // Video rooms show the follow button to non-managers only when atted is exactly 0, so a
        // null atted hides it; other rooms show it to non-managers unless following is true, so a
        // null flag shows it.
        if (RoomInstance.getInstance().isVideoRoom) {
            if (RoomInstance.getInstance().isManager().not() && RoomInstance.getInstance().roomJson?.group_info?.atted == 0) {
                findViewById<ImageView>(R.id.iv_live_add_group)?.visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_live_add_group)?.visibility = GONE
            }
        } else {
            if (RoomInstance.getInstance().isManager()
                    .not() && RoomInstance.getInstance().roomJson?.group_info?.following != true) {
                findViewById<ImageView>(R.id.iv_live_add_group)?.visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_live_add_group)?.visibility = GONE
            }
        }

    }

    /**
     * Stops the one-second timer so it does not keep reposting after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(broadcastTimeRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * && binds tighter than ||, so this is true for the fangzhu, or for a manager when the config
     * allows managers to change the type.
     */
    fun isPermissionUpdateType(): Boolean {
        return RoomInstance.getInstance().isFangzhu() ||
                LiveConfig.getLiveConfig().can_manager_change_type == true && RoomInstance.getInstance().isManager()
    }

    /**
     * Always false in video rooms, whatever the permissions.
     */
    private fun canSwitchRoomType(): Boolean {
        // 更新房间模式
        return !RoomInstance.getInstance().isVideoRoom && isPermissionUpdateType()
    }

    fun setVoiceOff(roomMute: Boolean) {
    }

    /**
     * Same view as the userCountView property, whose getter has a different JVM name so both
     * declarations can coexist.
     */
    fun getUserCountView(): View = findViewById<FilletTextView>(R.id.tv_user_count)
    fun getIvVoiceOff(): ImageView? = null
}
