/*
 * Feeds a banner carousel whose items each show a WebP image and an optional countdown badge, and
 * open the item's scheme when clicked. The adapter creates BannerHolders, binds each one with the
 * shared onCountDownEnd callback, and stops a holder's countdown when it is recycled. Each holder
 * keeps re-posting its own runnable on the countdown TextView: every minute while a day or more
 * remains, every second otherwise. When the end time passes, the holder fires the callback.
 * setDatas also sends at most one "show" event per adapter, the first time a list contains an item
 * with lp_type 1.
 */
package com.global.live.ui.live.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.json.live.UserLpItemJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.ItemUserLpBannerBinding
import com.global.live.ui.live.sheet.rush.RushGuideSheet1
import com.youth.banner.adapter.BannerAdapter
import java.util.Locale

class UserLpBannerAdapter(
    bannerList: List<UserLpItemJson>, private val reportContext: Context
) : BannerAdapter<UserLpItemJson, RecyclerView.ViewHolder>(bannerList) {

    /**
     * Each bind copies the current value into the holder, so changing it later only reaches
     * holders on their next bind.
     */
    var onCountDownEnd: ((UserLpItemJson) -> Unit)? = null
    /**
     * Latches after the first report, so later setDatas calls never report again for this adapter
     * instance.
     */
    private var hasReportedSilverLpEntryShow = false

    override fun setDatas(datas: MutableList<UserLpItemJson>?) {
        super.setDatas(datas)
        reportSilverEntryShowIfNeeded(datas)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BannerHolder(
            ItemUserLpBannerBinding.inflate(
                LayoutInflater.from(parent?.context), parent, false
            )
        )
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: UserLpItemJson?, position: Int, size: Int
    ) {
        if (holder is BannerHolder) {
            holder.bind(data, onCountDownEnd)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerHolder) {
            holder.stopCountDown()
        }
        super.onViewRecycled(holder)
    }

    class BannerHolder(
        private val binding: ItemUserLpBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var data: UserLpItemJson? = null
        private var onCountDownEnd: ((UserLpItemJson) -> Unit)? = null
        /**
         * Each holder has a single runnable instance, so removeCallbacks in stopCountDown cancels
         * exactly this holder's pending tick.
         */
        private val countDownRunnable = Runnable { updateCountDown() }

        init {
            binding.root.setOnClickListener {
                // The event and navigation run only when isFastClick returns true.
                if (FastClickUtils.isFastClick()) {
                    // data is read at click time, so the click always acts on the most recently
                    // bound item.
                    if (data?.lp_type == 1) {
                        binding.root.context.liveEvent("click", "chipsbubble")
                    }
                    RushGuideSheet1.userClickGameEntranceState = 1
                    HiyaBase.openActivityByUrl(
                        binding.root.context, data?.scheme
                    )

                }
            }
            binding.tvCountDown.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.parseColor("#4534FF"), ColorUtils.parseColor("#DF3FFF")
                )
            ).apply {
                cornerRadius = getDp(2)
                setStroke(getDp(1).toInt(), ColorUtils.parseColor("#D59AFF"))
            }
        }

        fun bind(data: UserLpItemJson?, onCountDownEnd: ((UserLpItemJson) -> Unit)?) {
            this.data = data
            this.onCountDownEnd = onCountDownEnd
            // Cancels any tick pending from the previous item before a new chain starts; without
            // this, two chains could write to one view.
            stopCountDown()
            GlideLoader.loadWebP(binding.ivImg, data?.url)
            updateCountDown()
        }

        fun stopCountDown() {
            binding.tvCountDown.removeCallbacks(countDownRunnable)
        }

        private fun updateCountDown() {
            val data = data
            val remainSecs = data?.remain_secs
            // A null or zero value hides the badge and schedules no tick.
            if (data == null || remainSecs == null || remainSecs == 0L) {
                binding.tvCountDown.isVisible = false
                return
            }
            val nowSecs = System.currentTimeMillis() / 1000L
            // remain_secs is subtracted from the current clock, so it is treated as an end time in
            // epoch seconds rather than a duration.
            val remaining = remainSecs - nowSecs
            if (remaining <= 0L) {
                stopCountDown()
                binding.tvCountDown.isVisible = false
                // Posting defers the callback until after this update returns, for example after
                // bind has finished.
                binding.tvCountDown.post {
                    onCountDownEnd?.invoke(data)
                }
                return
            }
            binding.tvCountDown.isVisible = true
            // Example: remaining 90061 gives 1 day, 1 hour, 1 minute and 1 second, shown as "1D
            // 01:01" and refreshed after 60 seconds; 3725 gives "01:02:05" with a one-second
            // refresh.
            val days = remaining / 86_400L
            val hours = (remaining % 86_400L) / 3_600L
            val minutes = (remaining % 3_600L) / 60L
            val seconds = remaining % 60L
            if (days > 0) {
                binding.tvCountDown.text = String.format(
                    Locale.US, "%dD %02d:%02d", days, hours, minutes
                )
                binding.tvCountDown.postDelayed(countDownRunnable, 60_000L)
            } else {
                binding.tvCountDown.text = String.format(
                    Locale.US, "%02d:%02d:%02d", hours, minutes, seconds
                )
                binding.tvCountDown.postDelayed(countDownRunnable, 1000L)
            }
        }

    }

    private fun reportSilverEntryShowIfNeeded(datas: List<UserLpItemJson>?) {
        if (hasReportedSilverLpEntryShow) return
        // A null or empty list counts as having no such entry, so nothing is reported and the
        // latch stays open.
        val hasSilverEntry = datas?.any { it.lp_type == 1 } == true
        if (!hasSilverEntry) return
        hasReportedSilverLpEntryShow = true
        reportContext.liveEvent("show", "chipsbubble", hashMapOf<String, Any>("type" to 1))
    }
}
