/*
 * Renders one chat-bullet row for a surprise gift and opens the gift sheet when the row is tapped.
 * The message text comes from a localized template that takes two arguments, the combo count and
 * the diamond value, each with an image marker in front. The count and the value are recolored,
 * and each marker is swapped for a Glide-loaded icon span. setData stores the message for the
 * click handler, while updateData only redraws the text.
 */
package com.global.live.ui.live.view.livebullet

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.global.base.json.live.MsgJson
import com.global.live.utils.UIUtils
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.HighlightSpan
import com.global.base.utils.span.replaceSpanFirst
import com.global.base.utils.span.replaceSpanLast
import com.global.live.room.databinding.ViewLiveBulletGiftSurpriseItemBinding
import com.global.live.room.utils.GiftUtils
import com.global.resource.R

class SurpriseGiftBulletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attach set to true adds the layout's views directly under this FrameLayout.
     */
    val mBinding: ViewLiveBulletGiftSurpriseItemBinding = ViewLiveBulletGiftSurpriseItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this as ViewGroup, true)

    private var mData: MsgJson? = null


    init {

        // Until setData runs, mData is null and a tap does nothing. updateData never changes
        // mData, so taps keep using the message from setData.
        mBinding.tvMsg.setOnClickListener {
            mData?.giftMsgJson?.apply {
                val giftId = this.gift_id
                // A missing room id is passed as 0.
                val roomId = (this.room_id ?: 0L)
                GiftUtils.openGiftSheet(giftId, roomId, context, "lucky_mes")
            }
        }

    }

    fun setData(msgJson: MsgJson) {
        mData = msgJson
        mBinding.tvMsg.apply {
            setGiftBulletSurpriseMsg(this, msgJson)
        }
    }

    fun updateData(msgJson: MsgJson) {
        this.mBinding.tvMsg.apply {
            setGiftBulletSurpriseMsg(this, msgJson)
        }
    }
    private fun setGiftBulletSurpriseMsg(
        tv: TextView,
        data: MsgJson
    ) {
        val giftMessage = data.giftMsgJson
        val surpriseMessage = giftMessage?.local_surprise_res
        // For example, a combo_num of 5 gives "x5", and the template argument becomes
        // "[image1]x5".
        val count_x = "x" + giftMessage?.combo_num
        val giftValue_x = " x" + surpriseMessage?.diamonds
        val highLightText = context.getString(
            R.string.diamond_back_message,
            "[image1]" + count_x,
            "[image2]" + giftValue_x
        )
        SpannableStringBuilder(highLightText).apply {
            //数量X颜色
            replaceSpanFirst(count_x) {
                // The first match of the count text is colored yellow and bold. With equal
                // numbers, "x5" also appears inside " x5", so the choice between first and last
                // match decides which text gets each color.
                HighlightSpan(
                    "#FFD00A",
                    Typeface.DEFAULT_BOLD
                )
            }
            //Icon
            replaceSpanFirst("[image1]") {
                val imageUrl = giftMessage?.thumbUrl ?: ""
                // The gift icon is drawn at 25dp, and the placeholder shows while the image loads.
                GlideImageSpan(tv, imageUrl)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setRequestOption(
                        RequestOptions().placeholder(R.drawable.ic_live_gift_placeholder)
                    )
                    .setDrawableSize(UIUtils.dpToPx(25.0f))
            }
            // The last match of the diamond value is colored cyan and bold.
            replaceSpanLast(giftValue_x) {
                HighlightSpan(
                    "#02E8D6",
                    Typeface.DEFAULT_BOLD
                )
            }
            //Icon
            replaceSpanLast("[image2]") {
                val imageUrl = surpriseMessage?.diamond_icon ?: ""
                // The diamond icon is smaller, at 15dp.
                GlideImageSpan(tv, imageUrl)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setRequestOption(
                        RequestOptions().placeholder(R.drawable.ic_live_gift_placeholder)
                    )
                    .setDrawableSize(UIUtils.dpToPx(15.0f))
            }
        }.let {
            tv.text = it
        }
        // This white color applies only where no HighlightSpan sets its own color.
        tv.setTextColor(resources.getColor(R.color.live_white))
    }
}
