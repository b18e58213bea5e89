/*
 * Shows the seven-day weekly-card sheet with a prize count, a bold-italic extra-percent label and
 * a spinning light, and offers a buy-again purchase. The buy tap checks with LiveApi, builds a
 * PayHandler from the returned product id, and receives the outcome in onPayResult. Every result
 * closes this sheet: success shows a toast, and any other code opens LiveWeeklyCardDetainSheet
 * with the detain count and percent. The handler and the animation are shared state that
 * onDetachedFromWindow tears down.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Typeface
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
import com.global.live.ui.webview.PayHandler
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView
import java.util.ArrayList
import com.global.resource.R as RS

/**
 * 7日周卡
 */
class LiveWeeklyCardSevenSheet(
    activity: Activity,
    val count: Int,
    val percent: String,
    val detainCount: Int,
    val detainPercent: String,
    val payresult: () -> Unit
) : BaseCenterSheet(activity), View.OnClickListener, PayCallback {


    /**
     * Replaced on each buy-again tap after the previous handler is ended; ended and destroyed on
     * detach.
     */
    var payHandler: PayHandler? = null
    var rotateAnimation: RotateAnimation? = null


    private val liveApi by lazy { LiveApi() }

    init {
        this.setViewClick()
        // The count follows a multiplication sign, so 7 shows as ×7.
        findViewById<FilletTextView>(R.id.tv_prize_count)!!.text = "\u00d7$count"
        this.setmAnimation()
        findViewById<FilletTextView>(R.id.percent_num)!!.text = percent //挽留后增加的
        findViewById<FakeBoldTextView>(R.id.tv_percent_addtional)!!.setTypeface(
            null,
            Typeface.BOLD_ITALIC
        )
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_weekly_card_seven_day
    }

    //设置点击事件
    private fun setViewClick() {
        this.findViewById<ImageView>(R.id.iv_weekly_card_close)!!.setOnClickListener(this)
        this.findViewById<ImageView>(R.id.bt_buy_again)!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v === this.findViewById<View>(R.id.iv_weekly_card_close)) {
            this.dismiss()
        } else if (v === this.findViewById<View>(R.id.bt_buy_again)) {
            // The request is bound to the context's lifecycle, and its result is handled on the
            // main thread.
            liveApi.weeksCardAllowedBuy().compose(RxLifecycleUtil.bindUntilEvent(context))
                .mainThread()
                .progressSubscribe(
                    { result ->
                        payHandler?.setEnd(true)
                        // The source tag "buy_again" is the same value logged as "from" in the
                        // click event below.
                        payHandler = PayHandler(
                            context,
                            result?.product_id ?: "",
                            this,
                            "buy_again"
                        )
                        payHandler?.createOrder()
                    },
                    context = context
                )

            // Logged immediately on the tap, before the request completes and regardless of its
            // outcome.
            val map1 = HashMap<String, Any>()
            map1["from"] = "buy_again"
            liveEvent(context, "click", "buy_weeklycard", map1)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears and cancels the rotation, then ends the pending payment before destroying the
        // handler.
        findViewById<ImageView>(R.id.iv_light)!!.clearAnimation()
        payHandler?.setEnd(true)
        rotateAnimation?.cancel()
        payHandler?.destroy()
    }

    //旋转动画
    fun setmAnimation() {
        // Makes a full turn around the view's centre every 3000 ms, endlessly and at a constant
        // speed.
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

    override fun onPayResult(
        code: Int,
        gift_list: ArrayList<FirstChargeGiftJson>?,
        order_id: String?,
        coin: Long?
    ) {
        payHandler?.setEnd(true)
        // Dismisses before checking the code, so unlike the retention sheet this one closes on
        // failure as well.
        this.dismiss()
        // On a non-zero code, detainCount and detainPercent go to a retention sheet with
        // isSevenDay true. Its own success then shows the same toast, so its empty callback is not
        // called. The context must be an Activity for the cast.
        if (code == 0) {
            ToastUtil.showLENGTH_SHORT(resources.getString(RS.string.Weekly_buy_again_success))
        } else {
            /*挽留周卡*/
            LiveWeeklyCardDetainSheet(
                context as Activity,
                detainCount,
                detainPercent,
                true,
                {

                }).showOption()
        }

    }

}
