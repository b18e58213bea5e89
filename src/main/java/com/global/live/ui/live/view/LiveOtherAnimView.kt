/*
 * Plays a full-screen gift effect through live_anim_view and overlays a text line made of an image
 * chip, then "x" and the coin count. anim stores the message in curMsgJson and starts playback.
 * The LiveAnimView listener callbacks then show the text a second after start, clear the message
 * at the end, and track isStart across download and error. checkNeedPlay replays the effect while
 * the message's play count is below its count. Nothing plays when HiyaConstants.IS_STOP_EFFECT is
 * set.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.global.base.json.live.GiftMsgJson
import com.global.live.utils.UIUtils
import com.global.live.common.HiyaConstants
import com.global.live.room.R
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan
import kotlinx.android.synthetic.main.view_gift_other_anim.view.*

class LiveOtherAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LiveAnimView.OnAnimListener {

    // True from onDownload until onAnimEnd or onError.
    var isStart: Boolean = false

    // Cleared in onAnimEnd, which also makes checkNeedPlay do nothing afterwards; onError keeps
    // it, so a replay is still possible.
    var curMsgJson: GiftMsgJson? = null

    init {
        inflate(context, R.layout.view_gift_other_anim, this)
    }

    fun anim(giftMsgJson: GiftMsgJson) {
        if (HiyaConstants.IS_STOP_EFFECT) return
        curMsgJson = giftMsgJson
        animFull()
    }

    private fun animFull(isRepeat: Boolean = false) {
        if (curMsgJson == null) return
        live_anim_view.setOnAnimListener(this@LiveOtherAnimView)
        // Sizes the player for a 750 by 1000 source and uses the returned height as the text's top
        // margin, so the text sits just below the effect.
        val playerHeight = live_anim_view.setPlayerSize(750, 1000)
        val params = tv_message.layoutParams as LayoutParams
        params.topMargin = playerHeight
        tv_message.layoutParams = params
        live_anim_view.anim(
            tag = 2,
            anim_res = curMsgJson?.to_mid_show_url,
            tag_tag = "LiveOtherAnimView"
        )
        setFirstRefillGiftText()
    }

    fun release(){
         live_anim_view.release()
    }

    override fun onAnimStart() {
        // The text becomes visible and starts the get_first_charge_chip animation 1000 ms after
        // the effect starts.
        postDelayed({
            tv_message.visibility = View.VISIBLE
            val animation =
                AnimationUtils.loadAnimation(context, com.global.resource.R.anim.get_first_charge_chip)
            tv_message.startAnimation(animation)
        }, 1000)
    }

    fun checkNeedPlay() {
        // For example, play_cnt 1 and cnt 3 replays the effect; play_cnt is not advanced here.
        if (curMsgJson != null && curMsgJson!!.play_cnt < curMsgJson!!.cnt) {
            animFull(true)
        }
    }

    // For 50 coins the text is "* x50". Index 0 ("*") becomes a 29 by 32 dp image chip, index 2
    // ("x") is set to 17dp, and indices 3 to the end (the digits) to 25dp.
    fun setFirstRefillGiftText() {
        tv_message.text = "* x${curMsgJson?.get_coins}"
        val builder = SpannableStringBuilder(tv_message.text)
        val imgSpan = UrlImageSpan(
            "res:///${com.global.resource.R.drawable.ic_first_refill_gift_chip}",
            480,
            com.global.resource.R.drawable.ic_first_refill_gift_chip
        ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
            .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
            .scaleImg(1f)
        imgSpan.imgSize(UIUtils.dpToPx(29f), UIUtils.dpToPx(32f))
        builder.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val cwSpan = AbsoluteSizeSpan(UIUtils.dpToPx(17f))
        builder.setSpan(cwSpan, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv_message.text = builder

        val secondSpan =
            AbsoluteSizeSpan(UIUtils.dpToPx(25f))
        builder.setSpan(
            secondSpan,
            3,
            "* x${curMsgJson?.get_coins}".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv_message.text = builder
    }

    override fun onAnimEnd() {
        isStart = false
        curMsgJson = null
        tv_message.visibility = View.GONE
    }

    override fun onError() {
        isStart = false
        tv_message.visibility = View.GONE
    }

    override fun onDownload() {
        isStart = true
    }

    override fun onDownloadEnd() {
    }

}
