/*
 * Shows a centered weekly-card retention sheet with a reward count, a highlighted percent and a
 * spinning light image, and lets the user buy the card. Tapping buy asks LiveApi whether the card
 * may be bought. It then hands the returned product id to a fresh PayHandler, which reports back
 * through onPayResult. The current PayHandler and the rotation are held as shared state and
 * released in onDetachedFromWindow. A successful payment closes the sheet and then either shows a
 * toast (when isSevenDay is true) or runs the payresult callback.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.global.base.PayCallback
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.webview.PayHandler
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView
import java.util.ArrayList
import com.global.resource.R as RS

/**
 * 周卡挽留弹框
 */
class LiveWeeklyCardDetainSheet(
    activity: Activity,
    count: Int,
    percent: String,
    val isSevenDay: Boolean = false,
    val payresult: () -> Unit,
) : BaseCenterSheet(activity), View.OnClickListener, PayCallback {

    /**
     * Kept so onDetachedFromWindow can cancel the endless spin started in setmAnimation.
     */
    var rotateAnimation: RotateAnimation? = null
    /**
     * Only one handler is in use at a time: each buy tap ends the previous one before replacing
     * it, and detaching ends and destroys the current one.
     */
    var payHandler: PayHandler? = null

    private val liveApi by lazy { LiveApi() }

    init {
        this.setViewClick()
        // The count follows a multiplication sign, so a count of 3 shows as ×3.
        findViewById<FilletTextView>(R.id.tv_prize_count)!!.text = "\u00d7$count"
        this.setmAnimation()
        findViewById<FilletTextView>(R.id.percent_num)!!.text = percent //挽留后增加的
        id = R.id.id_weekly_retain_card
        //周卡内容
        val detainText =
            String.format(StringProtoUtil.getString("md5_173b5afb58ba0222068ee6695976aa76"), percent + "%")
        // The localized format string is filled with percent plus a percent sign, and the span
        // covers exactly that substring; for example, percent "20" found at index 8 gives the
        // range 8 to 11, covering "20%".
        val M_SPANNABLE_FOREIGN = SpannableString(detainText)
        M_SPANNABLE_FOREIGN.setSpan(
            ForegroundColorSpan(resources.getColor(RS.color.live_yellow)),
            detainText.indexOf(percent),
            detainText.indexOf(percent) + (percent + "%").length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Uses the same range as the colour span, so the highlighted percent is also bold.
        M_SPANNABLE_FOREIGN.setSpan(
            StyleSpan(Typeface.BOLD),
            detainText.indexOf(percent),
            detainText.indexOf(percent) + (percent + "%").length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<FilletTextView>(R.id.tv_second_topic)!!.text = M_SPANNABLE_FOREIGN
        findViewById<FilletTextView>(R.id.tv_percent_addtional)!!.setTypeface(
            null,
            Typeface.BOLD_ITALIC
        )

        val map = HashMap<String, Any>()
        // Logs one show event each time the sheet is constructed, with an empty parameter map.
        liveEvent(context, "show", "weeklycard_second", map)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_weekly_card_detain
    }

    //设置点击事件
    private fun setViewClick() {
        this.findViewById<ImageView>(R.id.iv_weekly_card_close)!!.setOnClickListener(this)
        this.findViewById<ImageView>(R.id.bt_buy_now)!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks are matched by identity against the two views registered in setViewClick.
        if (v === this.findViewById<View>(R.id.iv_weekly_card_close)) {
            this.dismiss()
        } else if (v === this.findViewById<View>(R.id.bt_buy_now)) {
            // The request is bound to the context's lifecycle, and its result is handled on the
            // main thread; progressSubscribe also receives the context.
            liveApi.weeksCardAllowedBuy().compose(RxLifecycleUtil.bindUntilEvent(context))
                .mainThread()
                .progressSubscribe(
                    { result ->
                        payHandler?.setEnd(true)
                        // The source tag "buynow_second" is the same value logged as "from" in the
                        // click event below.
                        payHandler = PayHandler(
                            context,
                            result?.product_id ?: "",
                            this,
                            "buynow_second"
                        )
                        payHandler?.createOrder()
                    },
                    context = context
                )

            // Logged as soon as the request is subscribed, before its result arrives and whether
            // or not it succeeds.
            val map1 = HashMap<String, Any>()
            map1["from"] = "buynow_second"
            liveEvent(context, "click", "buy_weeklycard", map1)
        }
    }

    //旋转动画
    fun setmAnimation() {
        // Pivots on the view's centre and makes a full turn every 3000 ms. With the linear
        // interpolator that is a steady 120 degrees per second, repeated without end.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 3000
        }
        rotateAnimation!!.repeatCount = Animation.INFINITE//循环次数
        rotateAnimation!!.interpolator = LinearInterpolator()//匀速
        findViewById<ImageView>(R.id.iv_light)!!.setAnimation(rotateAnimation)
        findViewById<ImageView>(R.id.iv_light)!!.startAnimation(rotateAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends any pending payment before cancelling the spin and destroying the handler.
        payHandler?.setEnd(true)
        rotateAnimation?.cancel()
        payHandler?.destroy()
    }

    override fun onPayResult(
        code: Int,
        gift_list: ArrayList<FirstChargeGiftJson>?,
        order_id: String?,
        coin: Long?
    ) {
        payHandler?.setEnd(true)
        // A non-zero code leaves the sheet open and does nothing more.
        if (code == 0) {
            this.dismiss()
            // The seven-day sheet opens this one with isSevenDay true and an empty callback, so on
            // that path success shows a toast instead.
            if (isSevenDay) {
                ToastUtil.showLENGTH_SHORT(resources.getString(RS.string.Weekly_buy_again_success))
            } else {
                payresult()
            }
        }
    }

}
