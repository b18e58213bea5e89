/*
 * Shows a non-cancelable first-charge offer: a three-column grid of the offered gifts, a sentence
 * with both prices highlighted, and a purchase button that pulses while the sheet is visible.
 * Tapping purchase builds a PayHandler for the offer's default_id and starts an order. The handler
 * reports back through onPayResult, which dismisses on code 0 and shows a failure toast otherwise.
 * The pulse animators start in init and onResume and stop in onPause and on detach, where the pay
 * handler is also ended and destroyed.
 */
package com.global.live.ui.live.sheet

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.ui.live.adapter.FirstChargeAdapter
import com.global.live.ui.live.net.json.FirstChargeDataJson
import com.global.live.ui.live.net.json.FirstChargeGiftJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.PayCallback
import com.global.live.ui.webview.PayHandler
import com.global.live.ui.webview.SchemeUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.common.UrlSpanTextView

class LiveFirstChargeSheet2(val activity: Activity, val firstChargeDataJson: FirstChargeDataJson, val from: String?) : BaseCenterSheet(activity), View.OnClickListener, PayCallback {

    /**
     * Null until purchase is tapped; each tap replaces it with a new handler, and detach ends and
     * destroys whichever one is current.
     */
    var payHandler: PayHandler? = null

    var adapter = FirstChargeAdapter(activity)

    /**
     * Paired animators that scale the purchase frame 1 → 0.9 → 1 over 1000 ms and repeat until
     * cancelled.
     */
    val animScaleX: ObjectAnimator
    val animScaleY: ObjectAnimator

    init {
        // Made non-cancelable, so the dismiss paths in this class are the close icon and a payment
        // result code of 0.
        this.setCancelable(false)
        val layoutManager = GridLayoutManager(context, 3)
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).layoutManager = layoutManager
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).adapter = adapter
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<View>(R.id.rv_first_gift_list).findViewById<RecyclerView>(R.id.rv_first_gift_list).isNestedScrollingEnabled = false
        adapter.setData(firstChargeDataJson.gift_list)
        val only = activity.getString(R.string.Only)
        // A missing money value is formatted as 0.0 by NumberUtils; the same formatted amount also
        // appears on the purchase button below.
        val price = activity.getString(R.string.USD_price, NumberUtils.getTwoStepStr(firstChargeDataJson.money ?: 0.0))
        val to_get_a = activity.getString(R.string.to_get_a)
        val spec = "$only $price $to_get_a "
        // price is not formatted like money: it is inserted as plain toString() output, e.g. 10
        // becomes "10" inside the USD_price template.
        val price2 = activity.getString(R.string.USD_price, (firstChargeDataJson.price ?: 0).toString())
        val great_gift_package = activity.getString(R.string.great_gift_package)
        val title = spec + price2 + " $great_gift_package"
        val spannableString = SpannableString(title)
        // Highlight both prices in the sentence
        val start = only.length
        // Each span starts at the space before its price. With a 4-char only and a 5-char price,
        // the first span covers indices 4 until 10, the space plus the price.
        val end = "$only $price".length
        val colorSpan = ColorSpan(ContextCompat.getColor(activity, R.color.CC_8))
        val colorSpan2 = ColorSpan(ContextCompat.getColor(activity, R.color.CC_8))
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The second span runs from the end of to_get_a (the space before price2) to the end of
        // price2, leaving the trailing gift-package text uncoloured.
        spannableString.setSpan(colorSpan2, "$only $price $to_get_a".length, "$only $price $to_get_a $price2".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<UrlSpanTextView>(R.id.tv_only_great_gift_package).findViewById<UrlSpanTextView>(R.id.tv_only_great_gift_package).text = spannableString
        findViewById<View>(R.id.tv_first_charge_purchase).findViewById<FakeBoldTextView>(R.id.tv_first_charge_purchase).text = activity.getString(R.string.First_charge_purchase, NumberUtils.getTwoStepStr(firstChargeDataJson.money ?: 0.0))
        findViewById<FrameLayout>(R.id.fl_first_charge_purchase).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_first_charge_close).setOnClickListener(this)
        animScaleX = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_first_charge_purchase), "scaleX", 1f, 0.9f, 1f)
        animScaleY = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_first_charge_purchase), "scaleY", 1f, 0.9f, 1f)
        animScaleX.interpolator = PathInterpolatorCompat.create(.48f, .04f, .52f, .96f)
        animScaleX.duration = 1000
        animScaleX.repeatCount = ValueAnimator.INFINITE
        animScaleY.interpolator = PathInterpolatorCompat.create(.48f, .04f, .52f, .96f)
        animScaleY.duration = 1000
        animScaleY.repeatCount = ValueAnimator.INFINITE
        animScaleX.start()
        animScaleY.start()
        id = R.id.id_sheet_first_charge
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_first_charge2
    }

    override fun onPause() {
        super.onPause()
        animScaleX.cancel()
        animScaleY.cancel()
    }

    override fun onResume() {
        super.onResume()
        animScaleX.start()
        animScaleY.start()
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<FrameLayout>(R.id.fl_first_charge_purchase) -> {
                // A missing default_id is passed as an empty string; from is forwarded unchanged
                // to the handler.
                payHandler = PayHandler(context, firstChargeDataJson.default_id ?: "", this, from)
                payHandler?.createOrder()
            }
            findViewById<ImageView>(R.id.iv_first_charge_close) -> dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animScaleX.cancel()
        animScaleY.cancel()
        // The animators are cancelled so the infinite pulse stops once the sheet leaves the
        // window.
        payHandler?.end = true
        payHandler?.destroy()
    }

    override fun onPayResult(code: Int, gift_list: ArrayList<FirstChargeGiftJson>?, order_id: String?) {
        if (code == 0) {
            dismiss()
        } else {
            ToastUtil.showLENGTH_SHORT(resources.getString(R.string.Failed))
        }
    }

    /**
     * Price highlight used on both amounts in the title: draws them in the given colour without
     * underline, and when tapped it may open the level-3 aristocracy web page.
     */
    inner class ColorSpan(val color: Int) : ClickableSpan() {

        override fun onClick(widget: View) {
            // The page opens only when FastClickUtils.isFastClick() returns true and the
            // aristocracy entrance flag is exactly true; a null flag counts as off.
            if (FastClickUtils.isFastClick()) {
                if (LiveConfig.liveConfig.aristocracy_entrance == true) {
                    SchemeUtils.openActivityByUrl(context
                            ?: throw NullPointerException(), LiveConfig.liveConfig.web_url_config?.aristocracy_url_level_3)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Removes the underline that ClickableSpan applies by default, then overrides the link
            // colour.
            ds.isUnderlineText = false
            ds.color = color
        }
    }
}
