/*
 * Queues incoming room gift messages and drives the gift banners and effect views inflated from
 * view_gift_msg_new. onGiftMsg and addCenterAnim sort each message into per-kind LinkedLists or
 * the center queue. Before queueing, they try to merge a combo into a showing banner, a recently
 * finished banner kept in listCache, or an equal entry already waiting. checkQueue then takes
 * items from the tail of each queue and hands them to whichever view is free, while two lazily
 * created item views share the banner area. initView must run first, because isAdd gates almost
 * every method.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.json.live.GiftFallingJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.SurpriseGiftResInfoJson
import com.global.base.utils.UIPxUtils
import com.global.live.utils.UIUtils
import com.global.live.common.HiyaConstants
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.GiftRepeatMsgEvent
import com.global.live.ui.live.mic.AppBaseMicrophoneView
import com.global.live.ui.live.view.giftfalling.SnowParamsConfig
import com.global.live.ui.live.view.giftfalling.SnowfallView
import com.global.live.ui.live.utils.LiveConfig
import com.xl.basic.coreutils.log.XLLog
import kotlinx.android.synthetic.main.view_gift_msg_new.view.*
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

/**
 * Both XML inflation and code construction reach this two-argument constructor; child views exist
 * only after initView inflates the layout.
 */
class LiveGiftNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Set true by initView; while false, queueing, checkQueue, delayRemove, release and
     * getGfitRecv return without effect.
     */
    private var isAdd = false
    /**
     * Created on first use by addGiftOne/addGiftTwo and then reused; gift_one sits at the top of
     * fl_gift_item and gift_two 60dp below it.
     */
    private var gift_one: LiveGiftNewItemView? = null
    private var gift_two: LiveGiftNewItemView? = null
    fun isAdd(): Boolean {
        return isAdd
    }

    fun setAdd(add: Boolean) {
        isAdd = add
    }

    fun getGift_one(): LiveGiftNewItemView? {
        return gift_one
    }

    fun setGift_one(gift_one: LiveGiftNewItemView?) {
        this.gift_one = gift_one
    }

    fun getGift_two(): LiveGiftNewItemView? {
        return gift_two
    }

    fun setGift_two(gift_two: LiveGiftNewItemView?) {
        this.gift_two = gift_two
    }

    fun getTransGiftItemUpYAnim(): ObjectAnimator? {
        return transGiftItemUpYAnim
    }

    fun setTransGiftItemUpYAnim(transGiftItemUpYAnim: ObjectAnimator?) {
        this.transGiftItemUpYAnim = transGiftItemUpYAnim
    }

    fun getTransGiftItemDownYAnim(): ObjectAnimator? {
        return transGiftItemDownYAnim
    }

    fun setTransGiftItemDownYAnim(transGiftItemDownYAnim: ObjectAnimator?) {
        this.transGiftItemDownYAnim = transGiftItemDownYAnim
    }

    fun getCurMsgJson(): com.global.base.json.live.GiftMsgJson? {
        return curMsgJson
    }

    fun setCurMsgJson(curMsgJson: com.global.base.json.live.GiftMsgJson?) {
        this.curMsgJson = curMsgJson
    }

    fun getGetMicPhoneView(): ((Long?) -> AppBaseMicrophoneView?)? {
        return getMicPhoneView
    }

    fun setGetMicPhoneView(getMicPhoneView: ((Long?) -> AppBaseMicrophoneView?)?) {
        this.getMicPhoneView = getMicPhoneView
    }

    /**
     * Maps a member id to that member's microphone view; when it is null or returns null, the
     * recipient scale pulse and surprise-gift mic animations are skipped.
     */
    private var getMicPhoneView: ((member_id: Long?) -> AppBaseMicrophoneView?)? = null

    /**
     * Banner queues split by who sends or receives the gift. Items are read with
     * peekLast/pollLast, so addLast means shown next and addFirst means shown after everything
     * already queued. listLeft holds type 0 gifts between others; listBig holds every other type.
     */
    private val meToOther = LinkedList<GiftMsgJson>()
    private val otherToMe = LinkedList<GiftMsgJson>()
    private val listLeft = LinkedList<GiftMsgJson>()
    private val listBig: LinkedList<GiftMsgJson> = LinkedList()

    /**
     * 送给多人或全麦的礼物，在中间播放动画
     */
    private val listCenterAnim: LinkedList<GiftMsgJson> = LinkedList()
    /**
     * Filled when a finished center or big animation carried a to_mid_show_url and listed the
     * current user as a recipient; other_gift_view plays these one at a time.
     */
    private val otherGiftAnim: LinkedList<GiftMsgJson> = LinkedList()

    /**
     * 已显示完的礼物，延时移除前用于匹配连送
     */
    private val listCache: LinkedList<GiftMsgJson> = LinkedList()

    /**
     * 礼物没显示过，从这里取显示
     */
    private val needShowMeToOtherCacheList: LinkedList<GiftMsgJson> = LinkedList()

    /**
     * 礼物没显示过，从这里取显示
     */
    private val needShowOtherToMeCacheList: LinkedList<GiftMsgJson> = LinkedList()

    /**
     * 礼物没显示过，从这里取显示
     */
    private val needShowBigCacheList: LinkedList<GiftMsgJson> = LinkedList()

    /**
     * 礼物没显示过，从这里取显示
     */
    private val needShowLeftCacheList: LinkedList<GiftMsgJson> = LinkedList()
    /**
     * Added at the head and taken from the tail, so rains play in arrival order.
     */
    private val giftFallingList: LinkedList<GiftFallingJson> =
        LinkedList<GiftFallingJson>()

    // 当前显示中的礼物消息
    private var curMsgJson: GiftMsgJson? = null

    fun initView() {
        inflate(context, R.layout.view_gift_msg_new, this)
        // Runs after gift_big_anim_view finishes; the message is appended once for each recipient
        // entry whose id equals HiyaBase.mid.
        gift_big_anim_view.animEndFun = {
            if (gift_big_anim_view.curMsgJson?.to_mid_show_url != null) {
                gift_big_anim_view.curMsgJson?.to_members?.apply {
                    for (member in this@apply) {
                        if (member.id == HiyaBase.mid) {
                            gift_big_anim_view.curMsgJson?.let { otherGiftAnim.addLast(it) }
                        }
                    }
                }
            }
        }
        // Set only after inflation, because the synthetic view accessors used by the other methods
        // need the layout to be present.
        isAdd = true
        updateRoomType()
    }

    /**
     * 待执行的延时移除任务
     */
    private val runnableList = LinkedList<RemoveRunnable>()

    /**
     * 延迟移除，放进缓存队列。
     */
    fun delayRemove(json: GiftMsgJson?, addLast: Boolean = false) {
        // The 4-second combo window is only tracked once the view is set up; earlier calls drop
        // the message.
        if (!isAdd) {
            return
        }
        // Removing and re-adding keeps one cache entry per message. onGiftMsg scans listCache from
        // the head, so position decides which of several entries with the same combo_id matches
        // first.
        json?.apply {
            listCache.remove(this)
            if (addLast) {
                listCache.addLast(this)
            } else {
                listCache.addFirst(this)
            }
            var runnable: RemoveRunnable? = null
            var index = -1
            // A pending removal for the same message is cancelled and reused, so repeated calls
            // restart the window instead of stacking timers. For example, calls at 0 s and 3 s
            // remove the entry at 7 s.
            runnableList.forEachIndexed { index1, removeRunnable ->
                if (removeRunnable.giftMsgJson == this) {
                    removeCallbacks(removeRunnable)
                    index = index1
                }
            }
            if (index != -1) {
                runnable = runnableList[index]
                runnableList.removeAt(index)
            }

            if (runnable == null) {
                runnable = RemoveRunnable(this)
            } else runnable!!.giftMsgJson = this
            runnableList.add(runnable!!)
            postDelayed(runnable, 4000)
        }
    }

    /**
     * Fires after the delay and drops the message from listCache and itself from runnableList,
     * which ends combo matching against that banner.
     */
    inner class RemoveRunnable(var giftMsgJson: GiftMsgJson) : Runnable {
        override fun run() {
            runnableList.remove(this)
            listCache.remove(giftMsgJson)
        }
    }

    /**
     * Each call starts at most one item per view: a gift rain when the falling container is empty,
     * up to two banners, then one each for the center, big, other and air views. A queue is peeked
     * first and polled only after its view accepts the item. The exceptions are center items in a
     * rush room and big items that may not play there: these are polled without playing.
     */
    fun checkQueue() {
        if (!isAdd) {
            return
        }
        var json: GiftFallingJson? = giftFallingList.peekLast()
        if (json != null) {
            // A new rain starts only after the previous one has left no child views in the
            // container.
            if (fl_gift_falling_container.childCount == 0) {
                json = giftFallingList.pollLast()
                onGiftFallingAnim(json)
            }
        }

        dispatchGiftItems()

        // 全麦礼物动画
        val giftMsgCenter = listCenterAnim.peekLast()

        // 横幅播放之后，如果有给我的全麦礼物，插入otherGiftAnim队列
        if (gift_center_view.isAnimDone && (gift_center_view.curMsgJson) != null) {
            // 跑车房不插入给我的礼物动画，设置 null 代表丢弃
            if (RoomInstance.getInstance().type != RoomInstance.TYPE_RUSH) {
                // This block runs once per finished center animation. curMsgJson is cleared in
                // both branches, so the same message is not queued into otherGiftAnim again on the
                // next call.
                gift_center_view.curMsgJson?.apply {
                    if (to_mid_show_url != null) {
                        to_members?.apply {
                            for (member in this@apply) {
                                if (member.id == HiyaBase.mid) {
                                    gift_center_view.curMsgJson?.let { otherGiftAnim.addLast(it) }
                                }
                            }
                        }
                    }
                }
                gift_center_view.curMsgJson = null
            } else {
                gift_center_view.curMsgJson = null
            }
        }
        // 播放全麦礼物
        if (giftMsgCenter != null && gift_center_view.isAnimDone) {
            // 跑车房不播放全麦礼物
            if (RoomInstance.getInstance().type != RoomInstance.TYPE_RUSH) {
                // The center view takes the newest-tail item only when its previous animation is
                // done; otherwise the item waits for a later call.
                gift_center_view.anim(giftMsgCenter)
                listCenterAnim.pollLast()
            } else {
                // 跑车房不显示，但要从队列删除
                listCenterAnim.pollLast()
            }
        }
        // listBigAnim and airList live in the EffectManager singleton, so other code can fill
        // them; this view only consumes from their tails.
        val giftMsgBig = EffectManager.getInstance().listBigAnim.peekLast()
        if (giftMsgBig != null && !gift_big_anim_view.isStart) {
            var isCanNotPlayAnim = false
            // 跑车房只播放自己送的或送给我的大礼物动画
            if (RoomInstance.getInstance().type == RoomInstance.TYPE_RUSH) {
                // In a rush room a big animation plays only if the current user sent it or
                // checkIsMe holds (a receiver, or any is_all gift); otherwise it is still polled
                // and discarded.
                isCanNotPlayAnim = !HiyaBase.isSelf(giftMsgBig.member?.id) && !checkIsMe(giftMsgBig)
            }
            if (!isCanNotPlayAnim) {
                // Surprise gifts play their surprise_animation instead; one without it is polled
                // and shows nothing.
                if (giftMsgBig.type == LiveAction.LOCAL_ACTION_GIFT_SURPRISE) {
                    val surprise_animation = giftMsgBig.surprise_animation
                    surprise_animation?.apply {
                        gift_big_anim_view.animSurpriseGift(this)
                    }
                } else gift_big_anim_view.anim(giftMsgBig)
            }
            EffectManager.getInstance().listBigAnim.pollLast()
        }
        val giftMsgOther = otherGiftAnim.peekLast()
        if (giftMsgOther != null && !other_gift_view.isStart) {
            other_gift_view.anim(giftMsgOther)
            otherGiftAnim.pollLast()
        }
        val airGiftMsgBig = EffectManager.getInstance().airList.peekLast()
        if (airGiftMsgBig != null && air_gift_center_view.isAnimDone) {
            air_gift_center_view.anim(airGiftMsgBig)
            EffectManager.getInstance().airList.pollLast()
        }
    }

    /**
     * Two passes match the two banner slots. Each successful pass fills one slot, so the second
     * pass picks up the next queued item.
     */
    private fun dispatchGiftItems() {
        // 最多显示两条礼物横幅，取不到时停止
        for (i in 0 until 2) {
            if (!showNextGiftItem()) {
                break
            }
        }
    }

    private fun showNextGiftItem(): Boolean {
        if (setGiftItem(needShowMeToOtherCacheList, true)) {
            return true
        }
        if (setGiftItem(meToOther, false)) {
            return true
        }
        if (setGiftItem(needShowOtherToMeCacheList, true)) {
            return true
        }
        if (setGiftItem(otherToMe, false)) {
            return true
        }
        if (setGiftItem(needShowBigCacheList, true)) {
            return true
        }
        if (setGiftItem(listBig, false)) {
            return true
        }
        if (setGiftItem(needShowLeftCacheList, true)) {
            return true
        }
        if (setGiftItem(listLeft, false)) {
            return true
        }
        return false
    }

    /**
     * Starts the surprise animation on each listed member's microphone view; entries whose mid has
     * no view are skipped.
     */
    private val onGiftSurpriseToMic: (ArrayList<SurpriseGiftResInfoJson>) -> Unit = {
        for (info in it) {
            getMicPhoneView?.invoke(info.mid)?.startSurpriseGiftAnim(info)
        }
    }

    /**
     * gift_one is preferred; a slot counts as free when its view was never created or its
     * isAnimDone is set. The needShow flag is passed through to setData. When both slots are busy,
     * the message is left in the list and false is returned.
     */
    private fun setGiftItem(
        list: LinkedList<GiftMsgJson>,
        needShow: Boolean
    ): Boolean {
        val giftMsg = list.peekLast() ?: return false
        var itemView: LiveGiftNewItemView? = null
        if (gift_one == null || gift_one!!.isAnimDone) {
            addGiftOne()
            itemView = gift_one
        } else if (gift_two == null || gift_two!!.isAnimDone) {
            addGiftTwo()
            itemView = gift_two
        }
        if (itemView != null) {
            itemView!!.setData(giftMsg, needShow)
        } else {
            return false
        }
        // Polled only after setData succeeds; curMsgJson records the message most recently handed
        // to a banner.
        curMsgJson = list.pollLast()
        return true
    }

    fun getOnGiftSurpriseToMic(): (ArrayList<SurpriseGiftResInfoJson>) -> Unit {
        return onGiftSurpriseToMic
    }

    /**
     * The view is created once and kept in a fixed slot. onAnimEnd passes the finished message to
     * delayRemove, which keeps it matchable for combos for 4 seconds.
     */
    fun addGiftOne() {
        if (gift_one == null) {
            gift_one = LiveGiftNewItemView(context, liveGiftNewView = this)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.START
            layoutParams.marginStart = UIPxUtils.getDp16()
            gift_one?.onAnimEnd = {
                delayRemove(it)
            }
            fl_gift_item.addView(gift_one, layoutParams)
        }
    }

    fun addGiftTwo() {
        if (gift_two == null) {
            gift_two = LiveGiftNewItemView(context, liveGiftNewView = this)
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.START
            layoutParams.marginStart = UIPxUtils.getDp16()
            // The 60dp top margin stacks the second banner under the first.
            layoutParams.topMargin = UIUtils.dpToPx(60f)
            gift_two?.onAnimEnd = {
                delayRemove(it)
            }
            fl_gift_item.addView(gift_two, layoutParams)
        }
    }

    fun getGiftBannerContainer(): FrameLayout {
        return fl_gift_item_fly_container
    }

    /**
     * 收礼人麦位放大动画
     */
    fun startMicScaleAnim(toMemberId: Long?) {
        // Skipped when no mic view is found or its previous set is still running, so rapid gifts
        // do not overlap pulses.
        val to: AppBaseMicrophoneView? =
            getMicPhoneView?.invoke(toMemberId)
        if (to == null || to.sendGiftScaleAnimSet != null &&
            to.sendGiftScaleAnimSet!!.isRunning
        ) {
            return
        }
        // After a 760 ms delay, both scale animators pulse the view from 1.0 to 1.26 and back over
        // 320 ms.
        val translationXAnim =
            ObjectAnimator.ofFloat(to, View.SCALE_X, 1.0f, 1.26f, 1.0f)
        translationXAnim.duration = 320
        val translationYAnim =
            ObjectAnimator.ofFloat(to, View.SCALE_Y, 1.0f, 1.26f, 1.0f)
        translationYAnim.duration = 320
        val animatorSet = AnimatorSet()
        animatorSet.startDelay = 760
        animatorSet.playTogether(translationXAnim, translationYAnim)
        animatorSet.start()
        // The end listener clears sendGiftScaleAnimSet so that the next gift's pulse is allowed to
        // start.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                to.sendGiftScaleAnimSet = null
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        to.sendGiftScaleAnimSet = animatorSet
    }

    private var transGiftItemUpYAnim: ObjectAnimator? = null
    private var transGiftItemDownYAnim: ObjectAnimator? = null

    fun addGiftFallingMsg(giftFallingJson: GiftFallingJson) {
        giftFallingList.addFirst(giftFallingJson)
    }

    fun onGiftFallingAnim(giftFallingJson: GiftFallingJson) {
        if (!isAdd || HiyaConstants.IS_STOP_EFFECT) {
            return
        }
        // rain_level 2 gives subCount 20 and 6 seconds; a null level or any other value keeps 13
        // and 3.
        var degree = 13
        var time = 3
        val icon = giftFallingJson.icon

        if (giftFallingJson.rain_level != null) {
            when (giftFallingJson.rain_level) {
                1 -> {
                    degree = 13
                    time = 3
                }
                2 -> {
                    degree = 20
                    time = 6
                }
                else -> {
                    degree = 13
                    time = 3
                }
            }
        }
        // A device_level below 2 uses 60x80 dp pieces instead of 100x110 dp; a missing level reads
        // as 0, so it also gets the smaller size.
        val deviceLevel = LiveConfig.liveConfig.device_level ?: 0
        var width = 100f
        var height = 110f
        if (deviceLevel < 2) {
            width = 60f
            height = 80f
        }
        val image = UIUtils.dpToPx(width)
        val imageHeight = UIUtils.dpToPx(height)
        val pieceCount = 15
        // With 15 pieces, speedRange is (15 * 1.5).toInt() = 22.
        val speedRange = (pieceCount * 1.5).toInt()
        val snowParamsConfig = SnowParamsConfig(
            icon = icon,
            width = image,
            height = imageHeight,
            pieceCount = pieceCount,
            speedRange = speedRange,
            withAlpha = false,
            subCount = degree,
            second = time,
            isSingleWithFixedDirection = true
        )
        SnowfallView.startAnim(snowParamsConfig, fl_gift_falling_container)
    }

    /**
     * 更新礼物队列中重复礼物的数量
     *
     * @param originData 缓存队列之中的数据
     * @param newData    新连送的礼物数据
     */
    fun refreshGiftCount(
        originData: GiftMsgJson?,
        newData: GiftMsgJson
    ) {
        // Example: a queued entry with cnt 5 merged with a new batch of cnt 3 ends with cnt 8 and
        // local_origin_cnt 3, and to_members_num takes the new value. A null originData changes
        // nothing.
        originData?.let { it.cnt = it.cnt + newData.cnt }
        originData?.local_origin_cnt = newData.cnt
        originData?.to_members_num = newData.to_members_num
    }

    /**
     * Merges a combo into a banner that is on screen and neither leaving nor done, then posts
     * GiftRepeatMsgEvent. A false result means the caller must place the message elsewhere.
     */
    private fun tryRefreshShowingGiftCombo(giftItem: LiveGiftNewItemView?, giftMsgJson: GiftMsgJson): Boolean {
        val giftMsg = giftItem?.msgJson ?: return false
        if (giftItem.isInAnimOut || giftItem.isAnimDone || !checkIsCanCombo(giftMsgJson, giftMsg)) return false
        giftItem.refreshCount(giftMsgJson)
        EventBus.getDefault().post(GiftRepeatMsgEvent(giftMsgJson))
        return true
    }

    /**
     * For a banner already animating out, nothing is merged: the combo message moves to the tail
     * of the needShow list, so it is the next item shown for its kind.
     */
    private fun tryRequeueExitingGiftCombo(
        giftItem: LiveGiftNewItemView?,
        giftMsgJson: GiftMsgJson,
        needShowCacheList: LinkedList<GiftMsgJson>
    ): Boolean {
        val giftMsg = giftItem?.msgJson ?: return false
        if (!giftItem.isInAnimOut || !checkIsCanCombo(giftMsgJson, giftMsg)) return false
        needShowCacheList.remove(giftMsgJson)
        needShowCacheList.addLast(giftMsgJson)
        EventBus.getDefault().post(GiftRepeatMsgEvent(giftMsgJson))
        return true
    }

    /**
     * Forwards only to the prize container; no banner or queue is touched.
     */
    fun onGiftMsgComboFinish(giftMsgJson: GiftMsgJson) {
        if (!isAdd || HiyaConstants.IS_STOP_EFFECT) return
        gift_big_prizes_container.onGiftMsg(giftMsgJson)
    }

    // 处理礼物消息
    fun onGiftMsg(giftMsgJson: GiftMsgJson) {
        if (!isAdd || HiyaConstants.IS_STOP_EFFECT) return

        // The prize container sees every accepted message, including ones merged as combos below.
        gift_big_prizes_container.onGiftMsg(giftMsgJson)

        // gift_one is tried first; gift_two is checked only if gift_one does not take the combo.
        if (tryRefreshShowingGiftCombo(gift_one, giftMsgJson) || tryRefreshShowingGiftCombo(
                gift_two,
                giftMsgJson
            )
        ) {
            return
        }
        // Same kind tests and order as addList: the sender is me, then the recipient is me, then
        // type 0, otherwise big.
        val giftList = if (HiyaBase.isSelf(giftMsgJson.member?.id)) {
            needShowMeToOtherCacheList
        } else if (giftMsgJson.isToMember(HiyaBase.getId() ?: 0L)) {
            needShowOtherToMeCacheList
        } else if (giftMsgJson.type == 0) {
            needShowLeftCacheList
        } else {
            needShowBigCacheList
        }

        if (tryRequeueExitingGiftCombo(gift_one, giftMsgJson, giftList) ||
            tryRequeueExitingGiftCombo(gift_two, giftMsgJson, giftList)
        ) {
            return
        }

        // is_all gifts never combine with cached banners, matching checkIsCanCombo, which also
        // rejects them.
        if (!giftMsgJson.is_all) {
            var lastJson: GiftMsgJson? = null
            if (giftMsgJson.combo_id != null) {
                for (json in listCache) {
                    if (json.combo_id != null && json.combo_id == giftMsgJson.combo_id) {
                        lastJson = json
                        break
                    }
                }
            }
            // A match means the same combo's banner finished within the last 4 seconds. Its cache
            // timer restarts with the entry moved to the tail, and the new message joins the head
            // of its needShow list, behind items already waiting there.
            if (lastJson != null) {
                if (giftMsgJson.type != 0) {
                    gift_big_anim_view.checkNeedPlay()
                }
                delayRemove(lastJson, true)
                giftList.remove(giftMsgJson)
                giftList.addFirst(giftMsgJson)
                EventBus.getDefault().post(GiftRepeatMsgEvent(giftMsgJson))
                return
            }
        }
        addList(giftMsgJson)
    }

    private fun addList(giftMsgJson: GiftMsgJson) {
        if (!isAdd) {
            return
        }
        val list: LinkedList<GiftMsgJson> = if (HiyaBase.isSelf(giftMsgJson.member?.id)) {
            meToOther
        } else if (giftMsgJson.isToMember(HiyaBase.getId() ?: 0L)) {
            otherToMe
        } else if (giftMsgJson.type == 0) {
            listLeft
        } else {
            listBig
        }

        // 已在队列中则只累加数量
        if (!checkListAndAddCnt(list, giftMsgJson)) {
            // Reached only when no equal entry is waiting. Activity gifts go straight to the tail
            // and are shown next; the others are placed by addListWithMe.
            if (giftMsgJson.activity == true) {
                list.addLast(giftMsgJson)
            } else {
                addListWithMe(list, giftMsgJson)
            }
        }
    }

    private fun checkListAndAddCnt(
        list: LinkedList<GiftMsgJson>,
        giftMsgJson: GiftMsgJson
    ): Boolean {
        // Equality is decided by GiftMsgJson's equals. is_all messages are never merged, so each
        // one is queued again.
        if (giftMsgJson.is_all) {
            return false
        }
        if (list.contains(giftMsgJson)) {
            val index = list.indexOf(giftMsgJson)
            val giftMsg = list[index]
            refreshGiftCount(giftMsg, giftMsgJson)
            return true
        }
        return false
    }

    /**
     * The center queue accepts type 0 is_all gifts, and type 0 gifts without is_all that have more
     * than one recipient. Messages of any other type are ignored here.
     */
    fun addCenterAnim(giftMsgJson: GiftMsgJson) {
        if (!isAdd || HiyaConstants.IS_STOP_EFFECT) {
            return
        }
        // 全麦礼物
        if (giftMsgJson.is_all) {
            // is_all messages skip combo and duplicate checks entirely and go straight into the
            // queue.
            if (giftMsgJson.activity == true) {
                if (giftMsgJson.type == 0) {
                    listCenterAnim.addLast(giftMsgJson)
                }
            } else if (giftMsgJson.type == 0) {
                addListWithMe(listCenterAnim, giftMsgJson)
            }
            return
        }
        // A non-is_all message first tries to merge into the running center animation, then into
        // an equal queued entry, before it is added as a new item.
        if (!comboAnim(giftMsgJson)) {
            // 缓存是否有
            if (listCenterAnim.contains(giftMsgJson)) {
                val index2 = listCenterAnim.indexOf(giftMsgJson)
                val json = listCenterAnim[index2]
                refreshGiftCount(json, giftMsgJson)
                return
            }
            if (giftMsgJson.activity == true) {
                if (giftMsgJson.type == 0) {
                    giftMsgJson.to_members?.apply {
                        if (this.size > 1) {
                            listCenterAnim.addLast(giftMsgJson)
                        }
                    }
                }
            } else {
                if (giftMsgJson.type == 0) {
                    giftMsgJson.to_members?.apply {
                        if (this.size > 1) {
                            addListWithMe(listCenterAnim, giftMsgJson)
                        }
                    }
                }
            }
        }
    }

    /**
     * @param giftMsgJson 新数据
     * @param list           队列
     */
    private fun addListWithMe(
        list: LinkedList<GiftMsgJson>,
        giftMsgJson: GiftMsgJson
    ) {
        // Messages unrelated to the user go to the head, behind everything. A message the user
        // sent is inserted just before the first queued message the user sent, or at the tail if
        // there is none. For example, [A, B, M1, M2] plus M3 becomes [A, B, M3, M1, M2], shown as
        // M2, M1, M3, B, A. A message to the user goes before the first user-sent message if one
        // exists, otherwise before the first message to the user, otherwise at the tail.
        if (checkIsMeSend(giftMsgJson) || checkIsMe(giftMsgJson)) {
            var index = -1
            for (json in list) {
                if (checkIsMeSend(json)) {
                    index = list.indexOfFirst { json2 ->
                        checkIsMeSend(
                            json2
                        )
                    }
                    break
                }
            }
            if (index != -1) {
                list.add(index, giftMsgJson)
            } else {
                if (checkIsMeSend(giftMsgJson)) {
                    list.addLast(giftMsgJson)
                    return
                } else {
                    for (json in list) {
                        if (checkIsMe(json)) {
                            index = list.indexOfFirst { json2 -> checkIsMe(json2) }
                            break
                        }
                    }
                    if (index != -1) {
                        list.add(index, giftMsgJson)
                    } else {
                        if (checkIsMe(giftMsgJson)) {
                            list.addLast(giftMsgJson)
                            return
                        }
                    }
                }
            }
        } else {
            list.addFirst(giftMsgJson)
        }
    }

    /**
     * 给我的（包括全麦）
     */
    private fun checkIsMe(giftMsgJson: GiftMsgJson): Boolean {
        // Any is_all gift counts as addressed to the user; otherwise HiyaBase.user must be in
        // to_members, and a null list counts as false.
        if (giftMsgJson.is_all) {
            return true
        }
        val list = giftMsgJson.to_members
        return list?.contains(HiyaBase.user) == true
    }

    /**
     * Compares the sender with HiyaBase.user using ==, so the result depends on the member type's
     * equals.
     */
    private fun checkIsMeSend(giftMsgJson: GiftMsgJson): Boolean {
        val member = giftMsgJson.member
        return member == HiyaBase.user
    }

    /**
     * True only while gift_center_view is still playing a message with the same combo_id. The
     * counts are summed into that message and the view is told about the combo, so no new center
     * item is queued.
     */
    private fun comboAnim(giftMsgJson: GiftMsgJson): Boolean {
        val check = checkIsCanCombo(giftMsgJson, gift_center_view.curMsgJson)
        XLLog.d(
            "LiveGiftNewView",
            check.toString() + "--" + (gift_center_view.curMsgJson != null) + "--" + (gift_center_view.isAnimDone)
        )
        if (check && gift_center_view.curMsgJson != null && !gift_center_view.isAnimDone) {
            if (gift_center_view.curMsgJson != null) {
                refreshGiftCount(gift_center_view.curMsgJson, giftMsgJson)
            }
            XLLog.d("LiveGiftNewView", "combo")
            gift_center_view.combo(giftMsgJson)
            return true
        }
        return false
    }

    /**
     * 判断两个消息能否combo
     */
    private fun checkIsCanCombo(
        newGiftMsgJson: GiftMsgJson,
        otherGiftMsg: GiftMsgJson?
    ): Boolean {
        // Two null combo_ids never match, and a null other message never matches.
        return if (newGiftMsgJson.is_all) {
            XLLog.d("LiveGiftNewView", "is_all--" + newGiftMsgJson.is_all)
            false
        } else newGiftMsgJson.combo_id != null && newGiftMsgJson.combo_id == otherGiftMsg?.combo_id
    }

    /**
     * Stops the animated child views and cancels every pending cache removal so no timer fires
     * after teardown; the queues are left as they are.
     */
    fun release() {
        if (!isAdd) {
            return
        }
        gift_big_anim_view.release()
        gift_center_view.release()
        gift_one?.release()
        gift_two?.release()
        runnableList.forEach {
            removeCallbacks(it)
        }
    }

    fun resumeBannerFromBackground() {
        if (!isAdd) {
            return
        }
        // A single checkQueue pass picks up whatever was queued while no pass ran.
        checkQueue()
    }

    fun getGfitRecv(union_msg_id: Long?): GiftMsgJson? {
        if (!isAdd) {
            return null
        }
        if (union_msg_id == null) {
            return null
        }
        // Searches only the four regular banner queues, in priority order, by union_msg_id.
        // Messages in the needShow lists or the center queue, or already handed to a banner, are
        // not found.
        for (giftMsg in meToOther) {
            if (union_msg_id == giftMsg.union_msg_id) {
                return giftMsg
            }
        }
        for (giftMsg in otherToMe) {
            if (union_msg_id == giftMsg.union_msg_id) {
                return giftMsg
            }
        }
        for (giftMsg in listLeft) {
            if (union_msg_id == giftMsg.union_msg_id) {
                return giftMsg
            }
        }
        for (giftMsg in listBig) {
            if (union_msg_id == giftMsg.union_msg_id) {
                return giftMsg
            }
        }
        return null
    }

    fun updateRoomType() {
        // Can run before initView; without the inflated layout there is nothing to hide yet. In a
        // rush room the banner area becomes INVISIBLE, which keeps its space in the layout.
        if (null == findViewById<View>(R.id.fl_gift_item)) {
            return
        }
        if (RoomInstance.getInstance().type != null && RoomInstance.getInstance().type == RoomInstance.TYPE_RUSH) {
            fl_gift_item.visibility = INVISIBLE
        } else {
            fl_gift_item.visibility = VISIBLE
        }
    }

    /**
     * Cancels the sheet slide animations so that they stop driving fl_gift_item once the view is
     * detached.
     */
    override fun onDetachedFromWindow() {
        transGiftItemUpYAnim?.cancel()
        transGiftItemDownYAnim?.cancel()
        super.onDetachedFromWindow()
    }

    fun showGiftSheet(isShowGiftSheet: Boolean, sheetHeight: Int) {
        fl_gift_item?.apply {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            // The shift is the sheet height minus the banner area's bottom margin, or 230dp when
            // the params are not margin params. For example, a 900 px sheet with a 230 px margin
            // lifts the banners by 670 px.
            val transitionY = (sheetHeight - (params?.bottomMargin ?: 230.getDp().toInt())).toFloat()
            if (isShowGiftSheet) {
                transGiftItemDownYAnim?.cancel()
                // Each animator is built once and reused, so the distance fixed on its first
                // creation applies to later calls whatever sheetHeight they pass. The opposite
                // animator is cancelled first so the two never run together.
                if (transGiftItemUpYAnim == null) {
                    transGiftItemUpYAnim =
                        ObjectAnimator.ofFloat(this, "translationY", 0f, -transitionY)
                    transGiftItemUpYAnim?.duration = 300
                }
                transGiftItemUpYAnim?.start()
            } else {
                transGiftItemUpYAnim?.cancel()
                if (transGiftItemDownYAnim == null) {
                    transGiftItemDownYAnim =
                        ObjectAnimator.ofFloat(this, "translationY", -transitionY, 0f)
                    transGiftItemDownYAnim?.duration = 250
                }
                transGiftItemDownYAnim?.start()
            }
            gift_big_prizes_container?.showGiftSheet(isShowGiftSheet, sheetHeight)
        }
    }
}
