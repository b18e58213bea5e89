/*
 * Shows the blind-box gift banner: an optional pendant view, a horizontal list of openable gifts
 * fetched per gift id, and a timed critical mode with its own countdown, artwork and highlight
 * stroke. showGift shows the banner and starts a request whose reply is applied only if that gift
 * id is still current, while hideBanner clears the id and cancels the request. enterCriticalStatus
 * starts a one-second countdown on the timer text that ends in closeCriticalStatus. Both methods
 * flip the adapter's critical flag and schedule a delayed list refresh that also fires
 * onCriticalStatusChanged. Detaching from the window stops the countdown and pending work, and
 * attaching again resumes the countdown.
 */
package com.global.live.ui.gift.view.blind

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.BGPendantJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.api.live.RoomLiveApi
import com.global.live.background.AppInstances
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.ViewLiveGiftPendantBannerBinding
import com.global.live.ui.gift.view.adapter.BlindOpenGiftsAdapter
import com.global.live.utils.NumberUtils
import com.global.resource.R
import org.json.JSONObject
import rx.Subscription

class LiveGiftPendantBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var pendantData: BGPendantJson? = null
) : FrameLayout(context, attrs) {

    /**
     * Gift id currently shown; null after hideBanner, so a reply still in flight is discarded.
     */
    private var currentGiftId: Long? = null

    private val binding: ViewLiveGiftPendantBannerBinding =
        ViewLiveGiftPendantBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private val roomLiveApi: RoomLiveApi by lazy { RoomLiveApi() }
    private val blindOpenGiftsAdapter = BlindOpenGiftsAdapter(context)
    private var mPendantView: LiveGiftPendantBlindView? = null
    private var bannerSubscription: Subscription? = null
    /**
     * Invoked from the delayed list refresh, about one second after critical mode is entered or
     * left.
     */
    var onCriticalStatusChanged: (() -> Unit)? = null

    init {
        // Hidden until showGift is called.
        visibility = GONE
        initPendantView()
        binding.rcyBlindOpenGift.adapter = blindOpenGiftsAdapter
        binding.rcyBlindOpenGift.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcyBlindOpenGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollCovers(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateScrollCovers(recyclerView)
            }
        })
    }

    private fun initPendantView() {
        // Without pendant data no pendant view exists, so updatePendantData does nothing and
        // isPendantVisible stays false.
        val data = pendantData ?: return
        mPendantView = LiveGiftPendantBlindView(context).apply {
            updatePendantData(data)
            setOnClickListener {
                if (!data.url.isNullOrEmpty()) {
                    HiyaBase.openActivityByUrl(context, data.url)
                }
            }
        }
        // Index 0 puts the pendant before the banner's inflated children.
        binding.root.addView(mPendantView, 0, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START
        })
    }

    fun updatePendantData(data: BGPendantJson) {
        mPendantView?.updatePendantData(data)
    }

    /**
     * Seconds left in critical mode, or -1 when no countdown is running.
     */
    fun getRemainingCriticalSeconds(): Long {
        return criticalTime
    }

    fun isCriticalActive(): Boolean {
        return criticalTime > 0
    }

    val isPendantVisible: Boolean
        get() = mPendantView?.visibility == VISIBLE

    fun showGift(giftId: Long?) {
        visibility = VISIBLE
        currentGiftId = giftId
        updateTitle()
        requestBanner(currentGiftId)
    }

    fun hideBanner() {
        visibility = GONE
        currentGiftId = null
        cancelBannerRequest()
    }

    private fun requestBanner(giftId: Long?) {
        cancelBannerRequest()
        // The previous request was cancelled just above; the captured giftId is compared with
        // currentGiftId so a late reply for another gift, or after hiding, changes nothing.
        bannerSubscription = roomLiveApi.blindBanner(giftId).mainThread().progressSubscribe({ data ->
            if (giftId != currentGiftId) {
                return@progressSubscribe
            }
            blindOpenGiftsAdapter.hit_gifts = data.hit_gifts
            blindOpenGiftsAdapter.setData(data.gift_list)
            binding.flDetailClick.setOnClickListener {
                val params = JSONObject().apply {
                    put("gift_id", giftId)
                }
                HiyaBase.openActivityByUrl(
                    context, data.jump_url,
                    otherInfoJson = params,
                )
            }
            // After jumping back to the first item, the posted call waits for the new items to be
            // laid out before recomputing the edge covers.
            binding.rcyBlindOpenGift.scrollToPosition(0)
            binding.rcyBlindOpenGift.post { updateScrollCovers(binding.rcyBlindOpenGift) }
        })
    }

    fun enterCriticalStatus(time: Long) {
        // Show explainToast only on first entry
        val blindFirstDetailExplain = AppInstances.getCommonPreference().getInt("key_blind_first_detail_explain", 0)
        // The stored flag is 0 until the first entry and is then set to 1, so the explanation
        // toast appears only once per saved preferences.
        if (blindFirstDetailExplain == 0) {
            ToastUtil.showLENGTH_SHORT_CENTER(R.string.Hiya_magic_crit_tag)
            AppInstances.getCommonPreference().edit().putInt("key_blind_first_detail_explain", 1).apply()
        }
        criticalTime = time
        binding.llCriticalTime.visibility = VISIBLE
        // Removing before posting keeps a single countdown loop when this is called again while
        // active; a time of 0 or less makes the first tick close critical mode at once.
        binding.tvCriticalTime.removeCallbacks(mCriticalRunnable)
        binding.tvCriticalTime.post(mCriticalRunnable)
        blindOpenGiftsAdapter.is_critical_time = true

        //switch to critical images
        binding.ivBlindBg.setImageResource(R.drawable.ic_lucky_banner_critical_bg)
        binding.ivBlindCoverLeft.setImageResource(R.drawable.ic_blind_cover_critical_left)
        binding.ivBlindCoverRight.setImageResource(R.drawable.ic_blind_cover_critical_right)

        //add highlight stroke
        binding.llBlindDetail.filletViewModel.radiusWidth = UIUtils.dpToPx(1f).toFloat()
        binding.llBlindDetail.filletViewModel.labelStrokeMatch = 2
        binding.llBlindDetail.filletViewModel.isOpenStrokeColor = true
        binding.llBlindDetail.filletViewModel.strokeColors = intArrayOf(
            ColorUtils.parseColor("#4CDFFF"), ColorUtils.parseColor("#FEFFBB"), ColorUtils.parseColor("#4CDFFF")
        )
        binding.tvBlindStart.setTextColor(ContextCompat.getColor(context, R.color.live_white))
        binding.tvBlindStart.text = StringProtoUtil.getString("md5_3209c182172c47ed0d95d60c6d631fc9")
        blindOpenGiftsAdapterDataChanged()
    }

    fun closeCriticalStatus() {
        // -1 marks the mode inactive, which also stops onAttachedToWindow from restarting the
        // countdown.
        criticalTime = -1
        blindOpenGiftsAdapter.is_critical_time = false
        binding.llCriticalTime.visibility = GONE

        binding.ivBlindBg.setImageResource(R.drawable.ic_lucky_banner_bg)
        binding.ivBlindCoverLeft.setImageResource(R.drawable.ic_blind_cover_left)
        binding.ivBlindCoverRight.setImageResource(R.drawable.ic_blind_cover_right)

        //remove highlight stroke
        binding.llBlindDetail.filletViewModel.clearStroke()
        binding.tvBlindStart.setTextColor(ColorUtils.parseColor("#5F00B8"))

        // Runs after criticalTime is reset, so the normal two-line title is chosen.
        updateTitle()

        binding.tvCriticalTime.removeCallbacks(mCriticalRunnable)
        blindOpenGiftsAdapterDataChanged()
        ToastUtil.showLENGTH_SHORT_CENTER(R.string.Hiya_magic_crit_end)
    }

    private fun blindOpenGiftsAdapterDataChanged() {
        // The refresh runs one second later, and each call posts its own delayed run.
        binding.rcyBlindOpenGift.postDelayed(adapterNotifyRunnable, 1000L)
    }

    private fun updateTitle() {
        binding.tvBlindStart.text = if (isCriticalActive()) {
            StringProtoUtil.getString("md5_3209c182172c47ed0d95d60c6d631fc9")
        } else {
            StringProtoUtil.getString("md5_37ce2f217d355953bd8f32af8535aba8") + " \n" +
                    resources.getString(R.string.Hiya_magic_rare_gifts)
        }
    }

    private fun updateScrollCovers(recyclerView: RecyclerView) {
        // A cover shows only while the list can still scroll toward its side: -1 checks toward the
        // start, 1 toward the end.
        binding.ivBlindCoverLeft.visibility = if (recyclerView.canScrollHorizontally(-1)) VISIBLE else INVISIBLE
        binding.ivBlindCoverRight.visibility = if (recyclerView.canScrollHorizontally(1)) VISIBLE else INVISIBLE
    }

    private fun cancelBannerRequest() {
        bannerSubscription?.unsubscribe()
        bannerSubscription = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a countdown stopped by detaching; criticalTime is kept while detached, but the
        // time spent detached is not subtracted.
        if (criticalTime >= 0) {
            binding.tvCriticalTime.removeCallbacks(mCriticalRunnable)
            binding.tvCriticalTime.post(mCriticalRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        cancelBannerRequest()
        binding.rcyBlindOpenGift.removeCallbacks(adapterNotifyRunnable)
        binding.tvCriticalTime.removeCallbacks(mCriticalRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * -1 means inactive, a positive value is the seconds left, and 0 lasts only until the closing
     * tick.
     */
    private var criticalTime: Long = -1

    private val mCriticalRunnable = object : Runnable {
        override fun run() {
            if (criticalTime > 0) {
                // Decrements before displaying: entering with 3 shows 2 at once, then 1 and 0 a
                // second apart, and the next tick finds 0 and closes critical mode.
                binding.tvCriticalTime.text = NumberUtils.getCountdownString2(--criticalTime)
                binding.tvCriticalTime.postDelayed(this, 1000L)
                return
            }
            closeCriticalStatus()
        }
    }

    /**
     * Held as one instance so onDetachedFromWindow can remove any refresh still pending.
     */
    val adapterNotifyRunnable = Runnable {
        onCriticalStatusChanged?.invoke()
        blindOpenGiftsAdapter.notifyDataSetChanged()
    }
}
