/*
 * Shows a first-recharge offer inside a LinearLayout and lets the user buy it. On construction it
 * inflates its layout, wires the buy button, requests the offer from LiveApi and starts a looping
 * breathing scale on the button frame. When the offer arrives, setData fills the prices, bonus
 * text and gift rows, then setTextView styles them. A buy tap asks the server for an allowed
 * product and passes its product id to a PayHandler, with this view as the PayCallback. A result
 * with code 0 runs the caller's callback and turns off the first-recharge flag, and detaching
 * cancels the animators and ends and destroys the handler.
 */
package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.global.base.PayCallback
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.live.ui.live.net.json.ShopInfomation
import com.global.base.utils.DrawTextUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.TypeFaceInstances
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.process.GameHandler
import com.global.live.process.IPCInstance
import com.global.live.ui.webview.PayHandler
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan

import kotlinx.android.synthetic.main.view_frist_charge.view.*

class FristChargeView(
    context: Context,
    val from: String = "activity",
    val function: () -> Unit
) : LinearLayout(context), View.OnClickListener, PayCallback {

    // Created lazily, on the first getData call during init.
    private val liveApi: LiveApi by lazy { LiveApi() }

    // Built in initBreathAni, cancelled in onDetachedFromWindow, and null before initBreathAni
    // runs.
    var animScaleX: ObjectAnimator? = null
    var animScaleY: ObjectAnimator? = null

    // Stays null until a non-null offer response arrives; setData reads only this field.
    var mData: FirstChargeInfoJson? = null

    // Replaced on every buy tap, and the previous handler is ended first.
    var payHandler: PayHandler? = null

    // inflate must run first because setOnViewClick and initBreathAni look up child views. getData
    // returns at once, and its data arrives later.
    init {
        inflate(context, R.layout.view_frist_charge, this)
        setOnViewClick()
        getData()
        initBreathAni()
        animScaleX?.start()
        animScaleY?.start()
    }

    fun initBreathAni() {
        // Each animator scales 1.0 → 0.9 → 1.0 over 3000 ms, so the frame reaches 90% near 1.5 s
        // and then loops. X and Y are separate animators started together in init, so they stay in
        // step.
        animScaleX =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_bug_or_receive), "scaleX", 1.0f, 0.9f, 1f)
        animScaleY =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_bug_or_receive), "scaleY", 1.0f, 0.9f, 1f)
        animScaleX?.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
        animScaleX?.duration = 3000
        animScaleX?.repeatCount = ObjectAnimator.INFINITE
        animScaleY?.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
        animScaleY?.duration = 3000
        animScaleY?.repeatCount = ObjectAnimator.INFINITE

    }

    fun setTextView() {
        val fontTypeItalic = TypeFaceInstances.getInstances().getTypeface(Typeface.BOLD_ITALIC)
        tv_money.typeface = fontTypeItalic
        tv_before_money.typeface = fontTypeItalic
        // Assigning flags replaces every paint flag, leaving only strike-through and
        // anti-aliasing.
        tv_before_money.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;
        setBlodAndITALIC(tv_message)
        setBlodAndITALIC(tv_swap_num)
        setBlodAndITALIC(tv_gift1_num)
        setBlodAndITALIC(tv_gift2_num)
        setBlodAndITALIC(tv_gift3_num)
    }

    // minWidth comes from the current text's measured width plus 3 dp, so this only fits once the
    // text is set. That is why getData calls setTextView after setData.
    fun setBlodAndITALIC(view: TextView) {
        view.setTypeface(null, Typeface.BOLD_ITALIC);
        view.minWidth =
            DrawTextUtils.getTextWidth(
                view.paint,
                view.text.toString()
            ).toInt() + UIUtils.dpToPx(3f)
    }

    fun getData() {
        // The request is bound to the context's lifecycle. A null response is ignored, so the
        // previous display stays.
        liveApi.getRechargeGiftInfo().compose(RxLifecycleUtil.bindUntilEvent<FirstChargeInfoJson>(context)).mainThread()
            .progressSubscribe(
                onNext = {
                    if (it != null) {
                        mData = it;
                        setData()
                        setTextView()
                    }
                },
                context
            )
    }

    fun setData() {
        mData?.let {
            // The "$" prefix becomes character 0, which the size span below enlarges. For example,
            // money 4.99 gives "$4.99".
            tv_money.text = "$" + it.money
            tv_before_money.text = "$" + it.price
            tv_message.text = it.super_bonus

            tv_swap_num.text = it.description
            val mGifts = it.gift_list
            mGifts
                ?.let {
                    // The gift rows are filled only when the list has exactly three entries.
                    // Otherwise they keep their layout text, and the spans below still act on that
                    // text.
                    if (it.size == 3) {
                        iv_gift1.glideLoadWebp(it[0].icon)
                        tv_gift1.text = "* " + it[0].price
                        tv_gift1_num.text = "" + it[0].tag

                        iv_gift2.setImageURI(it[1].icon)
                        tv_gift2.text = "* " + it[1].price
                        tv_gift2_num.text = "" + it[1].tag

                        iv_gift3.setImageURI(it[2].icon)
                        tv_gift3.text = "* " + it[2].price
                        tv_gift3_num.text = "" + it[2].tag
                    }
                }

            // Each gift text starts with "* ", so the range 0..1 below swaps the asterisk for the
            // 14 dp chip icon. For example, "* 500" is drawn as the icon followed by " 500". The
            // same span object is attached to all three texts.
            val span =
                SpannableStringBuilder(tv_gift1.text)
            val image =
                UrlImageSpan("res:///" + R.drawable.ic_weekly_get_total_chip, 480, R.drawable.ic_weekly_get_total_chip)
                    .scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                    .scaleImg(0.9f)
            image.imgSize(
                UIUtils.dpToPx(14f),
                UIUtils.dpToPx(14f)
            )

            span.setSpan(
                image,
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tv_gift1.text = span

            val span1 =
                SpannableStringBuilder(tv_gift2.text)
            span1.setSpan(
                image,
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tv_gift2.text = span1

            val span2 =
                SpannableStringBuilder(tv_gift3.text)
            span2.setSpan(
                image,
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tv_gift3.text = span2


            // AbsoluteSizeSpan takes pixels, so 32 dp is converted first. It sizes only the
            // leading "$".
            val spanTv = AbsoluteSizeSpan(UIUtils.dpToPx(32f))
            val span3 =
                SpannableStringBuilder(tv_money.text)
            span3.setSpan(
                spanTv,
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tv_money.text = span3
        }
    }

    fun setOnViewClick() {
        iv_bug_or_receive.setOnClickListener(this)
    }

    // Only the buy image is handled; clicks on any other view do nothing.
    override fun onClick(v: View?) {
        if (v == iv_bug_or_receive) {
            // A response without a product id passes an empty string to PayHandler.
            liveApi.firstRechargeAllowedBuy().compose(RxLifecycleUtil.bindUntilEvent<ShopInfomation>(context)).mainThread()
                .progressSubscribe(onNext = {
                    payHandler?.setEnd(true)
                    payHandler = PayHandler(context, it?.product_id.orEmpty(), this, from)
                    payHandler?.createOrder()
                }, context)

            // Logged on every tap, whether or not the request succeeds, because it sits outside
            // the subscription.
            liveEvent(context, "click", "buy_first_recharge",
                hashMapOf("from" to from)
            )
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animScaleX?.cancel()
        animScaleY?.cancel()
        // Ends and destroys the handler so no pending payment stays tied to a detached view.
        payHandler?.setEnd(true)
        payHandler?.destroy()
    }

    override fun onPayResult(
        code: Int,
        gift_list: java.util.ArrayList<FirstChargeGiftJson>?,
        order_id: String?,
        coin: Long?
    ) {
        // The handler is marked ended for every result code, but only code 0 counts as success.
        payHandler?.setEnd(true)
        if (code == 0) {
            function.invoke()
            // GameHandler is told only when curGameRoomId is 0L.
            if (IPCInstance.getInstance().curGameRoomId == 0L) {
                GameHandler.chargeSuccess()
            }
            // Clears the flag only when func_config is non-null.
            LiveConfig.liveConfig.func_config?.first_recharge_enable = false
        }
    }
}
