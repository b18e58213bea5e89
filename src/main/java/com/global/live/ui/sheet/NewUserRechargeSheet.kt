/*
 * Shows a non-cancelable centered first-recharge offer built from a NewUserFCJson: six gift slots,
 * a struck-through original price, the current price and a countdown. The constructor fills the
 * views, starts a PAG intro and posts three runnables. One runs a four-step scale chain on fl_fc
 * that ends in a looping breathing pulse on the confirm button. Another ticks the countdown once a
 * second. The confirm button, or the pay choice in the detention sheet shown on the first close
 * tap, starts a pay handler with this sheet as its PayCallback. onPayResult then dismisses the
 * sheet on success, and onDetachedFromWindow removes pending runnables and cancels the animators.
 */
package com.global.live.ui.sheet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.base.HiyaBase
import com.global.base.PayCallback
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.base.json.live.NewUserFCJson
import com.global.base.utils.TimeUtils
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.event.FirstChargeSuccessfulEvent
import com.global.live.event.WebSheetDismissEvent
import com.global.live.room.R
import com.global.live.ui.live.sheet.DetentionMesSheet
import com.global.live.ui.live.sheet.FirstChargeGetCoinSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import org.libpag.PAGImageView

/**
 * newUserFCJson is mutated in place, since the countdown writes count_down back into it. from is
 * sent with both analytics events and passed to the pay handler.
 */
class NewUserRechargeSheet(activity: Activity, val newUserFCJson: NewUserFCJson, val from: String? = null) : BaseCenterSheet(activity), View.OnClickListener, PayCallback {

    /**
     * Posted 1120 ms after construction to start the fl_fc scale chain. It is removed in
     * onDetachedFromWindow if the sheet closes first.
     */
    val runnable = Runnable {
        startSheetAnim()
    }

    /**
     * Posted at 1680 ms, which is when the scale chain should also finish (1120 + 200 + 160 + 120
     * + 80). Both paths call startBtnAnim, and its isStarted check keeps the second caller from
     * restarting the pulse.
     */
    val btnRunnable = Runnable {
        startBtnAnim()
    }

