/*
 * Shows a centered first-top-up offer that cannot be cancelled, built from a NewUserFCJson. The
 * init block fills in the title, six reward slots, the struck-through original price and the price
 * button, plays a PAG intro, and posts delayed tasks. At 1120 ms a chained four-stage scale
 * animation pops the offer panel in. At 1680 ms the confirm button fades in and starts breathing,
 * a countdown ticks every 1000 ms, and at 3000 ms the view is reported to FirstReunionManager.
 * Clicks switch panels, start payment, or send closing through a one-time retention sheet, and
 * onPayResult reacts to the outcome and then destroys the pay handler.
 */
package com.global.live.ui.sheet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import com.global.live.event.FirstRefillSuccessfulEvent
import com.global.live.event.WebSheetDismissEvent
import com.global.live.room.R
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import com.global.live.ui.live.sheet.DetentionMesSheet
import com.global.live.ui.live.sheet.FirstRefillGetCoinSheet
import com.global.live.ui.sheet.firstTopUp.FirstReunionManager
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
 * Implements PayCallback so that HiyaBase.createPayHandler, which receives this sheet, reports the
 * purchase outcome to onPayResult.
 */
class NewUserTopUpSheet(
    activity: Activity,
    val newUserFCJson: NewUserFCJson,
    val from: String? = null,
) : BaseCenterSheet(activity), View.OnClickListener, PayCallback {

    /**
     * Holds the scale animators of whichever panel stage is running; each stage overwrites both,
     * so onDetachedFromWindow only reaches the latest pair.
     */
    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    /**
     * Posted 1120 ms after init; it makes fl_fc visible and starts the first scale stage.
     */
    val runnable: Runnable = Runnable {
        startSheetAnim()
    }
    /**
     * Posted at 1680 ms, which is 560 ms after the panel starts; the four stages last 200 + 160 +
     * 120 + 80 = 560 ms, so the button appears as the panel settles.
     */
    val btnRunnable: Runnable = Runnable {
        startBtnAnim()
    }

    // 每秒递减倒计时并刷新显示
    val runnableTime: Runnable = object : Runnable {
        override fun run() {
            newUserFCJson.count_down = (newUserFCJson.count_down ?: 0L) - 1
            // A null count is read as 0, so it becomes -1 and falls into this branch; the display
            // is clamped to 0 and no further tick is posted.
            if ((newUserFCJson.count_down ?: 0L) <= 0L) {
                findViewById<TextView>(R.id.tv_time).text =
                    TimeUtils.getTimeMS(0L)
                removeCallbacks(this)
            } else {
                findViewById<TextView>(R.id.tv_time).text =
                    TimeUtils.getTimeMS(newUserFCJson.count_down ?: 0L)
                postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Fires 3000 ms after init, unless the sheet was detached earlier, because detaching removes
     * this task.
     */
    val reportUserHasViewFirstReunionRunnable: Runnable = Runnable {
        FirstReunionManager.userHasViewFirstReunion()
    }

    init {
        // Back presses and outside taps do not close the sheet; it closes through onClick's close
        // path or a successful payment.
        setCancelable(false)
        val params = hashMapOf<String, Any?>()
        params["from"] = from
        // Logs the show event; the "from" value may be null.
        context.liveEvent("show", "first_reunion_pop", params)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_question).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close_rule).setOnClickListener(this)
        findViewById<RtlImageView>(R.id.iv_rule_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fc_confirm).setOnClickListener(this)
        findViewById<WebImageView>(R.id.wiv_fc_top).setImageURI(newUserFCJson.title_icon)
        findViewById<TextView>(R.id.tv_time).text =
            TimeUtils.getTimeMS(newUserFCJson.count_down ?: 0)
        // Reward slots are filled by list position 0 to 5; if pri_list is null, every icon and
        // text is set to null.
        findViewById<WebImageView>(R.id.wiv_gift_1).setImageURI(newUserFCJson.pri_list?.get(0)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_1).text =
            newUserFCJson.pri_list?.get(0)?.reward_desc
        findViewById<WebImageView>(R.id.wiv_gift_2).setImageURI(newUserFCJson.pri_list?.get(1)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_2).text =
            newUserFCJson.pri_list?.get(1)?.reward_desc
        findViewById<WebImageView>(R.id.wiv_gift_3).setImageURI(newUserFCJson.pri_list?.get(2)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_3).text =
            newUserFCJson.pri_list?.get(2)?.reward_desc
        findViewById<WebImageView>(R.id.wiv_gift_4).setImageURI(newUserFCJson.pri_list?.get(3)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_4).text =
            newUserFCJson.pri_list?.get(3)?.reward_desc
        findViewById<WebImageView>(R.id.wiv_gift_5).setImageURI(newUserFCJson.pri_list?.get(4)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_5).text =
            newUserFCJson.pri_list?.get(4)?.reward_desc
        findViewById<WebImageView>(R.id.wiv_gift_6).setImageURI(newUserFCJson.pri_list?.get(5)?.icon)
        findViewById<FakeBoldTextView>(R.id.tv_gift_6).text =
            newUserFCJson.pri_list?.get(5)?.reward_desc
        findViewById<TextView>(R.id.tv_worth).text =
            resources.getString(com.global.resource.R.string.md5_b41f57ee3dc930a5d58c8f096c139b0b, " ")
        findViewById<TextView>(R.id.tv_worth_num).text = newUserFCJson.original_price.toString()
        // Replaces the paint flags wholesale with anti-aliasing plus strike-through, so the
        // original price is drawn crossed out.
        findViewById<TextView>(R.id.tv_worth_num).paint?.flags =
            Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        // The button label is "$ " followed by price; a price of 0.99 gives "$ 0.99".
        findViewById<TextView>(R.id.tv_fc_confirm).text = "$ " + newUserFCJson.price
        // The intro PAG from assets plays at once, while fl_fc stays hidden until the 1120 ms task
        // shows it.
        findViewById<PAGImageView>(R.id.pag_in).composition =
            PAGFile.Load(context.assets, "anim/first_topup_pop_in.pag")
        findViewById<PAGImageView>(R.id.pag_in).play()
        postDelayed(runnable, 1120)
        postDelayed(btnRunnable, 1680)
        postDelayed(runnableTime, 1000)

        // In RTL layouts both the offer and rules panels swap to the mirrored background drawable.
        if (HiyaBase.isRtl_2) {
            findViewById<ImageView>(R.id.iv_fc_bg).setImageResource(com.global.resource.R.drawable.ic_fc_bg_ar)
            findViewById<ImageView>(R.id.iv_fc_rule_bg).setImageResource(com.global.resource.R.drawable.ic_fc_bg_ar)
        }
        postDelayed(reportUserHasViewFirstReunionRunnable, 3000)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_new_user_topup
    }

    private fun startBtnAnim() {
        breathAni()
    }

    /**
     * Stage one scales from 0 to 1.03 over 200 ms. The X and Y animators share a duration, so the
     * listener on X alone chains to the next stage.
     */
    private fun startSheetAnim() {
        findViewById<FrameLayout>(R.id.fl_fc).visibility = View.VISIBLE
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 0f, 1.03f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 200
        animScaleX?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animTwo()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 0f, 1.03f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 200

        animScaleX?.start()
        animScaleY?.start()
    }

    /**
     * Stage two shrinks from 1.03 to 0.8 over 160 ms; the full chain overshoots, dips, rebounds to
     * 1.01 and settles at 1.0.
     */
    fun animTwo() {
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 1.03f, 0.8f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 160
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animThree()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 1.03f, 0.8f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 160

        animScaleX?.start()
        animScaleY?.start()
    }

    /**
     * Stage three grows from 0.8 back to 1.01 over 120 ms, then hands off to the final stage.
     */
    fun animThree() {
        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 0.8f, 1.01f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 120
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animFour()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 0.8f, 1.01f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 120

        animScaleX?.start()
        animScaleY?.start()
    }

    /**
     * Final stage: 1.01 to 1.0 over 80 ms. Its end callback starts nothing, so the chain stops
     * here.
     */
    fun animFour() {

        animScaleX = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleX", 1.01f, 1.0f)
        animScaleX?.interpolator = LinearInterpolator()
        animScaleX?.duration = 80
        animScaleX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animScaleY = ObjectAnimator.ofFloat(findViewById(R.id.fl_fc), "scaleY", 1.01f, 1.0f)
        animScaleY?.interpolator = LinearInterpolator()
        animScaleY?.duration = 80

        animScaleX?.start()
        animScaleY?.start()
    }
    /**
     * Kotlin runs initializers in source order, so this set does not exist yet while the init
     * block runs; breathAni reaches it only through the delayed btnRunnable.
     */
    val animBtn: AnimatorSet = AnimatorSet()

    /**
     * 开始确认按钮的呼吸灯
     */
    fun breathAni() {
        // Each cycle scales 1 to 1.1 to 1 over 1080 ms and repeats indefinitely until
        // onDetachedFromWindow cancels animBtn.
        val anim = ObjectAnimator.ofFloat(
            findViewById(R.id.tv_fc_confirm),
            "scaleX",
            1f,
            1.1f,
            1f
        )
        anim.duration = 1080
        anim.repeatCount = ObjectAnimator.INFINITE

        val anim2 = ObjectAnimator.ofFloat(
            findViewById(R.id.tv_fc_confirm),
            "scaleY",
            1f,
            1.1f,
            1f
        )
        anim2.duration = 1080
        anim2.repeatCount = ObjectAnimator.INFINITE
        animBtn.playTogether(anim, anim2)
        animBtn.start()

        // Alpha is forced to 0 before the view is made visible, so the button fades in over 160 ms
        // instead of flashing at full opacity.
        findViewById<TextView>(R.id.tv_fc_confirm).alpha = 0f
        val goldTvAlpha3 =
            ObjectAnimator.ofFloat(
                findViewById(R.id.tv_fc_confirm),
                "alpha", 0f, 1f
            )
        goldTvAlpha3.duration = 160
        goldTvAlpha3.start()

        findViewById<RtlImageView>(R.id.iv_hand).alpha = 0f
        val ivAlpha =
            ObjectAnimator.ofFloat(
                findViewById<RtlImageView>(R.id.iv_hand),
                "alpha", 0f, 1f
            )
        ivAlpha.duration = 160
        ivAlpha.start()

        findViewById<TextView>(R.id.tv_fc_confirm).visibility = View.VISIBLE
        findViewById<RtlImageView>(R.id.iv_hand).visibility = View.VISIBLE
    }

    /**
     * Rebuilds the rules list each time the rules panel opens; removeAllViews first keeps repeated
     * openings from duplicating rows.
     */
    fun addRule() {
        findViewById<LinearLayout>(R.id.ll_rule).removeAllViews()
        newUserFCJson.rule_list?.forEachIndexed { index, s ->
            val item = LayoutInflater.from(context).inflate(R.layout.view_fc_rule_item, null)
            val tvIndex = item.findViewById<TextView>(R.id.tv_index)
            val tvRule = item.findViewById<TextView>(R.id.tv_rule)
            // Numbering is 1-based, so rule_list ["a", "b"] gives rows "1" a and "2" b, each with
            // an 8 dp bottom margin. A null rule_list leaves the container empty.
            tvIndex.text = "${index + 1}"
            tvRule.text = s
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = UIUtils.dpToPx(8f)
            findViewById<LinearLayout>(R.id.ll_rule).addView(
                item, params
            )
        }
    }

    /**
     * The first close tap shows the retention sheet and sets this flag; the flag is never reset,
     * so any later close tap dismisses directly.
     */
    var isShowDetentionSheet: Boolean = false
    override fun onClick(v: View?) {
        // Each branch matches the clicked view against the views looked up by id.
        when (v) {
            findViewById<ImageView>(R.id.iv_close_rule),
            findViewById<ImageView>(R.id.iv_close),
            -> {
                if (isShowDetentionSheet) {
                    dismiss()
                } else {
                    isShowDetentionSheet = true
                    // giveUp only closes the retention sheet and leaves this offer open. right
                    // closes it and starts the same payment as the confirm button, with this sheet
                    // as callback.
                    val detentionMesSheet = DetentionMesSheet(context as Activity)
                    detentionMesSheet.giveUp = {
                        detentionMesSheet.dismiss()
                    }
                    detentionMesSheet.right = {
                        detentionMesSheet.dismiss()
                        HiyaBase.createPayHandler(
                            context,
                            newUserFCJson.official_product_id ?: "",
                            this,
                            from
                        )
                    }
                    detentionMesSheet.showOption()
                }
            }

            // Hides the offer panel and shows the rules panel, filling it from rule_list.
            findViewById<ImageView>(R.id.iv_question) -> {
                findViewById<FrameLayout>(R.id.fl_fc).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_rule).visibility = View.VISIBLE
                addRule()
            }

            // Returns from the rules panel to the offer panel without rebuilding it.
            findViewById<RtlImageView>(R.id.iv_rule_back) -> {
                findViewById<FrameLayout>(R.id.fl_fc).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_rule).visibility = View.GONE
            }

            findViewById<TextView>(R.id.tv_fc_confirm) -> {
                val params = hashMapOf<String, Any?>()
                params["from"] = from
                // Logs the click with the same "from" value as the show event, then starts
                // payment; a null official_product_id is passed as "".
                context.liveEvent("click", "first_reunion_pop", params)

                HiyaBase.createPayHandler(
                    context,
                    newUserFCJson.official_product_id ?: "",
                    this,
                    from
                )
            }
        }
    }

    /**
     * Removes all four posted tasks so none of them touches views after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
        removeCallbacks(runnableTime)
        removeCallbacks(btnRunnable)
        removeCallbacks(reportUserHasViewFirstReunionRunnable)
        // cancel on an Android animator also fires onAnimationEnd, so the X listeners are removed
        // first to keep the cancelled stage from starting the next one.
        animScaleX?.removeAllListeners()
        animScaleX?.cancel()
        animScaleY?.cancel()
        animBtn.cancel()
    }

    /**
     * Runs after every dismissal, including the one in onPayResult; inside a BaseLiveRoomActivity
     * it asks FirstReunionManager to check the downgrade sheet with source "recharge_page".
     */
    override fun dismiss() {
        super.dismiss()
        if (context is BaseLiveRoomActivity) {
            FirstReunionManager.checkShowFirstTopUpDownGradeSheet("recharge_page")
        }
    }

    /**
     * Broadcasts WebSheetDismissEvent on the default EventBus once the base dismissal has been
     * performed.
     */
    override fun performDismiss() {
        super.performDismiss()
        EventBus.getDefault().post(WebSheetDismissEvent())
    }

    /**
     * Reports this sheet as the Marketing product type to the base sheet.
     */
    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    override fun onPayResult(
        code: Int,
        gift_list: java.util.ArrayList<FirstChargeGiftJson>?,
        order_id: String?,
        coin: Long?,
    ) {
        // Code 0 is handled as success: the sheet closes, FirstRefillSuccessfulEvent is posted,
        // first_reunion_enable is cleared when func_config exists, and the coin sheet shows the
        // returned coin. Other codes leave the sheet open.
        if (code == 0) {
            dismiss()
            EventBus.getDefault().post(FirstRefillSuccessfulEvent())
            LiveConfig.getLiveConfig().func_config?.first_reunion_enable = false
            val firstRefillGetCoinSheet =
                FirstRefillGetCoinSheet(context as Activity, coin)
            firstRefillGetCoinSheet.showOption()
        }
        // The pay handler is destroyed after every result, successful or not.
        HiyaBase.destroyPayHandler()
    }
}
