/*
 * Shows a first-recharge offer card: building it inflates the layout, starts an asynchronous load
 * of the offer info and starts an endless breathing scale animation on the buy button. When the
 * info arrives, setData fills prices, text and three gift slots, and then setTextView applies
 * fonts and minimum widths to the filled text. Clicking the buy image asks the server for a
 * product and starts a PayHandler order, with the view acting as the payment callback. A
 * successful payment runs the caller's function and clears first_reunion_enable in the live
 * config, and detaching stops the animations and the handler.
 */
package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.global.base.PayCallback
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.firebase.CrashLogProxy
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

import kotlinx.android.synthetic.main.view_frist_refill.view.*

class FristRefillView constructor(
    context: Context,
    val from: String = "activity",
    val function: () -> Unit) : LinearLayout(context), View.OnClickListener, PayCallback {

    // Set only from a non-null getData response; setData does nothing while this is null.
    var mData: FirstChargeInfoJson? = null
    // Replaced on each successful buy request; the previous handler is ended first, and payment
    // results and detaching also end it.
    var payHandler: PayHandler? = null

    private val liveApi: LiveApi by lazy {
        LiveApi()
    }

    // Null until initBreathAni runs; init creates and starts both.
    var animScaleX:ObjectAnimator?=null
    var animScaleY:ObjectAnimator?=null

    init {
        // Must come first, because every synthetic view reference used below resolves against this
        // inflated layout.
        View.inflate(context, R.layout.view_frist_refill, this)
        setOnViewClick()
        // Asynchronous, so the animations start before any data is shown.
        getData()
        initBreathAni()
        animScaleX?.start()
        animScaleY?.start()
    }

    fun initBreathAni() {
        // Each animator goes 1.0 to 0.9 to 1.0 over 3000 ms, so the button reaches 90% size near
        // 1.5 s and returns. Both use the same curve and timing, so X and Y stay in step on every
        // infinite repeat.
        animScaleX = ObjectAnimator.ofFloat(fl_bug_or_receive,"scaleX",1.0f,0.9f,1.0f)
        animScaleY = ObjectAnimator.ofFloat(fl_bug_or_receive,"scaleY",1.0f,0.9f,1.0f)
        animScaleX?.let {
            it.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
            it.duration = 3000
            it.repeatCount = ValueAnimator.INFINITE
        }
        animScaleY?.let {
            it.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
            it.duration = 3000
            it.repeatCount = ValueAnimator.INFINITE
        }
    }

    fun setTextView() {
        tv_tokens.typeface = TypeFaceInstances.getInstances().getTypeface(3)
        tv_before_tokens.typeface = TypeFaceInstances.getInstances().getTypeface(3)
        tv_before_tokens.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        setBlodAndITALIC(tv_message)
        setBlodAndITALIC(tv_swap_num)

        setBlodAndITALIC(tv_gift1_num)
        setBlodAndITALIC(tv_gift2_num)
        setBlodAndITALIC(tv_gift3_num)
    }

    fun setBlodAndITALIC(view: TextView) {
        view.setTypeface(null, Typeface.BOLD_ITALIC)
        // Measures the current text with the paint already switched to bold italic and adds 3dp.
        // For example, text measuring 40px at density 2 gives a minWidth of 46px, so the text must
        // be set before this runs.
        view.minWidth = DrawTextUtils.getTextWidth(view.paint, view.text.toString()).toInt() + UIUtils.dpToPx(3f)
    }

    fun getData() {
        // The request is bound to the context's lifecycle and delivered on the main thread. A null
        // result leaves the view unchanged.
        liveApi.getReunionGiftInfo()
            .compose(RxLifecycleUtil.bindUntilEvent<FirstChargeInfoJson>(context))
            .mainThread()
            .progressSubscribe({ t: FirstChargeInfoJson? ->
                if (t != null) {
                    mData = t
                    // setData must run before setTextView, so that the minimum widths are measured
                    // on the filled text.
                    setData()
                    setTextView()
                }
            }, context)
    }

    fun setData() {
        mData?.let { data->
            tv_tokens.text = "$"+data.money
            tv_before_tokens.text = "$" +data.price
            tv_message.text= data.super_bonus
            tv_swap_num.text = data.description
            // Gift slots are filled only when there are exactly three gifts; otherwise they keep
            // their layout text.
            if(data.gift_list!=null&& data.gift_list!!.size==3){
                iv_gift1.glideLoadWebp(data.gift_list!![0].icon)
                // The leading "*" is a placeholder character that the image span below covers.
                tv_gift1.text = "* "+data.gift_list!![0].price
                tv_gift1_num.text = data.gift_list!![0].tag.toString()

                iv_gift2.setImageURI(data.gift_list!![1].icon)
                CrashLogProxy.LogWebIV("FristChargeView", "setData", data.gift_list!![1].icon)
                tv_gift2.text = "* "+data.gift_list!![1].price
                tv_gift2_num.text = data.gift_list!![1].tag.toString()

                iv_gift3.setImageURI(data.gift_list!![2].icon)
                tv_gift3.text = "* "+ data.gift_list!![2].price
                tv_gift3_num.text = data.gift_list!![2].tag.toString()
            }
            // Chip icon replaces the leading "*" of each gift price
            val urlImageSpan= UrlImageSpan("res:///" + com.global.resource.R.drawable.ic_weekly_get_total_chip,480, com.global.resource.R.drawable.ic_weekly_get_total_chip)
                .scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                .scaleImg(0.9f)
            // A single span instance is shared by all three gift texts, each time covering
            // character 0.
            urlImageSpan.imgSize(UIUtils.dpToPx(14f),UIUtils.dpToPx(14f))
            val spanString1= SpannableStringBuilder(tv_gift1.text)
            spanString1.setSpan(urlImageSpan,0,1,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tv_gift1.text = spanString1

            val spanString2= SpannableStringBuilder(tv_gift2.text)
            spanString2.setSpan(urlImageSpan,0,1,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tv_gift2.text = spanString2
            val spanString3= SpannableStringBuilder(tv_gift3.text)
            spanString3.setSpan(urlImageSpan,0,1,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tv_gift3.text = spanString3

            // Only character 0, the "$" prefix, is sized to 32dp; for "$4.99" the digits keep the
            // layout size.
            val sizeSpan = AbsoluteSizeSpan(UIUtils.dpToPx(32f))
            val spanString4= SpannableStringBuilder(tv_tokens.text)
            spanString4.setSpan(sizeSpan,0,1,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tv_tokens.text = spanString4
        }
    }

    fun setOnViewClick() {
        iv_bug_or_receive.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_bug_or_receive -> {
                // The response lambda's mData parameter is the ShopInfomation result, not the
                // field, and it supplies the product id.
                liveApi.firstReunionAllowedBuy()
                    .compose(RxLifecycleUtil.bindUntilEvent<ShopInfomation>(context))
                    .mainThread()
                    .progressSubscribe({ mData ->
                        payHandler?.setEnd(true)
                        // A missing product_id falls back to an empty string.
                        payHandler = PayHandler(context, mData?.product_id ?: "", this@FristRefillView, from)
                        payHandler?.createOrder()
                    }, context)
                // Logged on every click, whatever the request result.
                liveEvent(context, "click", "buy_first_reunion", hashMapOf("from" to from))
            }
            else -> {
            }
        }
    }

    // Cancels the infinite animators so they stop once the view leaves the window, then ends and
    // destroys any pending payment.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animScaleX?.cancel()
        animScaleY?.cancel()
        payHandler?.setEnd(true)
        payHandler?.destroy()
    }

    override fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>?, order_id: String?, coin: Long?) {
        payHandler?.setEnd(true)
        // Only code 0 counts as success; any other code only ends the handler.
        if (code == 0) {
            function.invoke()
            if (IPCInstance.getInstance().curGameRoomId == 0L) {
                // Called only when curGameRoomId is 0.
                GameHandler.refillSuccess()
            }
            // Marks the offer as used in the live config; if func_config is null, nothing changes.
            LiveConfig.getLiveConfig().func_config?.first_reunion_enable = false
        }
    }
}
