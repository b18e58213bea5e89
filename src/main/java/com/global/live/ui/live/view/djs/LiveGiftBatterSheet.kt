/*
 * Runs a combo gift-sending overlay: each tap, or each 300 ms tick of a long press, sends the gift
 * described by data through GiftSendApi and bumps an on-screen counter drawn as digit images.
 * Press callbacks on layout_sheet_dialog lead to sendGift, which calls startCountdownAnim for the
 * pulse, vibration and lottie effects and to restart the layout's countdown. At most one send
 * request is in flight at a time, tracked by isReturn, and a non-1 status sets isFailed and
 * dismisses the sheet. dismiss logs the combo size, detaches the callbacks, cancels work through
 * destroy and plays a shrink-and-rotate exit before performDismiss.
 */
package com.global.live.ui.live.view.djs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.common.AppController
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.GiftSendApi
import com.global.live.ui.live.utils.LiveUtils
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.BaseParentSheet
import kotlinx.android.synthetic.main.sheet_live_gift_batter.view.*
import org.json.JSONObject

/**
 * Sheet that repeats sending one gift while the user keeps tapping or holding, using data as the
 * request body for every send.
 */
class LiveGiftBatterSheet(activity: Activity, val data: JSONObject) : BaseParentSheet(activity) {
    /**
     * Receives count as it was before sendGift increments it.
     */
    var onDoubleClick: ((it: Int) -> Unit)? = null
    var onClickLongStart: (() -> Unit)? = null
    var onClickLongStop: (() -> Unit)? = null
    /**
     * Number of sends started in the current combo, starting at 0; it is also the number rendered
     * as digit images.
     */
    var count = 0
    /**
     * Once set by a response whose status is not 1, sendGift returns at once, so the combo cannot
     * resume.
     */
    var isFailed = false

    init {
        layout_sheet_dialog.let {
            // Every handler checks isDismiss so that presses arriving during the exit animation
            // send nothing.
            it.onClick = {
                if (!isDismiss) {
                    onDoubleClick?.invoke(count)
                    sendGift()
                }
            }
            it.onClickLongStart = {
                if (!isDismiss) {
                    onClickLongStart?.invoke()
                    // The runnable is removed before being posted so that repeated long-start
                    // events cannot stack two repeating send loops.
                    removeCallbacks(runnable)
                    postDelayed(runnable, 100)
                }
            }
            it.onClickLongStop = {
                if (!isDismiss) {
                    onClickLongStop?.invoke()
                    removeCallbacks(runnable)
                }
            }
            // Closes the sheet when the layout signals onDoubleHitEnd.
            it.onDoubleHitEnd = {
                if (!isDismiss) {
                    dismiss()
                }
            }
        }
    }

    val giftSendApi = GiftSendApi()

    var showNumAnimator: ObjectAnimator? = null
    var showCountAnimator: ObjectAnimator? = null

