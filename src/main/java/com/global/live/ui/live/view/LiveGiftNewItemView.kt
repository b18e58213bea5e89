/*
 * Shows one gift notification banner with sender, recipients, gift image, combo digits and an
 * optional coin badge. It slides the banner in, pulses the count, and fades it out after a pause;
 * for gift type 0 it also sends copies of the gift image flying toward the recipients. setData
 * posts the slide-in, whose end pulses the count, and the end of that pulse schedules runnable,
 * which leads to animOut, the fade and animEnd. refreshCount cancels the pending runnable and
 * pulses again. Flying copies are tracked in transAniList so animOut and detaching can cancel
 * them.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ancestors
import androidx.core.view.animation.PathInterpolatorCompat
import com.global.base.ext.getDp
import com.global.base.ext.getToJSONString
import com.global.base.ext.glideLoad
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.GiftMsgJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.analytics.liveEvent
import com.global.live.common.HiyaProfilerPlugin
import com.global.live.room.R
import com.global.live.room.utils.LiveUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.base.VideoLiveScene
import com.global.live.ui.live.bean.UserLocation
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.event.GiftMsgEvent
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.fillet.RatioLayout
import com.xl.basic.coreutils.log.XLLog
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlinx.android.synthetic.main.view_gift_msg_new_item.view.*
import org.greenrobot.eventbus.EventBus

/**
 * DESC：普通礼物条 or 飞机礼物
 */
class LiveGiftNewItemView : BaseAsynFrameLayout, View.OnClickListener {

    /**
     * True from the start of the slide-in until its end; while it is set, flyAnim only counts
     * requests in flyMicCount.
     */
    private var isAnimInRunning = false
    var animInScaleY: ObjectAnimator? = null
    var animInScaleX: ObjectAnimator? = null
    var animInTranX: ObjectAnimator? = null
    private var mGiftBannerAnimatorSet: AnimatorSet? = null
    /**
     * Held weakly; every use goes through the nullable getter below, so calls to the owner become
     * no-ops once it is collected.
     */
    var liveGiftNewViewRef: WeakReference<LiveGiftNewView>? = null
    private val liveGiftNewView: LiveGiftNewView?
        get() {
            return liveGiftNewViewRef?.get()
        }

    constructor(context: Context, liveGiftNewView: LiveGiftNewView) : this(
        context, null, liveGiftNewView
    )

