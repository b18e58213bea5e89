/*
 * Displays a backpack gift's details and lets the user cancel or use it. setData fills the
 * picture, name, coin cost and expiry from the gift's backPackJson and keeps that gift in mData.
 * The tip and use handlers read mData, so before setData the tip formats blanks and use sends a
 * null property id. Use calls sendBackpackProperty once with a fixed id and posts
 * RefreshBackpackEvent with the remaining count on success, and the sheet closes whether the call
 * succeeds or fails.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.live.ui.live.ext.thanZero
import com.global.base.json.live.GiftJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.api.live.RoomLiveApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.SheetLuckyBagTicketDetailBinding
import com.global.live.ui.live.event.RefreshBackpackEvent
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LuckyBagTicketDetailSheet(activity: Activity) : BaseCenterSheet(activity) {
    private lateinit var mBinding: SheetLuckyBagTicketDetailBinding
    private val mLiveApi: RoomLiveApi by lazy { RoomLiveApi() }
    private var mData: GiftJson? = null

    /**
     * mBinding is only assigned in getView, so this block depends on getView having run first.
     */
    init {
        mBinding.llBg.setBackgroundResource(R.drawable.bg_backpack_gift_details)
        mBinding.tvCancel.background = GradientDrawable().apply {
            setStroke(1.dp.toInt(), ColorUtils.parseColor("#CCEDEFFF"))
            cornerRadius = 22.dp
            setColor(ColorUtils.parseColor("#00FFFFFF"))
        }
        mBinding.tvUse.background = GradientDrawable().apply {
            cornerRadius = 22.dp
            setColor(ColorUtils.parseColor("#EDEFFF"))
        }
        // Span 0..4 covers the whole four-letter "Tips" label.
        val spannable = SpannableString("Tips")
        spannable.setSpan(UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvTip.text = spannable
        // The description text is looked up by key through StringProtoUtil.
        mBinding.tvDes.text = StringProtoUtil.getString("md5_373c9290538113f4585f54130f1a61c1")
        setClickEvent()
    }

    override fun getView(): View {
        mBinding = SheetLuckyBagTicketDetailBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    private fun setClickEvent() {
        mBinding.tvTip.setOnClickListener {
            // Tapping replaces the underlined label with the formatted tip, and a missing mData
            // puts empty strings in both slots.
            mBinding.tvTip.text = String.format(
                StringProtoUtil.getString("md5_15626deb2e3239d057e587cc923a4b80"),
                mData?.reward_coins ?: "",
                mData?.reward_num ?: "",
            )
        }
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvUse.setOnClickListener {
            // Room id comes from an optional callback and is null when that callback is not set.
            mLiveApi.sendBackpackProperty(
                INFLUENTIAL_USER_RED_PACKET_ID,
                mData?.property_id,
                cnt = 1,
                room_id = HiyaBase.getRoomId?.invoke()
            ).mainThread().compose(bindUntilEvent())
                .subscribe({
                    // Listeners get remain_cnt so the backpack can show the new count.
                    EventBus.getDefault().post(RefreshBackpackEvent(it.remain_cnt))
                    dismiss()
                }) {
                    // Errors only close the sheet and show no message.
                    dismiss()
                }
        }
    }

    fun setData(giftJson: GiftJson?) {
        if (giftJson == null) {
            return
        }
        // A null giftJson or backPackJson returns early and leaves every view and mData unchanged.
        val data = giftJson.backPackJson ?: return
        mData = data.gift

        mBinding.ivGiftPic.glideLoad(data.gift?.url)
        mBinding.tvGiftName.text = data.gift?.name

        // The expiry row is only filled when thanZero accepts the duration, and otherwise tvTime
        // keeps its previous text.
        if (thanZero(data.gift?.expire_duration)) {
            setExpiredTime(data.gift?.expire_duration ?: 0L)
        }
        if (thanZero(data.gift?.cost)) {
            // The single space becomes a 14dp coin icon and the cost follows it, giving for
            // example "[coin] 500".
            mBinding.tvGiftCount.text = " ".setSpan( //添加金币图标
                GlideImageSpan(mBinding.tvGiftCount, R.drawable.ic_gift_cost_coin)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(14.dp.toInt(), 14.dp.toInt())
            ).addSpan(
                //添加金币数
                " ${data.gift?.cost}"
            )
        }
    }

    /**
     * 设置过期时间
     */
    private fun setExpiredTime(time: Long) {
        // time is in seconds, so more than 86400 (one day) shows an absolute date. For example,
        // 90000 gives now plus 25 hours, formatted in the device's default time zone.
        if (time > 24 * 3600) {
            mBinding.tvTime.setTextColor(ColorUtils.parseColor("#FFE5A1"))
            val showTime = System.currentTimeMillis() + time * 1000
            val date = Date(showTime)
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US)
            mBinding.tvTime.text = " ".setSpan( //添加过期时间图标
                GlideImageSpan(mBinding.tvTime, R.drawable.ic_gift_expired_time_normal)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(12.dp.toInt(), 12.dp.toInt())
            ).addSpan(
                //添加过期时间
                " ${sdf.format(date)}"
            )
        } else {
            mBinding.tvTime.setTextColor(ColorUtils.parseColor("#FF5C76"))
            // For a day or less it shows a countdown with seconds dropped, so 5400 gives "01:30"
            // and exactly 86400 gives "24:00".
            val h = (time / 3600)
            val m = (time % 3600) / 60
            mBinding.tvTime.text = " ".setSpan(
                GlideImageSpan(mBinding.tvTime, R.drawable.ic_gift_expired_time_warn)
                    .setAlign(GlideImageSpan.Align.CENTER)
                    .setDrawableSize(12.dp.toInt(), 12.dp.toInt())
            ).addSpan(//添加过期时间
                " " + String.format(Locale.US, "%02d:%02d", h, m))
        }
    }

    companion object {
        /**
         * Passed as the first argument of every use request, whatever gift was set.
         */
        const val INFLUENTIAL_USER_RED_PACKET_ID = 1200000L
    }
}