    var mAlphaInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in2);
    var mAlphaOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_out2);
    /**
     * Shared 167 ms duration for the pulse, hide, entrance and exit animators.
     */
    val animatorDuration = 167L

    /**
     * Lazy, so the animator is built against ll_gift_batter_count only on first use; it shrinks
     * the counter to zero scale.
     */
    val hideCountAnimator by lazy {
        ObjectAnimator.ofPropertyValuesHolder(ll_gift_batter_count, PropertyValuesHolder.ofFloat("scaleX", 1f, 0f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)).apply {
            duration = animatorDuration
        }
    }

    /**
     * True while no send request is pending; sendGift clears it before each request and both
     * response paths set it back.
     */
    var isReturn = true

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_live_gift_batter
    }

    /**
     * Shows count as digits, restarts the layout countdown for duration and plays the bump
     * effects; isStart skips the vibration.
     */
    fun startCountdownAnim(count: Int = this.count + 1, isStart: Boolean = false, duration: Long = 5 * 1000L) {
        // The counter width switches to wrap-content only once, on the step from three to four
        // digits, e.g. from 999 to 1000.
        if (count > 999 && this.count <= 999) {
            ll_gift_batter_count.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ll_gift_batter_count.requestLayout()
        }
        this.count = count
        ll_gift_batter_num.removeAllViews()
        layout_sheet_dialog.startAnimator(duration)
        if (!isStart) {
            vibrate()
        }
        val ofPropertyValuesHolder: ObjectAnimator
        if (showCountAnimator?.isStarted != true) {
            val scaleX = ll_gift_batter_count.scaleX
            // When the counter is fully shown and not shrinking, only the digits pulse from 1 up
            // to 1.5 and back to 1.
            if (hideCountAnimator?.isStarted == false && scaleX == 1f) {
                showNumAnimator?.cancel()
                ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(ll_gift_batter_num,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1.25f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1.25f, 1f)).apply {
                    this.duration = animatorDuration
                }
                showNumAnimator = ofPropertyValuesHolder
                showNumAnimator?.start()
            } else {
                // Otherwise the counter is shrinking or partly scaled, so the hide is cancelled
                // and the container grows from its current scale, e.g. 0.4 to 1.5 to 1.
                hideCountAnimator?.cancel()
                ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(ll_gift_batter_count,
                        PropertyValuesHolder.ofFloat("scaleX", scaleX, 1.5f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", scaleX, 1.5f, 1f)).apply {
                    this.duration = animatorDuration
                }
                showNumAnimator = ofPropertyValuesHolder
                showNumAnimator?.start()
            }
        }
        iv_send_lottie.visibility = View.VISIBLE
        iv_send_lottie.play()
        // Each decimal digit becomes one ImageView, so a count of 120 adds three images for 1, 2
        // and 0; a count of 0 shows no digits.
        if (count > 0) {
            count.toString().forEach {
                ImageView(mActivity).apply {
                    setImageResource(LiveUtils.getImg(NumberUtils.parseInt(it.toString())))
                    ll_gift_batter_num.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
        removeCallbacks(hideNumRunnable)
        removeCallbacks(hideEndLottieRunnable)
        // The lottie is hidden 420 ms after the last bump; every bump removes and re-posts this
        // timer, so rapid taps keep it visible.
        postDelayed(hideEndLottieRunnable, 420)
    }

    private val hideNumRunnable = Runnable {
        hideCountAnimator.start()
    }

    private val hideEndLottieRunnable = Runnable {
        iv_send_lottie.visibility = View.INVISIBLE
        iv_send_lottie.stop()
    }

    /**
     * Sends once, then reschedules itself every 300 ms until onClickLongStop or destroy removes
     * it.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            sendGift()
            postDelayed(this, 300)
        }
    }

    /**
     * Vibrates for 500 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE, builds before O use the
     * millisecond overload, and any exception is ignored.
     */
    fun vibrate() {
        try {
            val vibrator = AppController.instance!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, -1))
                } else {
                    vibrator.vibrate(500)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // An exit animation is already running, so this call is ignored.
        if (animationPerforming) {
            return
        }
        // Combos of one send are not logged; gift_number multiplies the per-send cnt by count,
        // e.g. cnt 10 and count 3 give 30.
        if (count > 1) {
            val hashMap = HashMap<String, Any>().apply {
                put("max", count)
                put("gift_id", data.optLong("gift_id"))
                put("gift_number", data.optLong("cnt") * count)
            }
            mActivity.liveEvent("click", "combo_gift_max", hashMap)
        }
        // The flag and cleared callbacks take effect before the exit animation, so no press during
        // it can send again.
        isDismiss = true
        layout_sheet_dialog.let {
            it.onClick = null
            it.onClickLongStart = null
            it.onClickLongStop = null
            it.onDoubleHitEnd = null
        }
        // destroy cancels hideCountAnimator, so the hide is started after it rather than before.
        destroy()
        hideCountAnimator.start()
        if (animate && mSheetDialog != null) {
            if (animationPerforming) {
                return
            }
            if (onSheetDismissListener != null) {
                onSheetDismissListener!!.startDismiss()
            }
            // View Animation callbacks are forwarded with null because an Animator drives the
            // exit; the end callback clears animationPerforming and calls performDismiss.
            animatorStop.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    if (listener != null) {
                        listener.onAnimationRepeat(null)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    animationPerforming = false
                    if (listener != null) {
                        listener.onAnimationEnd(null)
                    }
                    performDismiss()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    animationPerforming = true
                    if (listener != null) {
                        listener.onAnimationStart(null)
                    }
                }
            })
            if (iv_gift_batter_masking != null) {
                iv_gift_batter_masking.startAnimation(mAlphaOutAnimation)
            }
            animatorStop.start()
        } else {
            performDismiss()
        }
    }

    /**
     * Entrance animation: fades in the mask and pops the dialog in.
     */
    override fun showOptionAnimation() {
        if (iv_gift_batter_masking != null) {
            iv_gift_batter_masking.startAnimation(mAlphaInAnimation)
        }
        animatorStart.start()
    }

    val dp12 by lazy { UIUtils.dpToPx(12f) }
    /**
     * Scales the dialog from 0 up past 1 to 1.1 and settles at 1 while rotating from -120 to 0
     * degrees; animatorStop runs the same path in reverse.
     */
    val animatorStart by lazy {
        ObjectAnimator.ofPropertyValuesHolder(mSheetDialog,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 0.275f, 0.550f, 0.835f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 0.275f, 0.550f, 0.835f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat("rotation", -120f, 0f)
        ).apply {
            duration = animatorDuration
        }
    }
    val animatorStop by lazy {
        ObjectAnimator.ofPropertyValuesHolder(mSheetDialog,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.835f, 0.550f, 0.275f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 0.835f, 0.550f, 0.275f, 0f),
                PropertyValuesHolder.ofFloat("rotation", 0f, -120f)
        ).apply {
            duration = animatorDuration
        }
    }

    /**
     * Stops the short-lived bump effects but leaves the long-press send loop running; destroy also
     * removes that loop.
     */
    fun cancelAnimator() {
        removeCallbacks(hideNumRunnable)
        removeCallbacks(hideEndLottieRunnable)
        iv_send_lottie.stop()
        showNumAnimator?.cancel()
        hideCountAnimator?.cancel()
    }

    fun destroy() {
        cancelAnimator()
        removeCallbacks(runnable)
        animatorStart?.cancel()
        animatorStop?.cancel()
        showCountAnimator?.cancel()
    }

    /**
     * Cancels animators and removes posted runnables so none of them run after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    /**
     * Starts one send per call while no request is pending; calls made during a pending request
     * only replay the bump with the same count.
     */
    fun sendGift() {
        if (isFailed) {
            return
        }
        if (!isReturn) {
            // A request is pending, so the animation replays with count unchanged and no new
            // request is made.
            startCountdownAnim(count, duration = 5 * 1000L)
        } else {
            // count is incremented before the response arrives, so the display leads the server
            // result.
            startCountdownAnim(count + 1, duration = 5 * 1000L)
            isReturn = false
            giftSendApi.sendGift(data)
                    .mainThread()
                    .compose(bindUntilEvent())
                    .subscribe({
                        isReturn = true
                        // Any status other than 1 ends the combo permanently through isFailed and
                        // dismiss before the specific message is shown.
                        if (it.status != 1) {
                            isFailed = true
                            dismiss()
                        }
                        when (it.status) {
                            // Status 2 offers a recharge; the wallet source tag depends on whether
                            // the host is LiveRoomActivity or ChatActivity.
                            2 -> {
                                GLAlertDialog.Builder(context)
                                        .setMessage(resources.getString(R.string.no_balance))
                                        .setCancel(R.string.cancel)
                                        .setConfirm(R.string.Recharge, object : View.OnClickListener {

                                            override fun onClick(v: View?) {
                                                if (context is LiveRoomActivity) {
                                                    OpenWalletUtils.openWallet(context, "room_gift_notenough", it.recharge_num)
                                                } else if (this@LiveGiftBatterSheet.context is ChatActivity) {
                                                    OpenWalletUtils.openWallet(context, "chat_gift_notenough", it.recharge_num)
                                                }
                                            }

                                        })
                                        .show()
                            }
                            // Status 4 shows the backpack send failure message.
                            4 -> {
                                ToastUtil.showLENGTH_SHORT(resources.getString(R.string.faild_send_backpack))
                            }
                            // Status 3 shows that the gift is currently unavailable.
                            3 -> {
                                ToastUtil.showLENGTH_LONG_CENTER(R.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                            }
                        }
                    }) {
                        // On a request error the pending flag is cleared so the next tap can send
                        // again; count stays incremented and the combo continues.
                        isReturn = true
                        ToastUtil.showLENGTH_SHORT(it)
                    }
        }
    }
}