    /**
     * Ticks once a second and decrements count_down on the passed NewUserFCJson itself. A null
     * count is treated as 0. At zero or below, tv_time shows zero and the loop stops.
     */
    val runnableTime = object : Runnable {
        override fun run() {
            newUserFCJson.count_down = (newUserFCJson.count_down ?: 0L) - 1
            // Example: with count_down 3 and the first tick at 1000 ms, the label shows 02, 01,
            // then 0 and stops, assuming getTimeMS formats seconds.
            if ((newUserFCJson.count_down ?: 0L) <= 0) {
                findViewById<TextView>(R.id.tv_time).text = TimeUtils.getTimeMS(0L)
                this@NewUserRechargeSheet.removeCallbacks(this)
            } else {
                findViewById<TextView>(R.id.tv_time).text = TimeUtils.getTimeMS(newUserFCJson.count_down ?: 0L)
                this@NewUserRechargeSheet.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Shared by breathAni, which fills and starts it, startBtnAnim, which checks whether it has
     * started, and onDetachedFromWindow, which cancels it.
     */
    val animBtn = AnimatorSet()

    init {
        setCancelable(false)
        val map = hashMapOf<String, String?>()
        map["from"] = from
        context.liveEvent("show", "first_recharge_pop", map)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_question).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close_rule).setOnClickListener(this)
        findViewById<RtlImageView>(R.id.iv_rule_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fc_confirm).setOnClickListener(this)

        findViewById<WebImageView>(R.id.wiv_fc_top).setImageURI(newUserFCJson.title_icon)
        findViewById<TextView>(R.id.tv_time).text = TimeUtils.getTimeMS(newUserFCJson.count_down ?: 0L)

        // Gift slots 1 to 6 take pri_list entries 0 to 5 by position. A null pri_list leaves every
        // icon and description null.
        findViewById<WebImageView>(R.id.wiv_gift_1).setImageURI(newUserFCJson.pri_list?.get(0)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_1).text = newUserFCJson.pri_list?.get(0)?.reward_desc

        findViewById<WebImageView>(R.id.wiv_gift_2).setImageURI(newUserFCJson.pri_list?.get(1)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_2).text = newUserFCJson.pri_list?.get(1)?.reward_desc

        findViewById<WebImageView>(R.id.wiv_gift_3).setImageURI(newUserFCJson.pri_list?.get(2)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_3).text = newUserFCJson.pri_list?.get(2)?.reward_desc

        findViewById<WebImageView>(R.id.wiv_gift_4).setImageURI(newUserFCJson.pri_list?.get(3)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_4).text = newUserFCJson.pri_list?.get(3)?.reward_desc

        findViewById<WebImageView>(R.id.wiv_gift_5).setImageURI(newUserFCJson.pri_list?.get(4)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_5).text = newUserFCJson.pri_list?.get(4)?.reward_desc

        findViewById<WebImageView>(R.id.wiv_gift_6).setImageURI(newUserFCJson.pri_list?.get(5)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_6).text = newUserFCJson.pri_list?.get(5)?.reward_desc

        // The label gets a space as its format argument, because the amount is shown separately in
        // tv_worth_num so that only the amount is struck through.
        findViewById<TextView>(R.id.tv_worth).text = resources.getString(R.string.Hiya_firstrecharge_worth, " ")

        findViewById<TextView>(R.id.tv_worth_num).text = newUserFCJson.original_price.toString()
        // Assigning flags replaces the paint's existing flags, so anti-aliasing is set again
        // together with strike-through.
        findViewById<TextView>(R.id.tv_worth_num).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<TextView>(R.id.tv_fc_confirm).text = "\$ " + newUserFCJson.price

        findViewById<PAGImageView>(R.id.pag_in).setComposition(PAGFile.Load(context.assets, "anim/first_recharge_pop_in.pag"))
        findViewById<PAGImageView>(R.id.pag_in).play()

        // All three delays count from construction, and the countdown's first tick comes one
        // second after the initial label set above.
        postDelayed(runnable, 1120)
        postDelayed(btnRunnable, 1680)
        postDelayed(runnableTime, 1000)

        // In RTL layouts both the offer panel and the rule panel switch to the mirrored background
        // drawable.
        if (HiyaBase.isRtl_2()) {
            findViewById<ImageView>(R.id.iv_fc_bg).setImageResource(R.drawable.ic_fc_bg_ar)
            findViewById<ImageView>(R.id.iv_fc_rule_bg).setImageResource(R.drawable.ic_fc_bg_ar)
        }

    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_new_user_recharge
    }

    /**
     * Reached both from btnRunnable and from the end of animFour. Because animBtn reports started
     * once breathAni has run, only the first caller builds the pulse.
     */
    private fun startBtnAnim() {
        if (animBtn.isStarted) return
        breathAni()
    }

    /**
     * Shows fl_fc, then scales it from 0 to 1.03 over 200 ms. Only the X animator has a listener,
     * so the next step relies on X and Y having equal durations and ending together. Whole
     * sequence: 0 → 1.03 → 0.8 → 1.01 → 1.
     */
    private fun startSheetAnim() {
        findViewById<FrameLayout>(R.id.fl_fc).visibility = View.VISIBLE
        // animScaleX and animScaleY are overwritten at every step, so they always hold the current
        // step, which is the one onDetachedFromWindow cancels.
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 0f, 1.03f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 200
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animTwo()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 0f, 1.03f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 200

        animScaleX?.start()
        animScaleY?.start()
    }

    /**
     * Second step: shrinks from 1.03 to 0.8 in 160 ms, then hands off to animThree from the X
     * animator's end callback.
     */
    fun animTwo() {
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 1.03f, 0.8f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 160
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animThree()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 1.03f, 0.8f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 160


        animScaleX?.start()
        animScaleY?.start()
    }

    /**
     * Third step: grows from 0.8 to 1.01 in 120 ms, then continues to animFour.
     */
    fun animThree() {
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 0.8f, 1.01f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 120
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animFour()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 0.8f, 1.01f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 120


        animScaleX?.start()
        animScaleY?.start()
    }

    /**
     * Last step: settles from 1.01 to exactly 1 in 80 ms, then starts the button pulse.
     */
    fun animFour() {
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 1.01f, 1f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 80
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                startBtnAnim()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 1.01f, 1f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 80


        animScaleX?.start()
        animScaleY?.start()
    }

    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    /**
     * Pulses the confirm button's X and Y scale 1 → 1.1 → 1 every 1080 ms without end. At the same
     * time it fades the button and iv_hand in over 160 ms.
     */
    fun breathAni() {
        var floatAnimator1 =
            ObjectAnimator.ofFloat(findViewById(R.id.tv_fc_confirm), "scaleX", 1f, 1.1f, 1f)
        floatAnimator1.duration = 1080
        floatAnimator1.repeatCount = ValueAnimator.INFINITE

        var floatAnimator2 =
            ObjectAnimator.ofFloat(findViewById(R.id.tv_fc_confirm), "scaleY", 1f, 1.1f, 1f)
        floatAnimator2.duration = 1080
        floatAnimator2.repeatCount = ValueAnimator.INFINITE

        animBtn.playTogether(floatAnimator1, floatAnimator2)
        animBtn.start()

        // Alpha is set to 0 before the views become visible below, so they appear only through the
        // fade and never as a fully opaque first frame.
        findViewById<TextView>(R.id.tv_fc_confirm).alpha = 0f
        var alphaBtn =
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_fc_confirm), "alpha", 0f, 1f)
        alphaBtn.duration = 160
        alphaBtn.start()

