/*
 * Shows queued gift messages in a live room. A card gift appears as a small card that scales into
 * the centre, then sends copies of the gift icon to each receiver's seat. Other types play as a
 * full-screen SVGA, frame-sequence or APNG effect through live_anim_view. checkQueue takes the
 * newest message from the tail of msgList, but only once gift_one reports its top animation done;
 * for full-screen types it also waits until the previous effect has stopped and no download is
 * pending. gift_one's callbacks drive the hand-off: startAnimEnd launches the flying copies and
 * onTopAnimEnd hides the card. For full-screen effects this view is live_anim_view's listener,
 * replaying until play_cnt reaches cnt and then telling gift_one to animate out.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.global.live.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.bean.UserLocation
import com.global.base.json.live.GiftMsgJson
import com.global.live.utils.UIUtils
import com.global.live.widget.WebImageView
import kotlinx.android.synthetic.main.view_gift_msg.view.*
import java.util.LinkedList

class LiveGiftMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LiveAnimView.OnAnimListener {

    /**
     * Pending messages; checkQueue reads and removes from the tail, so the most recently appended
     * message plays first.
     */
    private val msgList = LinkedList<GiftMsgJson>()

    /**
     * Tail of msgList as seen by the latest checkQueue call; null when the queue is empty.
     */
    var last: GiftMsgJson? = null

    /**
     * Message now showing; its time is compared with the queue tail so the same full-screen
     * message is not started twice, and its play_cnt accumulates across repeats.
     */
    var curMsgJson: GiftMsgJson? = null

    /**
     * Set while live_anim_view downloads an effect and cleared on end or error; while true,
     * checkQueue starts no new full-screen effect.
     */
    private var isStart: Boolean = false

    var onStartGift: OnStartGift? = null

    /**
     * Entrance animators for the centre card fl_gift, rebuilt on each animCenter call.
     */
    var animInTranY: ObjectAnimator? = null
    var animAlphaIn: ObjectAnimator? = null
    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    /**
     * Two-stage pop of the centre count text, built once in init: 1.6 down to 0.8 over 180 ms,
     * then the Second pair takes it from 0.8 to 1 over 60 ms.
     */
    var animInScaleX: ObjectAnimator? = null
    var animInScaleY: ObjectAnimator? = null

    var animInScaleXSecond: ObjectAnimator? = null
    var animInScaleYSecond: ObjectAnimator? = null

    init {
        // Child views are reached through synthetic properties, so inflation must happen before
        // the gift_one callbacks below are attached.
        inflate(context, R.layout.view_gift_msg, this)
        gift_one.onAnimEnd = {
            onTopAnimEnd()
        }
        gift_one.startAnimEnd = {
            startAnimEnd()
        }
        initAnimCenterNum()
    }

    /**
     * Each branch matches the type of the tail message. Type 0 shows the centre card at once,
     * while types 1, 2 and 3 wait until the current SVGA, frame player or APNG stops, the tail
     * differs by time from curMsgJson, and no download is running.
     */
    fun checkQueue() {
        //如果顶部动画还没有完成，不检车队列
        if (!gift_one.isAnimDone) return

        last = msgList.peekLast()
        //如果顶部动画完成了，上一个动画完了，上一个是svga 去检查是否之前的svga动画结束了
        if (last != null && last!!.type == 1 && !live_anim_view.svgaImageView.isAnimating) {
            //当前正在播放中的svga
            if ((curMsgJson == null || curMsgJson!!.time != last!!.time) && !isStart) {
                //当前播放的不等于上一个，和没有正在下载的，去下载新的
                curMsgJson = msgList.pollLast()
                animFull()
            }
            // Returning even when nothing started leaves a blocked SVGA message at the tail for a
            // later call.
            return
        }
        // Card gifts need no download: the card starts at alpha 0 and animCenter fades it in,
        // while gift_one and the OnStartGift listener get the message immediately.
        if (last != null && last!!.type == 0) {
            //如果顶部动画完成了，上一个动画完了，上一个是礼物
            curMsgJson = msgList.pollLast()
            fl_gift.setVisibility(VISIBLE)
            tv_count_center.setText("x " + curMsgJson?.cnt)
            iv_gift_center.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
            iv_gift_center.setImageURI(curMsgJson?.thumbUrl)
            fl_gift.alpha = 0f
            animCenter()
            gift_one.setData(curMsgJson!!)
            onStartGift?.onStartGift(curMsgJson!!)
            return
        }
        //序列帧动画
        if (last != null && last!!.type == 2 && (live_anim_view.player == null || !live_anim_view.player!!
                .isStarting)
        ) {
            // This branch returns only after starting; if it falls through, the type 3 check below
            // cannot match the same message.
            if ((curMsgJson == null || curMsgJson!!.time != last!!.time) && !isStart) {
                curMsgJson = msgList.pollLast()
                animFull()
                return
            }
        }
        if (last != null && last!!.type == 3
            && (live_anim_view.apngDrawable == null || !live_anim_view.apngDrawable!!.isRunning)
        ) {
            if ((curMsgJson == null || curMsgJson!!.time != last!!.time) && !isStart) {
                curMsgJson = msgList.pollLast()
                animFull()
            }
            return
        }
    }

    /**
     * The card rises 60 dp to its resting place while growing from half size; alpha reaches full
     * at 250 ms, halfway through the 500 ms move.
     */
    private fun animCenter() {
        animInTranY = ObjectAnimator.ofFloat(
            fl_gift, "translationY",
            UIUtils.dpToPx(60f).toFloat(), 0f
        )
        animInTranY!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animInTranY!!.duration = 500
        animInTranY!!.start()
        animScaleX = ObjectAnimator.ofFloat(fl_gift, "scaleX", 0.5f, 1f)
        animScaleX!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animScaleX!!.duration = 500
        animScaleX!!.start()
        animScaleY = ObjectAnimator.ofFloat(fl_gift, "scaleY", 0.5f, 1f)
        animScaleY!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animScaleY!!.duration = 500
        animScaleY!!.start()
        animAlphaIn = ObjectAnimator.ofFloat(fl_gift, "alpha", 0f, 1f)
        animAlphaIn!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animAlphaIn!!.duration = 250
        animAlphaIn!!.start()
    }

    private fun initAnimCenterNum() {
        animInScaleX = ObjectAnimator.ofFloat(tv_count_center, "scaleX", 1.6f, 0.8f)
        animInScaleY = ObjectAnimator.ofFloat(tv_count_center, "scaleY", 1.6f, 0.8f)
        // Only the X animator carries a listener; its end starts both second-stage animators,
        // relying on the Y animator having the same 180 ms duration.
        animInScaleX!!.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animInScaleXSecond?.start()
                animInScaleYSecond?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animInScaleX!!.duration = 180
        animInScaleY!!.duration = 180
        animInScaleX!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animInScaleY!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animInScaleXSecond = ObjectAnimator.ofFloat(tv_count_center, "scaleX", 0.8f, 1f)
        animInScaleYSecond = ObjectAnimator.ofFloat(tv_count_center, "scaleY", 0.8f, 1f)
        animInScaleXSecond!!.duration = 60
        animInScaleYSecond!!.duration = 60
        animInScaleXSecond!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
        animInScaleYSecond!!.interpolator = PathInterpolatorCompat.create(.4f, 0f, .6f, 1f)
    }

    /**
     * Restarts the count pop using the same prebuilt animators each time.
     */
    fun animCount() {
        animInScaleX?.start()
        animInScaleY?.start()
    }

    private fun onTopAnimEnd() {
        fl_gift.setVisibility(INVISIBLE)
    }

    /**
     * The card's screen position is captured before hiding it, because every flying copy starts
     * from there.
     */
    private fun startAnimEnd() {
        var num = 0
        val location = IntArray(2)
        fl_gift.getLocationOnScreen(location)
        fl_gift.setVisibility(INVISIBLE)
        fl_gift_container.removeAllViews()
        if (curMsgJson != null && curMsgJson!!.to_members != null) {
            for (memberJson in curMsgJson!!.to_members!!) {
                animView(location, memberJson)
                num++
            }
        }
        // receivers not in the list fly to the "more" location
        if ((if (curMsgJson?.to_members_num != null) curMsgJson!!.to_members_num else 0) > num) {
            animView(location, null)
        }
    }

    /**
     * Each copy is 120 dp square, centred with a 40 dp bottom margin. A receiver on a mic seat
     * shrinks to half size at micLocation[index]. A receiver off the mic, or the null overflow
     * copy, shrinks to a quarter at moreLocation, and the overflow copy also hides its count.
     */
    private fun animView(location: IntArray,memberJson: MemberJson?) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.view_gift_anim_item, null)
        val count = view.findViewById<TextView>(R.id.tv_count)
        val img = view.findViewById<WebImageView>(R.id.iv_gift)
        val cp = LayoutParams(UIUtils.dpToPx(120f), UIUtils.dpToPx(120f))
        cp.bottomMargin = UIUtils.dpToPx(40f)
        cp.gravity = Gravity.CENTER
        fl_gift_container.addView(view, cp)
        fl_gift_container.visibility = VISIBLE
        count.text = "x " + curMsgJson?.cnt
        img.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
        img.setImageURI(curMsgJson?.thumbUrl)
        val userLocation : UserLocation?
        val imgSize : Float
        var rmIndex = -1
        if (memberJson != null) {
            rmIndex = RoomInstance.getInstance().getMicIndex(memberJson.id)
            if (rmIndex == -1) {
                userLocation = RoomViewInstance.getInstance().moreLocation
                imgSize = 0.25f
            } else {
                userLocation = RoomViewInstance.getInstance().micLocation[rmIndex]
                imgSize = 0.5f
            }
        }
        else {
            userLocation = RoomViewInstance.getInstance().moreLocation
            count.visibility = INVISIBLE
            imgSize = 0.25f
        }
        // With no known target, the copy already added stays in the hidden container until the
        // next startAnimEnd clears it.
        if (userLocation == null) {
            fl_gift.visibility = INVISIBLE
            fl_gift_container.visibility = INVISIBLE
            return
        }
        val outputAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
        outputAnimator.duration = 300
        outputAnimator.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Restores the card's transform for the next message; clearing the container
                // removes every flying copy, not only this one.
                fl_gift.alpha = 1f
                fl_gift.translationX = 0f
                fl_gift.translationY = 0f
                fl_gift.scaleY = 1f
                fl_gift.scaleY = 1f
                fl_gift_container.removeAllViews()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Offset from the card's screen position to the target, shifted by half the card size:
        // target x 300, card left 100 and width 200 give 100 px.
        val outputATranX = ObjectAnimator.ofFloat(view, "translationX", 0f, userLocation.x
                - location[0]
                - fl_gift.width / 2f)
        outputATranX.duration = 500
        outputATranX.start()
        val outputATranY = ObjectAnimator.ofFloat(view, "translationY", 0f,
            userLocation.y - location[1] - fl_gift.height / 2f)
        outputATranY.duration = 500
        outputATranY.start()
        val outputAScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, imgSize)
        outputAScaleX.duration = 500
        outputAScaleX.start()
        val outputAScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, imgSize)
        outputAScaleY.duration = 500
        outputAScaleY.start()
        // fade out once the fly-to-seat animation is done
        outputAScaleY.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                outputAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Total plays are cnt, or 1 when it is null; for is_all this is multiplied by to_members_num,
     * so cnt 2 sent to 5 members gives 10. On a repeat, only cnt minus play_cnt remains.
     */
    private fun animFull(isRepeat: Boolean = false) {
        if (curMsgJson == null) return
        var cnt = if (curMsgJson!!.cnt != null) curMsgJson!!.cnt else 1
        if (curMsgJson != null && curMsgJson!!.is_all) {
            cnt = if (curMsgJson?.cnt != null) curMsgJson!!.cnt else 1
            cnt *= if (curMsgJson?.to_members_num != null) curMsgJson!!.to_members_num else 1
        }
        if (isRepeat) {
            cnt = curMsgJson!!.cnt - curMsgJson!!.play_cnt
        }
        // Registering this view as listener routes start, end, download and error events back into
        // the overrides below.
        live_anim_view.setOnAnimListener(this)
        live_anim_view.isRepeat = isRepeat
        live_anim_view.anim(
            curMsgJson?.type,
            curMsgJson?.show_url,
            curMsgJson?.sound,
            cnt,
            curMsgJson?.show_effect_avatar ?: false,
            curMsgJson?.avatar_location, curMsgJson?.member, curMsgJson?.svga_avatar_key
        )
    }

    /**
     * Repeats skip this step, so gift_one and the listener see each message only once.
     */
    override fun onAnimStart() {
        if (curMsgJson == null) return
        if (!live_anim_view.isRepeat) {
            gift_one.setData(curMsgJson!!)
            onStartGift?.onStartGift(curMsgJson!!)
        }
    }

    /**
     * curCnt plays are added to play_cnt; with cnt 5 and 3 played, animFull(true) runs the
     * remaining 2. The check uses cnt, not the is_all total computed in animFull.
     */
    override fun onAnimEnd() {
        if (curMsgJson != null) {
            curMsgJson?.play_cnt = (curMsgJson?.play_cnt!! + live_anim_view.curCnt)
            if (curMsgJson?.play_cnt!! < curMsgJson?.cnt!!) {
                animFull(true)
                return
            }
        }
        // Clearing isStart lets checkQueue start full-screen effects again, while gift_one plays
        // its exit.
        isStart = false
        gift_one.animOutByBig()
    }

    override fun onDownload() {
        isStart = true
    }

    override fun onDownloadEnd() {}
    /**
     * A failed effect ends the same way as a finished one, without replaying any remaining count.
     */
    override fun onError() {
        isStart = false
        gift_one.animOutByBig()
    }

    /**
     * Linear scan for the first queued message with a matching union_msg_id; a null id or no match
     * returns null.
     */
    fun getGfitRecv(union_msg_id: Long?): GiftMsgJson? {
        if(union_msg_id == null){
            return null
        }
        val it = msgList.iterator()
        while (it.hasNext()) {
            val msg = it.next()
            if(union_msg_id == msg.union_msg_id){
                return msg
            }
        }
        return null
    }

    /**
     * True only for a message with a single recipient that is not isMoreMember or is_all, whose
     * counterpart is equal to it by equals and also lists exactly one recipient.
     */
    fun checkIsCanCombo(giftMsgJson: GiftMsgJson, otherGiftMsg: GiftMsgJson?): Boolean {
        if (!giftMsgJson.isMoreMember && !giftMsgJson.is_all && giftMsgJson.to_members?.size == 1) {
            if (otherGiftMsg != giftMsgJson) {
                return false
            }
            return (otherGiftMsg?.to_members?.size ?: 0) == 1
        }
        return false
    }

    fun onGiftMsg(giftMsgJson: GiftMsgJson) {
    }

    fun release() {
        live_anim_view.release()
        gift_one.release()
    }

    /**
     * Called with each message as it begins showing: from checkQueue for card gifts and from
     * onAnimStart for full-screen ones.
     */
    interface OnStartGift {
        fun onStartGift(giftMsgJson: GiftMsgJson?)
    }

}
