/*
 * Renders the top bar of a live room: cover, title, room ID, level, lock, on-mic timer and
 * broadcast banner, plus buttons that open sheets, share, follow the room or pass clicks to a host
 * listener. Room data arrives through setData, which is also replayed from initView if it came
 * before the layout existed. setData calls updateRoomType to pick the buttons for game, rush or
 * other rooms, then showInPublish, which sets the title width limit and calls setContentOnTitle.
 * titleMaxWidht is shared state written by updateRoomType and showInPublish and read by
 * setContentOnTitle, so the writer must run before the reader. Room state is read from the
 * RoomInstance singleton, and the two posted runnables are removed in onDetachedFromWindow.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.ext.setTextColorRes
import com.global.base.json.live.RoomDetailJson
import com.global.live.json.game.IsOfficeGameJson
import com.global.base.utils.DrawTextUtils
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.base.utils.TBUtils
import com.global.live.utils.ToastUtil
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.game.GameApi
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.sheet.GameSetSheet
import com.global.live.ui.live.sheet.RoomInformationSheet
import com.global.live.ui.live.sheet.RushInviteSheet
import com.global.live.ui.live.sheet.RushSoundSetSheet
import com.global.live.ui.live.sheet.SwitchRoomTypeSheet
import com.global.live.ui.sheet.LiveRoomGameShopGuideSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.MarqueeTextView
import com.global.live.widget.fillet.FilletCropImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.pag.MyPAGFrameLayout
import com.global.live.widget.user.LevelLayout
import org.libpag.PAGFile
import rx.Observable

/**
 * @description 头部简介
 */
