/*
 * Shows a non-cancelable success sheet built from a FirstChargeInfoJson: a description line plus
 * three fixed gift slots, each with an icon, a price and a tag. setData fills these views and
 * replaces the leading star of each price with a 12 dp chip icon span. setTextView then applies
 * bold italic and widens each styled label to fit its text. setData must run first, because the
 * widths are measured from the text it has just written.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.R
import com.global.live.ui.live.net.json.FirstChargeInfoJson
import com.global.base.utils.DrawTextUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan

class LiveFirstChargeSuccessSheet2(activity: Activity, val mData: FirstChargeInfoJson) : BaseCenterSheet(activity) {

    init {
        this.setCancelable(false)
        findViewById<FrameLayout>(R.id.tv_first_charge_bottom_btn).setOnClickListener { dismiss() }
        setData()
        setTextView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_live_first_charge_success2
    }

    fun setData() {
        //数据在这里处理
        findViewById<FakeBoldTextView>(R.id.tv_swap_num).text = mData.description
        // The three slots are filled only when the list has exactly three gifts; any other size,
        // or a null list, leaves the layout's own content in place.
        if (mData.gift_list?.size == 3) {
            findViewById<WebImageView>(R.id.iv_gift1).setImageURI(mData.gift_list?.get(0)?.icon)
            // The "* " prefix reserves index 0 for the chip icon span added below, e.g. a price of
            // 50 becomes "* 50" and renders as icon, space, 50.
            findViewById<FakeBoldTextView>(R.id.tv_gift1).text = "* " + mData.gift_list?.get(0)?.price
            findViewById<FakeBoldTextView>(R.id.tv_gift1_num).text = mData.gift_list?.get(0)?.tag.toString()

            findViewById<WebImageView>(R.id.iv_gift2).setImageURI(mData.gift_list?.get(1)?.icon)
            findViewById<FakeBoldTextView>(R.id.tv_gift2).text = "* " + mData.gift_list?.get(1)?.price
            findViewById<FakeBoldTextView>(R.id.tv_gift2_num).text = mData.gift_list?.get(1)?.tag.toString()

            findViewById<WebImageView>(R.id.iv_gift3).setImageURI(mData.gift_list?.get(2)?.icon)
            findViewById<FakeBoldTextView>(R.id.tv_gift3).text = "* " + mData.gift_list?.get(2)?.price
            findViewById<FakeBoldTextView>(R.id.tv_gift3_num).text = mData.gift_list?.get(2)?.tag.toString()
        }
        val giftUrl = "res:///" + R.drawable.ic_weekly_get_total_chip
        val giftOne: ImageTextSpan = UrlImageSpan(giftUrl, 480, R.drawable.ic_weekly_get_total_chip)
                .scaleMode(ImageTextSpan.SCALE_TO_TEXT).fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(0.9f)
        giftOne.imgSize(UIUtils.dpToPx(12f), UIUtils.dpToPx(12f))

        // Replace the leading "*" of each price with the chip icon
        val textView1 = SpannableStringBuilder(findViewById<FakeBoldTextView>(R.id.tv_gift1).text)
        // A span length of 1 covers just the star at index 0; the single giftOne span object is
        // attached to all three labels.
        var imageSize = 1
        textView1.setSpan(giftOne, 0, imageSize, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<FakeBoldTextView>(R.id.tv_gift1).setText(textView1)

        val textView2 = SpannableStringBuilder(findViewById<FakeBoldTextView>(R.id.tv_gift2).text)
        textView2.setSpan(giftOne, 0, imageSize, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<FakeBoldTextView>(R.id.tv_gift2).setText(textView2)

        val textView3 = SpannableStringBuilder(findViewById<FakeBoldTextView>(R.id.tv_gift3).text)
        textView3.setSpan(giftOne, 0, imageSize, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<FakeBoldTextView>(R.id.tv_gift3).setText(textView3)

    }

    fun setTextView() {
        setBlodAndITALIC(findViewById<FakeBoldTextView>(R.id.tv_swap_num))
        setBlodAndITALIC(findViewById<FakeBoldTextView>(R.id.tv_gift1_num))
        setBlodAndITALIC(findViewById<FakeBoldTextView>(R.id.tv_gift2_num))
        setBlodAndITALIC(findViewById<FakeBoldTextView>(R.id.tv_gift3_num))
    }

    fun setBlodAndITALIC(textView: TextView) {
        textView.setTypeface(null, Typeface.BOLD_ITALIC)
        // Widen the view a little so the italic glyphs are not clipped
        textView.minWidth = DrawTextUtils.getTextWidth(textView.paint, textView.text.toString()).toInt() + UIUtils.dpToPx(3f)
    }
}
