/*
 * Shows one special gift: its icon is loaded as webp into the emoji image, and its chips count is
 * shown after a small coin image drawn inside the text. setSpecailJson fills both views and keeps
 * the gift in data.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.ext.glideLoadWebp
import com.global.base.json.live.SpecialGiftJson
import com.global.live.utils.UIUtils
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan
import com.kanyun.kace.KaceViewUtils
import com.global.resource.R as BaseResourceR

class SpecialEmojiView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    var data: SpecialGiftJson? = null

    init {
        inflate(context, R.layout.item_specail_emoji, this)
    }

    fun setSpecailJson(specialGiftJson: SpecialGiftJson) {
        data = specialGiftJson
        KaceViewUtils.findViewById(this, R.id.iv_emoji, ImageView::class.java).glideLoadWebp(data?.icon)
        // The two leading spaces give the coin image a character to cover (index 0) and leave a
        // gap before the count. For example, chips 50 gives "  50", and the span replaces the
        // first space.
        var w = "  " + specialGiftJson.chips
        val span =   SpannableStringBuilder(w)
        var imageSpan: ImageTextSpan = UrlImageSpan(
            "res:///" + BaseResourceR.drawable.ic_game_enter_coin,
            480, BaseResourceR.drawable.ic_game_enter_coin
        ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
            .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
            .scaleImg(0.90f)
        // Sets the coin image to 8dp by 8dp, converted to pixels for this screen.
        imageSpan.imgSize(UIUtils.dpToPx(8f), UIUtils.dpToPx(8f))
        span.setSpan(
            imageSpan,
            0, 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        KaceViewUtils.findViewById(this, R.id.tv_need_icon, FakeBoldTextView::class.java).text =
            span
    }
}