        findViewById<View>(R.id.iv_hand).alpha = 0f
        var alphaImg = ObjectAnimator.ofFloat(findViewById<View>(R.id.iv_hand), "alpha", 0f, 1f)
        alphaImg.duration = 160
        alphaImg.start()

        findViewById<TextView>(R.id.tv_fc_confirm).visibility = View.VISIBLE
        findViewById<View>(R.id.iv_hand).visibility = View.VISIBLE
    }

    /**
     * Rebuilds the rule rows each time the rule panel opens. removeAllViews keeps repeated opens
     * from stacking duplicates. Each rule gets a 1-based index, so rule_list ["a", "b"] shows rows
     * 1 and 2 with 8 dp between them, and a null rule_list leaves the panel empty.
     */
    fun addRule() {
        findViewById<LinearLayout>(R.id.ll_rule).removeAllViews()
        newUserFCJson.rule_list?.forEachIndexed { i, s ->
            var view =
                LayoutInflater.from(context).inflate(R.layout.view_fc_rule_item, null)
            view.findViewById<TextView>(R.id.tv_index).text = (i + 1).toString()
            view.findViewById<TextView>(R.id.tv_rule).text = s
            var layoutParam =
                LinearLayout.LayoutParams(
                    -1,
                    -2
                )
            layoutParam.bottomMargin = UIUtils.dpToPx(8f)
            findViewById<LinearLayout>(R.id.ll_rule).addView(view, layoutParam)
        }
    }

    /**
     * Identifies the clicked view by comparing it with the registered views. Both close icons
     * share one path, so the one-time detention offer applies whether the user closes from the
     * offer panel or the rule panel.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.iv_close_rule) || v == findViewById<ImageView>(R.id.iv_close)) {
            if (isShowDetentionSheet) {//再次点击关闭按钮，弹窗消失
                dismiss()
            } else {//第一次点击关闭按钮，弹出沉浸式礼弹框
                // The flag is set before the detention sheet is shown, so any later close tap
                // dismisses this sheet directly.
                isShowDetentionSheet = true
                // Inside apply the nearest receiver is the DetentionMesSheet, so the unqualified
                // dismiss() calls bind to it when it has that method. The pay call names this
                // sheet's context and callback explicitly.
                DetentionMesSheet(context as Activity).apply {
                    giveUp = {
                        dismiss()
                    }
                    right = {
                        dismiss()
                        HiyaBase.createPayHandler(
                            this@NewUserRechargeSheet.context,
                            newUserFCJson.official_product_id ?: "",
                            this@NewUserRechargeSheet,
                            from
                        )
                    }
                }.showOption()
            }
        } else if (v == findViewById<ImageView>(R.id.iv_question)) {
            // The question icon swaps panels: it hides the offer, shows the rules and rebuilds
            // them.
            findViewById<FrameLayout>(R.id.fl_fc).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_rule).visibility = View.VISIBLE
            addRule()
        } else if (v == findViewById<View>(R.id.iv_rule_back)) {
            findViewById<FrameLayout>(R.id.fl_fc).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_rule).visibility = View.GONE
        } else if (v == findViewById<TextView>(R.id.tv_fc_confirm)) {
            val map = hashMapOf<String, String?>()
            map["from"] = from
            // The click is logged before the pay handler is created, so it is recorded even if
            // payment never completes.
            context.liveEvent("click", "first_recharge_pop", map)
            HiyaBase.createPayHandler(
                context,
                newUserFCJson.official_product_id ?: "",
                this,
                from
            )
        }

    }

    var isShowDetentionSheet = false //沉浸式弹框只在第一次点叉时弹出

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
        removeCallbacks(runnableTime)
        removeCallbacks(btnRunnable)
        // Android's cancel() also fires onAnimationEnd, so the listener is removed first to keep
        // cancellation from starting the next scale step. The Y animator has no listener, so
        // cancelling it is enough.
        animScaleX?.removeAllListeners()
        animScaleX?.cancel()
        animScaleY?.cancel()
        animBtn.cancel()
    }

    /**
     * WebSheetDismissEvent is posted only after the base dismissal has run.
     */
    override fun performDismiss() {
        super.performDismiss()
        EventBus.getDefault().post(WebSheetDismissEvent())
    }

    override fun getSheetProductType() = SheetProductType.Marketing

    /**
     * A code of 0 counts as success. Any code releases the pay handler afterward.
     */
    override fun onPayResult(code: Int, gift_list: java.util.ArrayList<FirstChargeGiftJson>?, order_id: String?, coin: Long?) {
        if (code == 0) {
            dismiss()
            EventBus.getDefault().post(FirstChargeSuccessfulEvent())
            // Turns off first_recharge_enable in the shared LiveConfig after a successful charge.
            // The coin sheet receives coin as given, which may be null.
            LiveConfig.liveConfig.func_config?.first_recharge_enable = false
            FirstChargeGetCoinSheet(context as Activity, coin).showOption()
        }
        HiyaBase.destroyPayHandler()
    }

}