    constructor(
        context: Context, attrs: AttributeSet?, liveGiftNewView: LiveGiftNewView
    ) : super(context, attrs) {
        liveGiftNewViewRef = WeakReference(liveGiftNewView)
        // The layout is inflated and bound here only on the main thread; on any other thread this
        // constructor leaves initView uncalled.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            initView(
                View.inflate(
                    context, R.layout.view_gift_msg_new_item, null
                )
            )
        }
    }

    override fun initView(view: View) {
        addView(view)
        // The banner starts invisible rather than gone, so it keeps its place in layout while
        // waiting for data.
        visibility = View.INVISIBLE
        avatar_view_from.strokeColor = ContextCompat.getColor(context, com.global.resource.R.color.live_white_50)
        avatar_view_from.setOnClickListener(this)
        tv_nick_from.setOnClickListener(this)
        tv_nick_to.setOnClickListener(this)
        // Tapping the background posts a gift-click event for the room host with the current gift
        // id; a missing host or message falls back to 0.
        iv_bg.setOnClickListener {
            EventBus.getDefault().post(
                ClickUserGiftEvent(
                    RoomInstance.instance.host?.member?.id ?: 0L,
                    "live_giftsend_notice",
                    msgJson?.gift_id ?: 0L
                )
            )
        }
        // The count pulse animators are built once here and are only restarted later by animCount.
        initAnimCount()
    }

    var msgJson: GiftMsgJson? = null

    /**
     * isAnimDone stays false while the banner holds this message, and animEnd sets it back. Pass
     * isAlreadyShow as true when re-displaying a message, so GiftMsgEvent is not posted again.
     */
    fun setData(giftMsgJson: GiftMsgJson, isAlreadyShow: Boolean = false) {
        isAnimDone = false
        msgJson = giftMsgJson
        avatar_view_from.setAvatar(giftMsgJson.member)
        tv_nick_from.text = giftMsgJson.member?.name
        // The recipient text has three cases, each in its own colour: everyone, exactly one named
        // recipient, or the formatted to_members_num.
        if (giftMsgJson.is_all) {
            tv_nick_to.setTextColor(ColorUtils.parseColor("#66FF64"))
            tv_nick_to.text = resources.getString(com.global.resource.R.string.All)
        } else if (!giftMsgJson.to_members.isNullOrEmpty() && giftMsgJson.to_members?.size == 1) {
            tv_nick_to.setTextColor(ColorUtils.parseColor("#89FFED"))
            tv_nick_to.text = giftMsgJson.to_members?.get(0)?.name
        } else {
            tv_nick_to.setTextColor(ColorUtils.parseColor("#FFFB89"))
            tv_nick_to.text = String.format(
                resources.getString(com.global.resource.R.string.family_detail_3),
                giftMsgJson.to_members_num.toString()
            )
        }
        // A missing combo_num becomes 0, and setCount then clears all digit views.
        val num = giftMsgJson.combo_num ?: 0
        setCount(
            num, ll_gift_num
        )
        //显示coin
        showCoins()
        setItemBg(giftMsgJson)
        //礼物图片
        iv_gift.glideLoad(giftMsgJson.thumbUrl)
        if (giftMsgJson.naming_gift == true || giftMsgJson.gift?.naming_gift == true) {
            iv_name_gift.visibility = View.VISIBLE
            iv_name_gift.glideLoad(com.global.resource.R.drawable.ic_name_gift_new_item)
        } else {
            iv_name_gift.setImageDrawable(null)
            iv_name_gift.visibility = View.GONE
        }
        //动画
        post {
            // Builds the fade-out set before the first show; animOut builds a fresh one on each
            // exit anyway.
            if (!isInit) {
                initAnimOut()
                isInit = true
            }
            // Drops any exit still pending from an earlier message, so the new one gets its full
            // display time.
            removeCallbacks(runnable)
            animIn()
            if (giftMsgJson.gift?.type == 0) {
                flyAnim(msgJson)
            }
        }
        if (!isAlreadyShow) {
            EventBus.getDefault().post(GiftMsgEvent(msgJson))
        }
        val map = HashMap<String, Any>()
        liveEvent(context, "live_show", "live_giftsend_notice", map)
        HiyaProfilerPlugin.addAction(HiyaProfilerPlugin.HP_ACTION_GIFT.toString() + "_" + giftMsgJson.gift_id)
    }

    /**
     * Lucky gifts take their own path. All others get a 186dp background: banner_bg_v2 when
     * present, otherwise a bundled drawable chosen by whether the message type is 0.
     */
    private fun setItemBg(giftMsgJson: GiftMsgJson) {
        if (giftMsgJson.lucky == true) {//幸运礼物 特殊背景
            setLuckyGiftItemBg(giftMsgJson)
            return
        }
        //默认背景宽度
        updateItemBgWidth(186.getDp().toInt())
        if (!giftMsgJson.banner_bg_v2.isNullOrEmpty()) {
            iv_bg.glideLoad(giftMsgJson.banner_bg_v2)
        } else {
            if (giftMsgJson.type == 0) {
                iv_bg.glideLoad(com.global.resource.R.drawable.ic_gift_new_left_bg)//Puzz 左半边背景
            } else {
                iv_bg.glideLoad(com.global.resource.R.drawable.ic_gift_new_big_bg)//小礼物 默认背景
            }
        }
    }

    /**
     * A lucky gift with its own banner_bg_v2 keeps the 186dp width; without one, the background
     * widens to 274dp with a bundled drawable.
     */
    private fun setLuckyGiftItemBg(giftMsgJson: GiftMsgJson) {
        if (!giftMsgJson.banner_bg_v2.isNullOrEmpty()) {//特殊背景
            updateItemBgWidth(186.getDp().toInt())
            iv_bg.glideLoad(giftMsgJson.banner_bg_v2)
        } else {
            updateItemBgWidth(274.getDp().toInt())
            iv_bg.glideLoad(com.global.resource.R.drawable.ic_gift_new_red_bg)
        }
    }

    private fun updateItemBgWidth(width: Int) {
        val layoutParams = iv_bg.layoutParams
        // Layout params are reassigned only when the width changes, since assigning them requests
        // a new layout pass.
        if (layoutParams.width != width) {
            layoutParams.width = width
            iv_bg.layoutParams = layoutParams
        }
    }

    /**
     * The sender avatar and sender name post the same user event with different source tags. The
     * recipient name opens the online list for everyone, posts a user event for a single
     * recipient, and does nothing for several.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.avatar_view_from) {
            EventBus.getDefault().post(ClickUserEvent(msgJson?.member?.id ?: 0, "present"))
        } else if (viewId == R.id.tv_nick_from) {
            EventBus.getDefault().post(ClickUserEvent(msgJson?.member?.id ?: 0, "present_little"))
        } else if (viewId == R.id.tv_nick_to) {
            if (msgJson?.is_all == true) {
                RoomOnlineSheet.open(context as Activity)//打开在线列表
            } else if (!msgJson?.to_members.isNullOrEmpty() && msgJson?.to_members?.size == 1) {
                EventBus.getDefault().post(
                    ClickUserEvent(
                        msgJson?.to_members?.get(0)?.id ?: 0,
                        "present_little"
                    )
                )
            }
        }
    }

    //组动画
    fun initAnimCount() {
        // Both axes scale ll_count to 1.2 and back over 400 ms. Only the X animator has a
        // listener, so it alone decides what follows a pulse.
        animInScaleX = ObjectAnimator.ofFloat(ll_count, "scaleX", 1f, 1.2f, 1f)
        animInScaleY = ObjectAnimator.ofFloat(ll_count, "scaleY", 1f, 1.2f, 1f)
        animInScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Each finished pulse schedules runnable, so the banner fades 1940 ms after the
                // latest pulse. setData and refreshCount remove the pending runnable first, so
                // each combo restarts that wait.
                postDelayed(runnable, 1940L)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animInScaleX?.setDuration(400L)
        animInScaleY?.setDuration(400L)
    }

    //进入动画
    private fun animIn() {
        // The banner slides from one full width off screen, the left side normally and the right
        // side in RTL, to translation 0 over 400 ms. A new animator and listener are built on
        // every call.
        setVisibility(View.VISIBLE)
        animInTranX = ObjectAnimator.ofFloat(
            this, "translationX", if (Language2Util.isRtl())
                width.toFloat() else -width.toFloat(), 0f
        )
        isAnimInRunning = true
        animInTranX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animCount()
                isAnimInRunning = false
                // Any number of fly requests made during the slide-in collapse into one flyAnim
                // with the current message.
                if (flyMicCount > 0) {
                    flyAnim(msgJson)
                    flyMicCount = 0
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animInTranX?.setInterpolator(PathInterpolatorCompat.create(0.65f, 0.0f, 0.35f, 1.0f))
        animInTranX?.setDuration(400L)
        animInTranX?.start()
    }

    /**
     * Used for a new combo while the banner is already showing. It updates the digits and coins
     * and pulses again, and the end of that pulse reschedules the exit. Unlike setData, it neither
     * slides in again nor posts GiftMsgEvent.
     */
    fun refreshCount(newMsgJson: GiftMsgJson?) {//刷新动画
        msgJson = newMsgJson
        removeCallbacks(runnable)
        val num = msgJson?.combo_num ?: 0
        setCount(
            num, ll_gift_num
        )
        animCount()
        if (msgJson?.gift?.type == 0) {
            flyAnim(msgJson)
        }
        showCoins()
    }

    /**
     * Nothing changes when combo_reward is 0 or missing, so a badge already shown stays until
     * hideCoins. Its background loads only when the badge turns visible, while the number
     * refreshes every time.
     */
    private fun showCoins() {
        val combo_reward = msgJson?.combo_reward ?: 0L
        if (combo_reward > 0) {
            if (iv_combo_coin_bg.visibility != View.VISIBLE) {
                iv_combo_coin_bg.visibility = View.VISIBLE
                tv_combo_coin.visibility = View.VISIBLE
                iv_combo_coin_bg.glideLoad(LiveConfig.preloadResourceJson?.gift_bar_bg)
            }
            tv_combo_coin.text = (msgJson?.combo_reward ?: 0L).toString()
        }
    }

    private fun hideCoins() {
        iv_combo_coin_bg.visibility = View.GONE
        iv_combo_coin_bg.setImageDrawable(null)
        tv_combo_coin.visibility = View.GONE
        tv_combo_coin.text = ""
    }

    /**
     * Holds one entry per flying copy still animating. Entries are added in startTransAnim and
     * removed when their set ends or in clearTransAniList; doFlyAnim reads the last entry to
     * stagger new launches.
     */
    internal val transAniList: LinkedList<FlyAnimData> = LinkedList<FlyAnimData>()

    /**
     * Draws one image per decimal digit, reusing child ImageViews and hiding extras. For example,
     * count 25 gives two digits from the 10-and-up set, and if the layout already had three
     * children, the third becomes GONE.
     */
    fun setCount(count: Int = 0, layout: LinearLayout) {//数字设置
        CrashLogProxy.log("LiveGiftNewItemView", "setCount", layout.id.toString())
        if (count <= 0) {
            layout.removeAllViews()
            return
        }
        val countStr = "" + count
        val len: Int = countStr.length
        val childCount: Int = layout.childCount
        val width = 15.0f.getDp().toInt()
        val height = 20.getDp().toInt()
        val isYellow = count >= 10
        //x
        val xImgRes: Int = if (isYellow) {
            com.global.resource.R.drawable.ic_gift_batter_yellow_x
        } else {
            com.global.resource.R.drawable.ic_gift_batter_x
        }
        // The tag holds the last loaded resource id, so the sign reloads only when switching
        // between the two image sets.
        if (iv_num_x.tag != xImgRes) {//避免gif重新加载重播
            iv_num_x.glideLoad(xImgRes)
            iv_num_x.tag = xImgRes
        }
        for (i in 0 until len) {
            val imgRes: Int = if (isYellow) {
                LiveUtils.getYellowImg(NumberUtils.parseInt(countStr[i].toString()))
            } else {
                LiveUtils.getImg(NumberUtils.parseInt(countStr[i].toString()))
            }
            if (i < childCount) {
                val iv = layout.getChildAt(i) as ImageView
                iv.setImageResource(imgRes)
                iv.visibility = VISIBLE
            } else {
                val iv = ImageView(context)
                iv.setImageResource(imgRes)
                layout.addView(iv, FrameLayout.LayoutParams(width, height))
            }
        }

        for (i in len until childCount) {
            layout.getChildAt(i).visibility = View.GONE
        }
    }

    //组动画
    fun animCount() {
        animInScaleX?.start()
        animInScaleY?.start()
    }

    //是否启用飞屏
    private fun showFlyAnim(): Boolean {
        // Flying is turned off only when room detail exists and its fto_info reports has_bind
        // true.
        RoomInstance.instance.roomDetailJson?.let {
            if (it.fto_info?.has_bind == true) {//已绑定 不展示飞屏
                return false
            }
        }
        return true
    }

    var flyMicCount = 0//飞屏当前是否正在进行，飞屏累计
    /**
     * The checks run in order: room setting, deferral during the slide-in, null data, several
     * recipients without is_all, then a non-zero gift type. Only when all pass does the gift image
     * pulse and doFlyAnim run.
     */
    fun flyAnim(data: GiftMsgJson?) {
        if (!showFlyAnim()) {
            return
        }
        if (isAnimInRunning) {//如果入场正在执行，只增加飞屏数字
            flyMicCount++
            return
        }
        if (data == null) {
            return
        }
        if (!data.is_all && data.isMoreMember) {//多人且非全员时不飞屏
            return
        }
        if (data.gift?.type != 0) {//非Puzz 礼物禁止飞屏
            return
        }
        CrashLogProxy.log("LiveGiftNewItemView", "flyAnim", "")
        val view = iv_gift
        startGiftBannerAnim(view)
        doFlyAnim(data)
    }

    /**
     * Decides how many copies fly to each target. For example, local_origin_cnt 3, device_level 3
     * and 12 recipients give a cap of 10; 12 exceeds it, so the count drops to 5, and min(3, 5)
     * leaves 3. A missing local_origin_cnt counts as 1.
     */
    private fun doFlyAnim(data: GiftMsgJson) {
        val originCount = (data.local_origin_cnt) ?: 1
        val maxFlyAnimCount = 5//最多5个飞屏动画
        val maxFlyAnimCountTotal =
            if ((LiveConfig.liveConfig.device_level ?: 0) < 2) maxFlyAnimCount else 10//低端机 5个，其余 10个飞屏动画
        var count =
            if ((data.to_members?.size ?: 0) > maxFlyAnimCountTotal) maxFlyAnimCount else maxFlyAnimCountTotal
        count = if (originCount > count) count else originCount
        var lastVisibleMintTime: Long = 0
        // While earlier copies are queued, new ones start 200 ms after the last one's start delay;
        // with none queued, they start at once.
        val lastAnimData = transAniList.lastOrNull()//如果当前正在动画，则合并动画
        if (lastAnimData != null) {
            lastVisibleMintTime =
                (lastAnimData.animSet?.startDelay ?: 0) + 200 //比上一个动画慢0.2s放出
        }
        // For everyone, one volley goes to each listed recipient, plus one to the general position
        // (index -1) when to_members_num exceeds the list. Otherwise, volleys fly only when
        // to_members_num is exactly 1.
        if (data.is_all) {//全员
            data.to_members?.forEachIndexed { index, _ ->
                repeatMemberFlyAnimParams(
                    index, data, count, lastVisibleMintTime
                )
            }
            if (data.to_members_num > (data.to_members?.size ?: 0)) {//在线比麦上多
                repeatMemberFlyAnimParams(
                    -1, data, count, lastVisibleMintTime
                )
            }
        } else {
            if (data.to_members_num == 1) {
                data.to_members?.forEachIndexed { index, _ ->
                    //飞在收礼人身上
                    repeatMemberFlyAnimParams(
                        index, data, count, lastVisibleMintTime
                    )
                }
            }
        }
        // Every listed recipient's seat is pulsed through the owner, whether or not copies flew to
        // it.
        data.to_members?.forEach { user ->
            liveGiftNewView?.startMicScaleAnim(user.id)
        }
    }


    //添加重复的飞机动画
    private fun repeatMemberFlyAnimParams(
        toMembersIndex: Int,
        data: GiftMsgJson,
        count: Int,
        lastAnimDelayTime: Long
    ) {
        // In a video room, the target comes from the nearest LiveVideoContentView ancestor by user
        // id, and index -1 or any missing piece ends the call. Otherwise, an index outside
        // to_members or an unseated recipient uses moreLocation and sets isFullMic, while a seated
        // one uses its micLocation.
        CrashLogProxy.log(
            "LiveGiftNewItemView", "startTransAnim", toMembersIndex.toString()
        )
        var isFullMic = false
        val location: UserLocation?
        if (VideoLiveScene.isVideoLiveScene(context)) {//视频房
            val uid = data.to_members?.getOrNull(toMembersIndex)?.id ?: return
            val contentView =
                ancestors.filterIsInstance<LiveVideoContentView>().firstOrNull() ?: return
            location = contentView.getGiftFlyLocation(uid) ?: return
        } else {
            if (toMembersIndex == -1 || toMembersIndex >= (data.to_members?.size ?: 0)) {
                isFullMic = true
                location = RoomViewInstance.instance.moreLocation
            } else {
                val index = RoomInstance.instance.getMicIndex(
                    data.to_members?.get(toMembersIndex)?.id ?: 0
                )
                if (index == -1) {//不在麦上飞在屏幕中间
                    location = RoomViewInstance.instance.moreLocation
                    isFullMic = true
                } else {//麦上 飞在飞到麦上面
                    location = RoomViewInstance.instance.micLocation[index]
                }
            }
        }

        // Deltas are measured from the placeholder's centre, where each copy starts. For example,
        // target x 500, placeholder x 100 and width 40 give xDelta 500 - 100 - 20 = 380.
        val posArray = intArrayOf(0, 0)
        val ivPlaceHolder = view_gift_place_holder
        ivPlaceHolder.getLocationOnScreen(posArray)
        XLLog.d(
            "startTransAnim", "posArray: " + posArray.getToJSONString() + " " + location?.x + " " + location?.y + " "
        )
        // For the general position, the target shifts by 46dp, mirrored in RTL, and y also loses
        // the status bar height.
        val addLeftDp = if (isFullMic) (if (Language2Util.isRtl()) -46 else 46) else 0
        val xDelta = (location?.x ?: 0) - posArray[0] - ivPlaceHolder.width / 2 - if (isFullMic) addLeftDp.getDp()
            .toInt() else 0
        val yDelta = (location?.y ?: 0) - posArray[1] - ivPlaceHolder.height / 2 - (if (isFullMic) UIUtils.getStatusHeightByDecor(
            context as Activity
        ) else 0)
        // Copies start 100 ms apart after lastAnimDelayTime; with 200 ms and three copies, they
        // start at 200, 300 and 400 ms.
        for (i in 0 until count) {//相同时间不能累加,且错开0.1s
            val view = getNewGiftCountView(msgJson)
            startTransAnim(
                view, xDelta.toFloat(), yDelta.toFloat(), lastAnimDelayTime + i * 100
            )
        }
    }

    /**
     * Each flying copy gets its own fresh 44dp gift thumbnail view.
     */
    fun getNewGiftCountView(data: GiftMsgJson?): View {
        val imageView = ImageView(context)
        imageView.layoutParams =
            FrameLayout.LayoutParams(44.getDp().toInt(), 44.getDp().toInt())
        imageView.glideLoad(data?.thumbUrl)
        return imageView
    }

    fun getCountViewPos(): IntArray {
        val posArray = intArrayOf(0, 0)
        val ivPlaceHolder = view_gift_place_holder
        ivPlaceHolder.getLocationOnScreen(posArray)
        return posArray
    }

    /**
     * Runs one scale-and-tilt pulse on the target and ignores calls while a pulse still runs. The
     * set's 800 ms duration applies to all three children.
     */
    fun startGiftBannerAnim(target: View) {
        CrashLogProxy.log("LiveGiftNewItemView", "startGiftBannerAnim", "")
        if (mGiftBannerAnimatorSet != null && mGiftBannerAnimatorSet!!.isRunning) {
            return
        }
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(
            target, View.SCALE_X, 1f, 1.1f, 1f
        )
        val animatorY: ObjectAnimator =
            ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 1.1f, 1f)
        animatorX.setDuration(128)
        animatorY.setDuration(128)

        val animatorRotation: ObjectAnimator =
            ObjectAnimator.ofFloat(target, View.ROTATION, 0f, -15f, 0f)
        animatorRotation.setDuration(128)

        val set: AnimatorSet = AnimatorSet()
        set.playTogether(animatorX, animatorY, animatorRotation)
        set.setDuration(800L)
        set.start()

        mGiftBannerAnimatorSet = set
    }

    /**
     * For 1000 ms the copy translates by endX and endY and shrinks to 0.9, then fades over 300 ms,
     * all linearly, after delayStartTimes. It is added to the owner's container only when the X
     * animation starts, so a copy waiting out its delay is never visible.
     */
    fun startTransAnim(
        target: View,
        endX: Float,
        endY: Float,
        delayStartTimes: Long
    ) {
        val toXAni = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, endX)
        toXAni.setDuration(1000)
        toXAni.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The position is read when the copy starts, not when it is launched; the top
                // margin subtracts the status bar height.
                val posArray = getCountViewPos()
                //target view 宽度为44dp，rtl 时从屏幕右侧计算左边距
                target.setMargin(
                    left = (if (Language2Util.isRtl()) UIUtils.getScreenWidth() - posArray[0]
                    - (target.layoutParams?.width ?: 0) else posArray[0]),
                    top = posArray[1] - UIUtils.getStatusHeightByDecor(context as Activity)
                )
                liveGiftNewView?.getGiftBannerContainer()?.addView(target)
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        val toYAni = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, endY)
        toYAni.setDuration(1000)

        val alphaAni = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f)
        alphaAni.setDuration(300)
        alphaAni.setStartDelay(1000)

        val scaleAniX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.9f)
        scaleAniX.setDuration(1000)

        val scaleAniY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.9f)
        scaleAniY.setDuration(1000)

        lateinit var animSetData: FlyAnimData//延迟结束定义 必须最前
        val animSet = AnimatorSet()
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // When finished, the copy is detached from its parent and its entry is dropped from
            // transAniList.
            override fun onAnimationEnd(animation: Animator) {
                val parent = target.parent
                if (parent is ViewGroup) {
                    parent.removeView(target)
                }
                transAniList.remove(animSetData)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet.playTogether(toXAni, toYAni, alphaAni, scaleAniX, scaleAniY)
        animSet.setInterpolator(LinearInterpolator())
        animSet.setStartDelay(delayStartTimes)
        animSet.start()

        // Assigned right after start(); the end listener reads it only once the set finishes.
        animSetData = FlyAnimData(target, animSet)
        transAniList.add(animSetData)
    }

    data class FlyAnimData(
        val targetView: View? = null,
        val animSet: AnimatorSet? = null,
    )

    var startAnimEnd: (() -> Unit)? = null
    /**
     * startAnimEnd is called at once, before the fade ends. Pending fly requests are dropped, and
     * every flying copy is cancelled and detached.
     */
    fun animOut() {
        isInAnimOut = true
        initAnimOut()
        animSetOut.start()
        startAnimEnd?.invoke()

        flyMicCount = 0
        isAnimInRunning = false
        clearTransAniList()
    }

    private fun clearTransAniList(removeView: Boolean = true) {
        transAniList.forEach {
            // Listeners are removed before cancel because a cancelled set still reports its end,
            // and that callback would modify transAniList during this loop.
            it.animSet?.removeAllListeners()
            it.animSet?.cancel()
            if (removeView) {//离开窗口时不移除
                if (it.targetView?.parent is ViewGroup) {
                    (it.targetView.parent as ViewGroup).removeView(it.targetView)
                }
            }
        }
        transAniList.clear()
    }

    /**
     * At the fade's end, the view goes invisible and alpha returns to 1 for the next show before
     * animEnd runs.
     */
    private fun initAnimOut() {
        animSetOut = AnimatorSet()
        val animatorSet = animSetOut
        val transXAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        transXAnim.setDuration(400L)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.INVISIBLE
                alpha = 1f
                isInAnimOut = false
                animEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.play(transXAnim)
    }

    var isAnimDone = true
    var onAnimEnd: ((GiftMsgJson?) -> Unit)? = null

    /**
     * Passes the finished message to onAnimEnd before clearing msgJson, then hides and clears the
     * coin badge.
     */
    private fun animEnd() {

        onAnimEnd?.invoke(msgJson)
        isAnimDone = true
        msgJson = null
        hideCoins()
    }

    var isInAnimOut = false//动画正在离场
    var isInit = false
    var animSetOut = AnimatorSet()
    /**
     * Posted after each count pulse, and removed by setData, refreshCount and detaching.
     */
    private val runnable = Runnable { animOut() }

    /**
     * Cancelling a running fade still delivers its end callback, so animEnd and onAnimEnd may run
     * here. Flying copies are cancelled but left attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animSetOut.cancel()
        animInTranX?.cancel()
        animInScaleX?.cancel()
        animInScaleY?.cancel()
        mGiftBannerAnimatorSet?.cancel()

        clearTransAniList(false)

        removeCallbacks(runnable)
    }

    /**
     * Only the fade-out is cancelled; a running fade still reaches its end callback.
     */
    fun release() {
        animSetOut.cancel()
    }
}
