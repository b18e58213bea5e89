/*
 * Plays the centre gift effect for a room. anim() fills in the gift image and count, and
 * animCenter brings the gift frame in; when that set ends, doFlyAnim sends copies of the gift
 * thumbnail toward each recipient's screen position. combo() only pulses the updated count and
 * sends another batch of copies. Each flight set is kept in transAniList, and when the list
 * empties, endRunnable is posted 3 seconds out to reset and hide the frame through animEnd. A new
 * batch cancels that pending end, and release() sets isRelease and cancels every animator and the
 * pending end.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.animation.doOnEnd
import androidx.core.view.ancestors
import androidx.core.view.animation.PathInterpolatorCompat

import com.facebook.drawee.drawable.ScalingUtils
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.toJSONString
import com.global.live.json.account.MemberJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.base.VideoLiveScene
import com.global.live.ui.live.bean.UserLocation
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.BaseAsynFrameLayout
import com.global.live.widget.WebImageView
import com.xl.basic.coreutils.log.XLLog

import java.util.LinkedList

import kotlin.math.min

class LiveGiftNewCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseAsynFrameLayout(context, attrs) {

    /**
     * The message on show. anim and combo replace it, and the entry set's end callback, the
     * thumbnail loaded by each flying copy and getComboNum all read the latest value.
     */
    var curMsgJson: GiftMsgJson? = null

    /**
     * 是否已释放
     */
    var isRelease = false

    /**
     * 数字透出动画
     */
    var animInScaleX: ObjectAnimator? = null
    /**
     * First stage of the count pulse: scales tv_count_center from 1.6 down to 0.8 over 180 ms.
     */
    var animInScaleY: ObjectAnimator? = null

    /**
     * 数字回弹动画
     */
    var animInScaleXSecond: ObjectAnimator? = null
    /**
     * Second stage: brings the count from 0.8 back to 1 over 60 ms. It is started only from
     * animInScaleX's end listener, so one pulse takes about 240 ms.
     */
    var animInScaleYSecond: ObjectAnimator? = null

    /**
     * 中间礼物进场动画
     */
    var animCenterSet: AnimatorSet? = null

    /**
     * 送礼动画是否已经播放完毕
     */
    var isAnimDone = false

    //记录
    val transAniList = LinkedList<AnimatorSet>()

    /**
     * The layout must be added before initAnimCenterNum, because the animators look up
     * tv_count_center at creation.
     */
    override fun initView(view: View) {
        addView(view)
        initAnimCenterNum()
    }

    init {
        // The layout is inflated here only when the view is constructed on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            val inflate = inflate(context, R.layout.view_gift_msg_center_anim, null)
            initView(inflate)
        }
        isAnimDone = true
    }

    /**
     * Moves fl_gift up from 60 dp below its place while scaling it from 0.5 to 1 over 500 ms, and
     * fades it in over the first 250 ms, all on the same curve.
     */
    private fun animCenter() {
        val animator1 = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_gift),
            "translationY",
            UIUtils.dpToPx(60f).toFloat(),
            0f
        )
        animator1?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)
        animator1?.duration = 500

        animator1?.start()

        val animator2 = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_gift),
            "scaleX",
            0.5f,
            1f
        )
        animator2?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)
        animator2?.duration = 500

        animator2?.start()


        val animator3 = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_gift),
            "scaleY",
            0.5f,
            1f
        )
        animator3?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)
        animator3?.duration = 500

        animator3?.start()

        val animator4 = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(R.id.fl_gift),
            "alpha",
            0f,
            1f
        )
        animator4?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)
        animator4?.duration = 250

        animator4?.start()

        val animSet = AnimatorSet().apply {
            playTogether(
                animator1, animator2, animator3, animator4
            )
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    // Cleared before flights start so release no longer cancels a finished entry.
                    animCenterSet = null
                    // 播放完成后，执行飞行动画
                    if (!isRelease) {
                        // Uses the message current when the entry ends, which combo may have
                        // replaced during the 500 ms.
                        curMsgJson?.let {
                            doFlyAnim(it)
                        }
                    }
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationStart(p0: Animator) {
                }
            })
        }
        animCenterSet = animSet

    }

    private fun initAnimCenterNum() {
        animInScaleX = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_count_center),
            "scaleX",
            1.6f,
            0.8f
        )
        animInScaleY = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_count_center),
            "scaleY",
            1.6f,
            0.8f
        )

        // Only the X animator carries the listener, and it starts both second-stage animators, so
        // the two axes stay in step.
        animInScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                animInScaleXSecond?.start()
                animInScaleYSecond?.start()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }
        })

        animInScaleX?.duration = 180
        animInScaleY?.duration = 180

        animInScaleX?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)
        animInScaleY?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)


        animInScaleXSecond = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_count_center),
            "scaleX",
            0.8f,
            1f
        )
        animInScaleYSecond = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_count_center),
            "scaleY",
            0.8f,
            1f
        )

        animInScaleXSecond?.duration = 60
        animInScaleYSecond?.duration = 60

        animInScaleXSecond?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)
        animInScaleYSecond?.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.6f, 1f)

    }

    /**
     * Restarts the pulse from 1.6 even if one is still running.
     */
    fun animCount() {
        findViewById<TextView>(R.id.tv_count_center).text
        animInScaleX?.start()
        animInScaleY?.start()
    }

    /**
     * One flying copy. The ImageView joins the container only in onAnimationStart, so a copy with
     * a startDelay stays off screen until its turn. It moves by endX/endY and shrinks to endScale
     * in 500 ms, then fades out over 300 ms, so it ends about 800 ms after its delay.
     */
    private fun startTransAnim(
        uiClickTool: ImageView,
        endX: Float,
        endY: Float,
        pos: Int,
        delayStartTimes: Long
    ) {

        /**
         * 普通动画
         */
        val translation_x: ObjectAnimator =
            ObjectAnimator.ofFloat(
                uiClickTool, View.TRANSLATION_X, 0f, endX
            ).apply {
                duration = 500
            }
        translation_x.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                findViewById<FrameLayout>(R.id.fl_gift_container).addView(
                    uiClickTool,
                    FrameLayout.LayoutParams(UIUtils.dpToPx(120f), UIUtils.dpToPx(120f)).apply {
                        bottomMargin = UIUtils.dpToPx(40f)
                        gravity = Gravity.CENTER
                    }
                )
                findViewById<FrameLayout>(R.id.fl_gift_container).visibility = View.VISIBLE

                val curGiftJson = curMsgJson
                // The thumbnail comes from curMsgJson when the copy appears, not when it was
                // scheduled.
                uiClickTool.glideLoad(curGiftJson?.thumbUrl)
                uiClickTool.scaleType = ImageView.ScaleType.FIT_XY

            }

            override fun onAnimationEnd(animator: Animator) {

            }
        })

        val translation_y: ObjectAnimator =
            ObjectAnimator.ofFloat(
                uiClickTool, View.TRANSLATION_Y, 0f, endY
            ).apply {
                duration = 500
            }

        val alpha = ObjectAnimator.ofFloat(
            uiClickTool, View.ALPHA, 1f, 0f
        ).apply {
            this.duration = 300
            startDelay = 500
        }

        /**
         * 缩放动画，不在麦位上时缩得更小
         */
        val endScale = if (pos == -1) 0.25f else 0.5f
        // Worked number: a 120 dp copy ends at 30 dp when pos is -1, or at 60 dp when it is a mic
        // index.
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(
                uiClickTool, View.SCALE_X, 1f, endScale
            ).apply {
                duration = 500

            }

        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(
                uiClickTool, View.SCALE_Y, 1f, endScale
            ).apply {
                duration = 500
            }

        //匀速
        val animatorSet = AnimatorSet()

        //播放完后删除
        animatorSet.doOnEnd {
            findViewById<FrameLayout>(R.id.fl_gift_container).removeView(uiClickTool)
            transAniList.remove(animatorSet)
            if (transAniList.isEmpty()) {
                removeCallbacks(endRunnable)
                postDelayed(endRunnable, 3000)
            }
        }
        animatorSet.playTogether(translation_x, translation_y, alpha, scaleX, scaleY)
        // The set's linear interpolator replaces the default curve of every child animator.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.startDelay = delayStartTimes
        animatorSet.start()

        transAniList.add(animatorSet)
    }

    /**
     * Flights are skipped when the room's fto_info has_bind is true or local_origin_cnt is 0. A
     * null count passes here, and doFlyAnim then treats it as 1.
     */
    private fun showFlyAnim(data: GiftMsgJson): Boolean {
        if (RoomInstance.getInstance().roomDetailJson?.fto_info?.has_bind == true) {
            return false
        }
        return data.local_origin_cnt != 0
    }

    /**
     * 礼物飞向接收者的动画
     */
    private fun doFlyAnim(data: GiftMsgJson, delayOffset: Long? = null) {
        if (!showFlyAnim(data)) {
            removeCallbacks(endRunnable)
            postDelayed(endRunnable, 3000)
            return
        }
        removeCallbacks(endRunnable)
        val cnt = data.local_origin_cnt ?: 1
        val level = LiveConfig.getLiveConfig().device_level ?: 0
        val maxCount = if (level < 2) {
            5
        } else {
            10
        }
        val flyCnt = min(
            cnt,
            if ((data.to_members?.size ?: 0) <= 10) {
                maxCount
            } else {
                5
            }
        )
        // A new batch is chained to the startDelay of the last queued set plus 200 ms. For
        // example, a last delay of 300 starts the new batch at 500, with delayOffset added on top.
        var delayStartTimes = transAniList.lastOrNull()?.let { it.startDelay + 200 } ?: 0L
        delayOffset?.let {
            delayStartTimes += it
        }
        data.to_members?.forEach {
            repeatMemberFlyAnimParams(
                it, flyCnt, delayStartTimes
            )
        }
        // The pending end was removed above. If no recipient produced a flight,
        // for example because no location was found, this reposts it so the view still closes.
        if (transAniList.isEmpty()) {
            postDelayed(endRunnable, 3000)
        }
    }

    /**
     * In video rooms the target comes from the enclosing LiveVideoContentView. If there is no such
     * ancestor or no location, the method returns and this member gets no copies. In other rooms a
     * seated member uses their mic location. An unseated member outside a game room uses
     * moreLocation, shifted 46 dp (negated in RTL) and raised by the status bar height; in a game
     * room there is no target.
     */
    private fun repeatMemberFlyAnimParams(
        it: MemberJson, repeatCount: Int, lastAnimDelayTime: Long
    ) {
        val isVideoRoom = VideoLiveScene.isVideoLiveScene(context)
        val micIndex = RoomInstance.getInstance().getMicIndex(it.id)

        var location2 = if (isVideoRoom) {
            val rootView = ancestors.filterIsInstance<LiveVideoContentView>().firstOrNull()
                ?: return
            rootView.getGiftFlyLocation(it.id) ?: return
        } else {
            if (micIndex != -1) {
                RoomViewInstance.getInstance().micLocation[micIndex]
            } else if (!RoomInstance.getInstance().isGameRoom) {
                val w = RoomViewInstance.getInstance().moreLocation.x
                val h: Int = RoomViewInstance.getInstance().moreLocation.y
                UserLocation(
                    w - getDp(if (Language2Util.isRtl()) -46 else 46).toInt(),
                    h - UIUtils.getStatusHeightByDecor(context as Activity)
                )
            } else {
                null
            }
        }

        val gameUserInfo =
            if (isVideoRoom) null else RoomViewInstance.getInstance().getGamingLocation(it.id)
        // A game seat overrides the target. Both coordinates scale by screen width. For example,
        // W=1080, left 0.1 and width 0.2 give x = 108 + 108 = 216, and y is found the same way
        // from top plus gameSheetLocation[1].
        if (gameUserInfo != null) {
            location2 = UserLocation(
                (gameUserInfo.width * UIUtils.getScreenWidth() / 2 + gameUserInfo.left * UIUtils.getScreenWidth()).toInt(),
                (gameUserInfo.width * UIUtils.getScreenWidth() / 2 + gameUserInfo.top * UIUtils.getScreenWidth() + RoomViewInstance.getInstance().gameSheetLocation[1]).toInt()
            )
        }

        val posArray = IntArray(2)
        val imgCenter = findViewById<WebImageView>(R.id.iv_gift_center)
        imgCenter.getLocationOnScreen(posArray)

        XLLog.d(
            "startTransAnim11",
            "posArray: " + posArray.toJSONString + " " + location2?.x + " " + location2?.y + " "
        )

        // Offsets are measured from the on-screen centre of iv_gift_center. A null location counts
        // as 0, so the copy heads for the screen's top-left.
        val endx = ((location2?.x ?: 0) - (posArray[0] + imgCenter.width / 2)).toFloat()
        val endY = ((location2?.y
            ?: 0) - (posArray[1] + imgCenter.height / 2)).toFloat()
        // Copies for one recipient are staggered by 100 ms; with 5 copies and base 0, the delays
        // are 0, 100, 200, 300 and 400.
        repeat(repeatCount) {
            startTransAnim(
                ImageView(context),
                endx,
                endY,
                micIndex,
                lastAnimDelayTime + (it * 100)
            )
        }
    }


    /**
     * Skipped entirely when room effects are closed. The entry is not replayed, so fl_gift keeps
     * its current state while the count pulses and new copies fly.
     */
    fun combo(giftMsgJson: GiftMsgJson) {
        if (RoomInstance.getInstance().isEffectClose) {
            return
        }
        curMsgJson = giftMsgJson
        giftMsgJson?.let {
            findViewById<TextView>(R.id.tv_count_center).text = "x ${getComboNum()}"
            animCount()
            doFlyAnim(it)
        }
    }

    /**
     * combo_num wins when present, then cnt; if both are null, the count is 1.
     */
    private fun getComboNum(): Int {
        return if (curMsgJson?.combo_num != null) {
            curMsgJson?.combo_num ?: 1
        } else {
            curMsgJson?.cnt ?: 1
        }
    }

    /**
     * Skipped when effects are closed. The count text and image are set before the entry so it
     * starts with current content.
     */
    fun anim(giftMsgJson: GiftMsgJson) {
        if (RoomInstance.getInstance().isEffectClose) {
            return
        }
        isAnimDone = false
        curMsgJson = giftMsgJson
        findViewById<FrameLayout>(R.id.fl_gift).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_count_center).text = "x ${getComboNum()}"

        findViewById<WebImageView>(R.id.iv_gift_center).hierarchy.actualImageScaleType =
            ScalingUtils.ScaleType.FIT_XY
        findViewById<WebImageView>(R.id.iv_gift_center).setImageURI(curMsgJson?.thumbUrl)

        // Alpha is set to 0 before animCenter so the frame does not flash at full opacity before
        // the fade begins.
        findViewById<FrameLayout>(R.id.fl_gift).alpha = 0f
        animCenter()
    }

    private val endRunnable = Runnable {
        animEnd()
    }

    /**
     * Restores every property animCenter changes, so the next anim() starts from a known state. It
     * then hides the frame with INVISIBLE, keeping its layout space, and drops any flight copies
     * still in the container.
     */
    fun animEnd() {
        findViewById<FrameLayout>(R.id.fl_gift).run {
            alpha = 1f
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            visibility = View.INVISIBLE
        }
        findViewById<FrameLayout>(R.id.fl_gift_container).removeAllViews()

        isAnimDone = true


    }

    /**
     * Setting isRelease first stops flights from starting if the entry set's end callback runs
     * during the cancels below.
     */
    fun release() {
        isRelease = true
        animInScaleX?.cancel()
        animInScaleY?.cancel()

        animInScaleXSecond?.cancel()
        animInScaleYSecond?.cancel()
        animCenterSet?.cancel()

        clearTransAniList()
        removeCallbacks(endRunnable)

    }

    /**
     * Listeners are removed before cancel, because cancelling also fires end listeners. Without
     * this, doOnEnd would remove from transAniList during this loop and post endRunnable again.
     */
    private fun clearTransAniList() {
        for (animatorSet in transAniList) {
            animatorSet.removeAllListeners()
            animatorSet.cancel()
        }
        transAniList.clear()
    }

}