class LiveUserView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
) : AsynFrameLayout(
    mContext,
    attrs
), View.OnClickListener {
    /**
     * Upper bound in pixels for the title view's width, read by setContentOnTitle. For example, a
     * 1080 px screen at density 3 gives 1080/2 - 79*3 = 303 px.
     */
    private var titleMaxWidht = 0
    //房间标题
    private var titleContent: String? = null

    /**
     * Last data given to setData; it is stored even before the layout exists so initView can
     * replay it.
     */
    var roomDetailJson: RoomDetailJson? = null
    /**
     * Layout resource supplied to the AsynFrameLayout base; every findViewById below looks inside
     * it.
     */
    override fun getLayoutResId(): Int {
        return R.layout.view_live_top_user
    }

    //显示商城引导Runnable
    var shopGuideRunnable: Runnable? = null


    /**
     * Wires every button to this view's onClick, replays any pending room data, prepares the
     * broadcast animation and schedules the shop guide.
     */
    override fun initView(view: View) {
        // Default title limit, the same value showInPublish uses when no broadcast is shown.
        titleMaxWidht = UIUtils.getScreenWidth()/2 - UIUtils.dpToPx(79f)
        findViewById<ImageView>(R.id.iv_live_close)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_settings)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_share)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_add_group)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fl_live_user_top)?.setOnClickListener(this)
        findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_voice_off)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_live_shop)?.setOnClickListener(this)
        // The room-ID text also gets a long-press handler below, which copies the same ID as a
        // click but shows the toast itself.
        findViewById<ImageView>(R.id.iv_rush_invite).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_coin_shop)?.setOnClickListener(this)
        findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setOnLongClickListener {
            // ID fallback order: new_show_id, then show_id as text, then an empty string.
            TBUtils.copyTxt(RoomInstance.getInstance().roomJson?.new_show_id?:RoomInstance.getInstance().roomJson?.show_id?.toString()?:"")
            ToastUtil.showLENGTH_LONG_CENTER(com.global.resource.R.string.copied)
            // Returning false leaves the long press unconsumed.
            false
        }
        // setData may have run before inflation, when its guard returned early; replaying it here
        // fills the views.
        if (roomDetailJson != null) {
            setData(roomDetailJson)
            setVoiceOff(RoomInstance.getInstance().isRoomMute)
        }
        // The banner animation is loaded from app assets; showInPublish starts it only when a
        // broadcast exists.
        findViewById<MyPAGFrameLayout>(R.id.iv_publisher).getView().composition = PAGFile.Load(context.assets, "anim/broadcast.pag")
        // A repeat count of 0 makes the libpag animation loop until stopped.
        findViewById<MyPAGFrameLayout>(R.id.iv_publisher).getView().setRepeatCount(0)

        showShopGuide()
    }

    /**
     * 显示商城引导
     */
    private fun showShopGuide() {
        // The guide is only offered inside LiveGameActivity and only while
        // LiveRoomGameShopGuideSheet reports it has not been shown.
        if (context is LiveGameActivity) {
            if (!LiveRoomGameShopGuideSheet.checkGuideShown()) {
                // The runnable is created once and kept in the field, so onDetachedFromWindow can
                // cancel the same instance.
                if (shopGuideRunnable == null) {
                    shopGuideRunnable = Runnable {
                        LiveRoomGameShopGuideSheet.showSheet(context as Activity, findViewById(R.id.iv_coin_shop))
                    }
                }
                // The sheet appears after a 1000 ms delay, anchored to the coin shop button.
                postDelayed(shopGuideRunnable, 1000)
            }
        }
    }


    /**
     * Exposes the room-type button to callers; it is null until the layout exists.
     */
    fun getIvGameRoomGame(): View? {
        return findViewById(R.id.iv_game_room_game)
    }

    fun getIvVoiceOff(): ImageView? {
        return findViewById(R.id.iv_voice_off)
    }

    fun getIvLiveShop(): View? {
        return findViewById(R.id.iv_live_shop)
    }

    /**
     * Receives clicks on the mic and shop buttons, which this view does not handle itself.
     */
    var onBottomClick: OnClickListener? = null

    val roomApi: RoomApi by lazy { RoomApi() }

    /**
     * Routes every click by comparing the clicked view's identity with each child found by id;
     * each branch returns, so one click runs at most one action.
     */
    override fun onClick(v: View) {
        // 点击过快拦截
        if (!FastClickUtils.isFastClick()) {
            return
        }
        if (v === findViewById<View>(R.id.iv_live_close)) {
            // Closing goes through the activity's back dispatcher, so any registered back
            // callbacks run instead of the activity just finishing.
            if (context is OnBackPressedDispatcherOwner) {
                val onBackPressedDispatcherOwner = context as OnBackPressedDispatcherOwner
                onBackPressedDispatcherOwner.onBackPressedDispatcher.onBackPressed()
            }
            return
        }
        if (v === findViewById<View>(R.id.iv_live_settings)) {//设置
            // The settings button is only made visible for game and rush rooms in updateRoomType,
            // so every other room falls into the rush sound sheet here.
            if(RoomInstance.getInstance().isGameRoom){
                GameSetSheet(context as Activity).showOption()
            }else {
                RushSoundSetSheet(context as Activity).showOption()
            }
            return
        }
        if (v === findViewById<View>(R.id.iv_rush_invite)) {//rush 房间邀请
            // Sends the lucky-room id and the room id with the analytics event before the invite
            // sheet opens.
            val map = HashMap<String, Any?>()
            map["luckyroom_id"] = RoomInstance.getInstance().roomDetailJson?.room_info?.mp_music_room_tid
            map["room_id"] = RoomInstance.getInstance().roomId
            liveEvent("show", "egkl_invited",map)
            RushInviteSheet(context as Activity).showOption()
            return
        }
        if (v === findViewById<View>(R.id.iv_live_share)) {//分享
            // Any exception while sharing, such as the context not being an Activity, is caught,
            // and the analytics after it are skipped.
            try {
                liveEvent(context, "click", "chat_room_share")
                val roomDetailJson = RoomInstance.getInstance().roomDetailJson
                HiyaBase.showShareGroupSheet(
                    context as Activity,
                    roomDetailJson?.share_url,
                    RoomInstance.getInstance().roomId,
                    "room"
                )
                val map = HashMap<String, Any?>()
                map["host_id"] = RoomInstance.getInstance().host?.member?.id
                liveEvent(context, "live_click", "share",map)
                AdjustEventTracker.sendLiveShare()
            } catch (e: Exception) {
                //分享异常时忽略
            }
            return
        }
        if (v === findViewById<View>(R.id.iv_live_add_group)) {//关注群
            followRoom()
            return
        }
        if (v === findViewById<View>(R.id.fl_live_user_top)) {//房间按钮
            showRoomInformationSheet()
            return
        }
        // Same fallback order as the long-press copy; here the copied-message resource is passed
        // to TBUtils.copyTxt.
        if (v === findViewById<View>(R.id.tv_room_id)) {//复制房间分享id
            TBUtils.copyTxt(
                RoomInstance.getInstance().roomJson?.new_show_id
                    ?: RoomInstance.getInstance().roomJson?.show_id?.toString()
                    ?: "",
                com.global.resource.R.string.copied
            )
            return
        }
        if (v === findViewById<View>(R.id.iv_game_room_game)) {//游戏房按钮
            // Users who cannot change the room type get the room information sheet instead.
            if (!canSwitchRoomType()) {
                showRoomInformationSheet()
                return
            }
            val roomDetailJson = RoomInstance.getInstance().roomDetailJson
            val roomTypes = roomDetailJson?.room_types
            // The switch sheet only opens when the room details carry room_types; otherwise the
            // click does nothing.
            if (roomTypes != null) {
                SwitchRoomTypeSheet(context as Activity, roomTypes).showOption()
                return
            }
            return
        }


        // Mic and shop clicks are forwarded to onBottomClick and ignored if no listener is set.
        if (v === findViewById<View>(R.id.iv_voice_off) || v === findViewById<View>(R.id.iv_live_shop)) {//麦克风、商城
            onBottomClick?.onClick(v)
            return
        }

        // Opens the shop screen with the fixed casual-game source tag.
        if (v === findViewById<View>(R.id.iv_coin_shop)) {
            //跳转游戏币打开
            HiyaBase.openShopActivity(context,"casual_game_fixed",1)
        }
    }

    /**
     * Follows the current room; on success it marks group_info.following true, so later
     * updateFollowGroup calls keep the button hidden, and hides the button right away.
     */
    private fun followRoom() {
        RoomLiveApi().follow(RoomInstance.getInstance().roomId, 1)
            .mainThread().progressSubscribe({
                ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.followed_successfully)
                //标记已关注并隐藏关注按钮
                RoomInstance.getInstance().roomJson?.group_info?.following = true
                findViewById<ImageView>(R.id.iv_live_add_group).visibility = GONE
            })
    }

    /**
     * Asks the server whether this is an official game room before showing room information.
     * Official rooms only get a toast, and an error shows the error's text. The request is bound
     * to the context's lifecycle.
     */
    fun showRoomInformationSheet(){
        GameApi().is_offical_game_room()
            .compose(RxLifecycleUtil.bindUntilEvent<IsOfficeGameJson>(context) as Observable.Transformer<IsOfficeGameJson, IsOfficeGameJson>)
            .mainThread().progressSubscribe({
                if (it?.is_official_room == true){
                    ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.is_office_room)
                }else{
                    RoomInformationSheet(context as Activity).showOption()
                }
            }, false,{
                ToastUtil.showLENGTH_SHORT("$it")
            })
    }

    /**
     * 展示广播
     */
    fun showInPublish(needShow:Boolean, content:String? = null) {
        // Returns early until the layout is present, like the other update methods.
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
        // Mirrors the banner for right-to-left languages. rotationY is never set back here.
        if (Language2Util.isRtl()){
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher)?.rotationY =180f
        }

        if (needShow) {
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher)?.visibility =
                View.VISIBLE
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher).getView().play()
        } else {
            findViewById<MyPAGFrameLayout>(R.id.iv_publisher)?.visibility =
                View.GONE
        }

        // With a banner the title gets 26 dp less room: on a 1080 px screen at density 3 the limit
        // falls from 303 px to 540 - 315 = 225 px. The limit is set before setContentOnTitle,
        // which reads it.
        if (needShow){
            titleMaxWidht = UIUtils.getScreenWidth()/2 - UIUtils.dpToPx(105f)
            (findViewById<LinearLayout>(R.id.ll_room_name)?.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = UIUtils.dpToPx(3f)
                findViewById<LinearLayout>(R.id.ll_room_name)?.layoutParams = this
            }
            // During a broadcast the title shows the broadcast text instead of the room title.
            setContentOnTitle(content)
            (findViewById<LinearLayout>(R.id.ll_room_id)?.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = UIUtils.dpToPx(1f)
                findViewById<LinearLayout>(R.id.ll_room_id)?.layoutParams = this
            }
        }else{
            // Without a banner the limit goes back to the 79 dp value and the saved room title is
            // restored. From setData this replaces whatever limit updateRoomType just set.
            titleMaxWidht = UIUtils.getScreenWidth()/2 - UIUtils.dpToPx(79f)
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

    /**
     * Applies room details to every part of the bar. The data is saved before the layout guard so
     * initView can apply it later.
     */
    fun setData(roomDetailJson: RoomDetailJson?) {
        this.roomDetailJson = roomDetailJson
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
        roomDetailJson?.apply {
            val roomInfo = roomDetailJson.room_info
            roomInfo?.apply {
                // INVISIBLE keeps the lock's space in the row, so the layout does not shift
                // between locked and open rooms.
                if (has_password == true) {
                    findViewById<FrameLayout>(R.id.fl_lock).visibility =
                        VISIBLE
                } else {
                    findViewById<FrameLayout>(R.id.fl_lock).visibility =
                        INVISIBLE
                }

                // Room-type buttons and the title limit are set before the title is drawn at the
                // end of this method.
                updateRoomType(roomDetailJson)


                //展示房间展示图
                if (cover?.isNotEmpty() == true) {
                    //展示图
                    findViewById<ImageView>(R.id.iv_profile)?.glideLoad(
                        cover,
                        null,
                        arrayOf(RoundedCorners(UIUtils.dpToPx(6f)))
                    )
                } else {
                    //默认头像
                    findViewById<ImageView>(R.id.iv_profile)?.glideLoad(
                        member?.avatar_urls?.lowResolution,
                        null,
                        arrayOf(RoundedCorners(6))
                    )
                }

                // updateFollowGroup decides from manager status and the stored follow flag.
                updateJoinGroup()
                updateFollowGroup()

                findViewById<LevelLayout>(R.id.level_view)?.apply {
                    // A missing room level is shown as level 0.
                    setData(room_exp?.level?:0)
                }
                // Rooms with a special icon show "ID:x", or "x:ID" in right-to-left languages, in
                // bold with the icon. Other rooms show the localized room-id label in 40% white.
                if (!special_icon.isNullOrEmpty()){
                    val sourceId = roomInfo.new_show_id ?: show_id?.toString() ?: ""
                    findViewById<FakeBoldTextView>(R.id.tv_room_id)?.text = if (Language2Util.isRtl()){
                        "${sourceId}:ID"
                    }else{
                        "ID:${sourceId}"
                    }
                    findViewById<ImageView>(R.id.iv_live_user_id)?.visibility = VISIBLE
                    findViewById<ImageView>(R.id.iv_live_user_id)?.glideLoad(roomInfo.special_icon)

                    findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setFakeBoldText(1)
                    findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setTextColorRes(com.global.resource.R.color.CB)
                }else {
                    findViewById<FakeBoldTextView>(R.id.tv_room_id)?.text =context.getString(com.global.resource.R.string.room_id)+":${roomInfo.new_show_id ?: show_id?.toString() ?: ""}"
                    findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setFakeBoldText(0)
                    findViewById<FakeBoldTextView>(R.id.tv_room_id)?.setTextColorRes(com.global.resource.R.color.live_white_40)
                    findViewById<ImageView>(R.id.iv_live_user_id)?.visibility = GONE
                }

                // The on-mic timer only exists when the live config's is_union is 1.
                if (LiveConfig.getLiveConfig().is_union ==1){
                    //公会开启计时功能
                    if (findViewById<TextView?>(R.id.tv_broadcast_time)?.visibility == GONE){
                        //刚开始不显示，第一次实例化的时候如果在mic上那么显示他
                        if(RoomInstance.getInstance().isInMic()) {
                            // A start time kept in RoomInstance lets the timer continue after the
                            // view is rebuilt. For example, a start stored 90,500 ms ago gives 90
                            // seconds, because the integer division drops the remainder.
                            if (RoomInstance.getInstance().oldBroadcastTime>0){
                                broadcastTime = ((System.currentTimeMillis() - RoomInstance.getInstance().oldBroadcastTime) /1000).toInt()
                            }else{
                                broadcastTime = 0
                                // With no saved start, counting begins from now and the time is
                                // stored for later rebuilds.
                                RoomInstance.getInstance().oldBroadcastTime = System.currentTimeMillis()
                            }
                            findViewById<TextView?>(R.id.tv_broadcast_time)?.text = NumberUtils.getCountdownString(broadcastTime)
                            findViewById<TextView?>(R.id.tv_broadcast_time)?.visibility = View.VISIBLE
                            // The hidden-timer check makes this branch run only once while the
                            // timer is showing, so the runnable is not posted twice. When the
                            // timer is visible and the user is still on mic, nothing changes and
                            // the posted runnable keeps ticking.
                            postDelayed(broadcastTimeRunnable, 1000)
                        }
                    }else{
                        // Leaving the mic clears both the counter and the stored start, so the
                        // next time on mic begins at 0.
                        if (!RoomInstance.getInstance().isInMic()){
                            //再次出现后 再次计时前先隐藏起来
                            broadcastTime = 0
                            RoomInstance.getInstance().oldBroadcastTime = 0
                            findViewById<TextView?>(R.id.tv_broadcast_time)?.visibility = GONE
                            removeCallbacks(broadcastTimeRunnable)
                        }
                    }

                }


                //是否开播
                titleContent = roomDetailJson.room_info?.title
                // A non-null broadcast object turns the banner on, even if its description is
                // null.
                if (broadcast!=null){
                    showInPublish(true,broadcast?.desc)
                }else{
                    showInPublish(false)
                }
            }
        }
    }

    /**
     * Seconds shown in tv_broadcast_time. setData sets or resets it, and broadcastTimeRunnable
     * adds one each second.
     */
    internal var broadcastTime = 0

    /**
     * 广播计时
     */
    val broadcastTimeRunnable: Runnable by lazy {
        // Ticks once per second by reposting itself after each run. It only stops through
        // removeCallbacks, which works because lazy always hands out this same instance.
        object : Runnable {
            override fun run() {
                broadcastTime++
                findViewById<TextView?>(R.id.tv_broadcast_time)?.text = NumberUtils.getCountdownString(broadcastTime)
                postDelayed(this, 1000)
            }
        }
    }

    /**
     * Sets the title and fits its width. Text already shown is left alone, so repeated setData
     * calls do not remeasure it.
     */
    fun setContentOnTitle(content: String? = null) {
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
        if (findViewById<MarqueeTextView>(R.id.tv_title)?.text != content) {
            findViewById<MarqueeTextView>(R.id.tv_title)?.text = content
            findViewById<MarqueeTextView>(R.id.tv_title)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.getDp16f())
            // The text is measured at 16 dp with the view's own paint, so the width matches the
            // text that will be drawn.
            val contentWidth = DrawTextUtils.getTextWidth(findViewById<MarqueeTextView>(R.id.tv_title)?.paint, content).toInt()
            // Text that fits gets its own width plus 1 px, and longer text is clamped. For
            // example, with a 303 px limit, 200 px text gets 201 and 400 px text gets 303.
            val titleWidth = if (contentWidth <=titleMaxWidht) contentWidth+1 else titleMaxWidht
            findViewById<MarqueeTextView>(R.id.tv_title)?.layoutParams?.width = titleWidth
            findViewById<MarqueeTextView>(R.id.tv_title)?.requestLayout()
            // The check is posted so it runs after layout, when the new height is known.
            findViewById<MarqueeTextView>(R.id.tv_title)?.post {
                val originHeight = UIPxUtils.getDp24f().toInt()
                // If the laid-out title is taller than 24 dp, it shrinks to 14 dp and its height
                // is pinned to 24 dp.
                if (findViewById<MarqueeTextView>(R.id.tv_title).height >originHeight){
                    findViewById<MarqueeTextView>(R.id.tv_title)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIPxUtils.getDp14f())
                    val layoutParams = findViewById<MarqueeTextView>(R.id.tv_title)?.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = originHeight
                        findViewById<MarqueeTextView>(R.id.tv_title).layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Chooses the buttons, background and title limit for the room kind: game rooms first, then
     * rush rooms, then all other rooms. The rush invite button is hidden first, and only the rush
     * branch can show it again.
     */
    fun updateRoomType(roomDetailJson: RoomDetailJson?) {
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
        findViewById<ImageView>(R.id.iv_rush_invite).visibility = GONE
        if (RoomInstance.getInstance().isGameRoom) {
            titleMaxWidht = UIUtils.getScreenWidth()/2 - UIUtils.dpToPx(79f)
            if (findViewById<ImageView>(R.id.iv_voice_off)?.visibility == VISIBLE) {
                // 游戏房 隐藏麦克风按钮
                findViewById<ImageView>(R.id.iv_voice_off)?.visibility =
                    View.GONE
            }
            findViewById<ImageView>(R.id.iv_live_share)?.visibility =
                GONE
            val shopSwitch: Boolean? =
                LiveConfig.getLiveConfig().game_room_config?.prop_mall_switch_map?.get(roomDetailJson?.room_info?.game_tag ?:"")
            if (shopSwitch == true) {
                // The shop icon is only loaded when the button becomes visible, so repeated
                // updates do not reload it.
                if (findViewById<ImageView>(R.id.iv_live_shop)?.visibility != VISIBLE) {
                    findViewById<ImageView>(R.id.iv_live_shop)?.visibility =
                        VISIBLE
                    // A locally stored asset file is used when present; otherwise it is downloaded
                    // and loaded once the path arrives. A failed download leaves the button
                    // without that image.
                    val filePath = DownloaderAssets.getFilePath(context as Activity, 10071L)
                    if (filePath == null) {
                        DownloaderAssets.download(
                            context as Activity,
                            10071L,
                            object : SVGAUtil.OnDownloadComplete {
                                override fun onComplete(path: String?) {
                                    if (path != null) {
                                        GlideLoader.loadWebP(
                                            findViewById(R.id.iv_live_shop),
                                            path
                                        )
                                    }
                                }

                                override fun onError() {
                                }
                            })
                    } else {
                        GlideLoader.loadWebP(findViewById(R.id.iv_live_shop), filePath)
                    }
                }
            } else {
                findViewById<ImageView>(R.id.iv_live_shop)?.visibility = GONE
            }
            findViewById<ImageView>(R.id.iv_live_settings)?.visibility =
                VISIBLE
            val roomTypes = RoomInstance.getInstance().getGameRoomTypes()
            // With switching allowed, the room-type button shows the type's show_url image or a
            // placeholder. The bar loses its end padding and takes the tips background, and the
            // red dot follows isGameRoomRed.
            if (canSwitchRoomType()) {
                findViewById<FrameLayout>(R.id.ll_game_room_game)?.visibility =
                    VISIBLE
                val showUrl = roomTypes?.show_url
                if (!(showUrl.isNullOrEmpty())) {
                    findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.glideLoad(showUrl)
                }else {
                    findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.setImageResource(
                        com.global.resource.R.drawable.ic_update_room_type_place
                    )
                }
                findViewById<LinearLayout>(R.id.fl_live_user_top)?.setPaddingRelative(0, 0, 0, 0)
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setBackgroundResource(com.global.resource.R.drawable.bg_voice_tips)
                if (RoomInstance.getInstance().isGameRoomRed) {
                    findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility =
                        VISIBLE
                }else {
                    findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility =
                        GONE
                }
            }else {
                // Without switching, the button is hidden, the bar gets 6 dp of end padding and
                // the default background.
                findViewById<FrameLayout>(R.id.ll_game_room_game)?.visibility =
                    GONE

                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setPaddingRelative(0, 0, UIPxUtils.getDp6(), 0)
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setBackgroundResource(com.global.resource.R.drawable.bg_live_user_top_bg)
            }
        } else if (RoomInstance.getInstance().isRushRoom) {
            if (findViewById<ImageView>(R.id.iv_voice_off)?.visibility == VISIBLE) {// 游戏房 隐藏麦克风按钮
                findViewById<ImageView>(R.id.iv_voice_off)?.visibility = GONE
            }
            findViewById<ImageView>(R.id.iv_live_share)?.visibility = GONE
            findViewById<ImageView>(R.id.iv_live_shop)?.visibility = GONE
            // Only managers can see the invite button, and only when is_mp_music_wnp is exactly
            // false; a null value hides it too.
            if ( !RoomInstance.getInstance().isManager() ){
                findViewById<ImageView>(R.id.iv_rush_invite).visibility = GONE
            }else {
                if (RoomInstance.getInstance().roomDetailJson?.room_info?.is_mp_music_wnp == false){
                    findViewById<ImageView>(R.id.iv_rush_invite).visibility = VISIBLE
                }else{
                    findViewById<ImageView>(R.id.iv_rush_invite).visibility = GONE
                }
            }

            //rush房间
            findViewById<ImageView>(R.id.iv_live_settings)?.visibility = VISIBLE
            // Rush rooms use their own settings icon; the click still opens RushSoundSetSheet
            // through onClick.
            findViewById<ImageView>(R.id.iv_live_settings).setImageResource(com.global.resource.R.drawable.ic_rush_setting)
            titleMaxWidht = UIUtils.getScreenWidth()/2 - UIUtils.dpToPx(79f)
            val roomTypes = RoomInstance.getInstance().getRushRoomTypes()
            if (canSwitchRoomType()) {
                findViewById<FrameLayout>(R.id.ll_game_room_game)?.visibility = VISIBLE
                // Rush room types give their image through img rather than show_url.
                val showUrl = roomTypes?.img
                if (!(showUrl.isNullOrEmpty())) {
                    findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.glideLoad(showUrl)
                } else {
                    findViewById<FilletCropImageView>(R.id.iv_game_room_game)
                        ?.setImageResource(com.global.resource.R.drawable.ic_update_room_type_place)
                }
                findViewById<LinearLayout>(R.id.fl_live_user_top)?.setPaddingRelative(0, 0, 0, 0)
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setBackgroundResource(com.global.resource.R.drawable.bg_voice_tips)
                if (RoomInstance.getInstance().isGameRoomRed) {
                    findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility =
                        VISIBLE
                } else {
                    findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility =
                        GONE
                }
            } else {
                findViewById<FrameLayout>(R.id.ll_game_room_game)?.visibility = GONE
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setPaddingRelative(0, 0, UIPxUtils.getDp6(), 0)
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setBackgroundResource(com.global.resource.R.drawable.bg_live_user_top_bg)
            }
        } else {
            // Other rooms show the mic and share buttons and hide shop and settings.
            findViewById<ImageView>(R.id.iv_voice_off)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_live_share)?.visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_live_shop)?.visibility = GONE

            findViewById<ImageView>(R.id.iv_live_settings)?.visibility = GONE
            // These rooms get a wider limit based on the full screen: 1080 - 660 = 420 px at
            // density 3. showInPublish, called later by setData, replaces it.
            titleMaxWidht = UIUtils.getScreenWidth() - UIUtils.dpToPx(220f)
            // End padding is zero here whether or not the room-type button is shown.
            findViewById<LinearLayout>(R.id.fl_live_user_top)?.setPaddingRelative(0, 0, 0, 0)

            // When RoomInstance has no type, type 2 is used for the lookup.
            val roomTypeJson =
                RoomInstance.getInstance().getRoomTypeJson(RoomInstance.getInstance().type ?: 2)
            if (canSwitchRoomType()) {
                findViewById<FrameLayout>(R.id.ll_game_room_game)?.visibility = VISIBLE
                val showUrl = roomTypeJson?.show_url
                if (!(showUrl.isNullOrEmpty())) {
                    findViewById<FilletCropImageView>(R.id.iv_game_room_game)?.glideLoad(showUrl)
                } else {
                    findViewById<FilletCropImageView>(R.id.iv_game_room_game)
                        ?.setImageResource(com.global.resource.R.drawable.ic_update_room_type_place)
                }
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setBackgroundResource(com.global.resource.R.drawable.bg_voice_tips)
                if (RoomInstance.getInstance().isGameRoomRed) {
                    findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility =
                        VISIBLE
                } else {
                    findViewById<FilletTextView>(R.id.tv_game_room_new_red)?.visibility =
                        GONE
                }
            } else {
                findViewById<FrameLayout>(R.id.ll_game_room_game)?.visibility = GONE
                findViewById<LinearLayout>(R.id.fl_live_user_top)
                    ?.setBackgroundResource(com.global.resource.R.drawable.bg_live_user_top_bg)
            }
        }
    }

    /**
     * Exposes the red-dot badge shown on the room-type button.
     */
    fun getGameRoomNewRed(): View? {
        return findViewById(R.id.tv_game_room_new_red)
    }

    fun updateJoinGroup() {
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
    }

    fun updateFollowGroup() {
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
        // Managers and users already following the room do not see the follow button.
        if (RoomInstance.getInstance().isManager() ||
            RoomInstance.getInstance().roomJson?.group_info?.following == true
        ) {
            findViewById<ImageView>(R.id.iv_live_add_group)?.visibility = GONE
        } else {
            findViewById<ImageView>(R.id.iv_live_add_group)?.visibility = VISIBLE
        }
    }

    /**
     * Stops the timer and any pending shop guide so neither runs after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(broadcastTimeRunnable)
        shopGuideRunnable?.apply {
            removeCallbacks(this)
        }
        super.onDetachedFromWindow()
    }
    /**
     * 是否有权限修改房间类型
     */
    fun isPermissionUpdateType(): Boolean {
        // Since && binds tighter than ||, this is true for isFangzhu users, or for managers when
        // can_manager_change_type is true. A null flag counts as false.
        return (RoomInstance.getInstance().isFangzhu()
                    || (LiveConfig.getLiveConfig().can_manager_change_type
                ?:false)  && RoomInstance.getInstance().isManager())
    }
    /**
     * 是否可以修改房间类型
     */
    private fun canSwitchRoomType(): Boolean {
        // Video rooms never allow switching, whatever the user's permission.
        return !RoomInstance.getInstance().isVideoRoom
                && isPermissionUpdateType()
    }

    /**
     * Shows the mic-on or mic-off icon; initView calls it with RoomInstance's mute state after
     * replaying data.
     */
    fun setVoiceOff(isRoomMute: Boolean) {
        if (findViewById<LinearLayout>(R.id.fl_live_user_top)==null) return
        if (!isRoomMute) {
            findViewById<ImageView>(R.id.iv_voice_off)
                ?.setImageResource(com.global.resource.R.drawable.ic_live_mic_on)
        } else {
            findViewById<ImageView>(R.id.iv_voice_off)
                ?.setImageResource(com.global.resource.R.drawable.ic_live_mic_off)
        }
    }
}
