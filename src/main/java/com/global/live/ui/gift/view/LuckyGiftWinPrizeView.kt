/*
 * Drives a clickable banner with a two-colour total score, a "+increment" label that slides out
 * and back in with new text, a PAG animation loaded from a URL, and a once-per-second countdown.
 * setData feeds all of them. The countdown and the increment animation start only on the first
 * call after attach, or whenever fromLongLink2077 is true, and hasInitializedCountdown tracks
 * which case applies. The countdown is a Runnable that reposts itself on the view's queue. The
 * increment swap runs as two AnimatorSet stages, and addTextAnimator holds whichever stage is
 * current so it can be cancelled.
 */
package com.global.live.ui.gift.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import com.global.base.HiyaBase
import com.global.base.downloadData.UseLoadResource
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.GiftFomoComboJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.SVGAUtil
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.ViewLuckyGiftWinPrizeBinding
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import org.json.JSONObject
import org.libpag.PAGFile

class LuckyGiftWinPrizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding = ViewLuckyGiftWinPrizeBinding.inflate(LayoutInflater.from(context), this, true)
    private var mData: GiftFomoComboJson? = null
    /**
     * Holds the running stage of the increment swap: first the slide-out set, then the slide-in
     * set. cancelAddTextAnim stops whichever one it holds.
     */
    private var addTextAnimator: AnimatorSet? = null

    // 倒计时状态
    private var countDownSecond = 0L // 剩余秒数
    /**
     * Stays false until the first setData after attach. While it is true, setData calls without
     * fromLongLink2077 neither restart the countdown nor replay the increment animation.
     */
    private var hasInitializedCountdown = false

    init {
        mBinding.tvTotal.apply {
            setColors(intArrayOf(ColorUtils.parseColor("#FFF493"), ColorUtils.parseColor("#FFC106")))
            setFakeBoldText(3)
        }
        mBinding.tvAdd.setColors(intArrayOf(ColorUtils.parseColor("#FFFB24"), ColorUtils.parseColor("#33FFF8")))
        // Tapping anywhere on the banner opens the configured treasure_fomo_url with from=banner
        // and then logs a click event.
        setOnClickListener {
            JSONObject().apply {
                put("from", "banner")
            }.also { params ->
                HiyaBase.openActivityByUrl(context, LiveConfig.liveConfig.web_url_config?.treasure_fomo_url, null, null, params)
            }
            liveEvent("click", "banner_Treasure_Map")
        }
    }

    /**
     * Each run shows the value, decrements it and reposts itself after 1000 ms. Starting at 3 it
     * shows 3, 2 and 1, then shows 0 on the fourth run and stops reposting.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            if (countDownSecond <= 0L) {
                mBinding.tvTime.text = NumberUtils.getCountdownString2(0)
                return
            }
            mBinding.tvTime.text = NumberUtils.getCountdownString2(countDownSecond)
            countDownSecond--
            postDelayed(this, 1000L)
        }
    }

    /**
     * Null data is ignored and leaves the previous state as it was. The PAG download starts on
     * every call, but the increment and the countdown only start on the first call after attach or
     * when fromLongLink2077 is true.
     */
    fun setData(data: GiftFomoComboJson?, fromLongLink2077: Boolean = false) {
        data ?: return
        this.mData = data
        if (!hasInitializedCountdown || fromLongLink2077) {
            setAddTextAnimated(data.increment_value?.toString())
        }

        // On success the loaded composition replaces whatever pagBox was playing. An empty path or
        // a download error leaves pagBox unchanged.
        UseLoadResource.loadResourceFromUrl(data.pag_url, "pag", object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                if (path.isNullOrEmpty()) return
                mBinding.pagBox.apply {
                    setComposition(PAGFile.Load(path))
                    setScaleMode(3)
                    setRepeatCount(0)
                    play()
                }
            }

            override fun onError() {
            }
        })
        // This must stay after the check above, because updateCountdown sets
        // hasInitializedCountdown, which that check reads. A null countdown starts at 0 and shows
        // 0 straight away.
        updateCountdown(data.countdown ?: 0L, fromLongLink2077)
    }

    /**
     * 更新倒计时（仅在首次或强制更新时重新开始倒计时）
     */
    private fun updateCountdown(countdown: Long, forceUpdate: Boolean) {
        if (hasInitializedCountdown && !forceUpdate) return
        hasInitializedCountdown = true
        startCountdown(countdown)
    }

    private fun startCountdown(countdown: Long) {
        countDownSecond = countdown
        // Removing before posting keeps a single chain ticking. Without it, a restart would
        // decrement twice per second.
        removeCallbacks(countDownRunnable)
        post(countDownRunnable)
    }

    /**
     * 设置 tvAdd 文本并播放上下滚动切换。
     */
    fun setAddTextAnimated(newText: CharSequence?) {
        val tvAdd = mBinding.tvAdd
        val text = newText?.toString().orEmpty()

        // An empty or "0" increment clears the label and shows current_score without animation.
        // When is_synchronous is true, both the label and the total are left untouched.
        if (text.isEmpty() || text == "0") {
            if (mData?.is_synchronous != true) {
                cancelAddTextAnim()
                tvAdd.text = ""
                tvAdd.alpha = 1f
                tvAdd.translationY = 0f
                mBinding.tvTotal.text = mData?.current_score?.toString() ?: ""
            }
            return
        }

        // Before layout the height is 0, so the call is retried via post until tvAdd has a height,
        // which the slide distance needs.
        if (tvAdd.height <= 0) {
            tvAdd.post { setAddTextAnimated(text) }
            return
        }

        startSwapTextAnim(tvAdd, text)
    }

    /**
     * 执行上下滚动切换：当前 View 向上滑走淡出，并在动画结束后将新文本 "+xx" 填入继续滑入显示。
     */
    private fun startSwapTextAnim(tv: View, newText: String) {
        cancelAddTextAnim()
        val tvAdd = mBinding.tvAdd
        // 以 View 自身高度为滑动距离，高度不足时至少滑动 14dp
        val distance = tv.height.toFloat().coerceAtLeast(14.dp)

        // Slide-out lasts 180 ms and slide-in 200 ms. The two "in" animators are built here but
        // only started from onAnimationEnd.
        val outTrans = ObjectAnimator.ofFloat(tv, "translationY", 0f, -distance).apply { duration = 180L }
        val outAlpha = ObjectAnimator.ofFloat(tv, "alpha", 1f, 0f).apply { duration = 180L }
        val inTrans = ObjectAnimator.ofFloat(tv, "translationY", distance, 0f).apply { duration = 200L }
        val inAlpha = ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f).apply { duration = 200L }

        val set = AnimatorSet()
        set.playTogether(outTrans, outAlpha)
        set.addListener(object : AnimatorListenerAdapter() {
            // AnimatorSet.cancel also calls onAnimationEnd, so this flag keeps the slide-in from
            // starting after a cancel.
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
                // The new text is left at rest, so a view detached mid slide-out shows it when
                // attached again.
                tvAdd.text = "+$newText"
                tvAdd.translationY = 0f
                tvAdd.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled) return
                tvAdd.text = "+$newText"
                // Places the new text invisible at distance below its rest position, so the
                // slide-in moves it up to 0.
                tvAdd.translationY = distance
                tvAdd.alpha = 0f

                val inSet = AnimatorSet()
                inSet.playTogether(inTrans, inAlpha)
                // doOnEnd also runs on cancel, so the label returns to rest even if the slide-in
                // is cut short.
                inSet.doOnEnd {
                    tvAdd.translationY = 0f
                    tvAdd.alpha = 1f
                }
                addTextAnimator = inSet
                inSet.start()
            }
        })
        set.start()
        // The total changes as soon as the swap starts, not when the new increment appears.
        mBinding.tvTotal.text = mData?.current_score?.toString() ?: ""
        addTextAnimator = set
    }

    private fun cancelAddTextAnim() {
        addTextAnimator?.cancel()
        addTextAnimator = null
    }

    override fun onDetachedFromWindow() {
        cancelAddTextAnim()
        removeCallbacks(countDownRunnable)
        // Cleared so that a setData after reattach restarts the countdown and the increment
        // animation.
        hasInitializedCountdown = false
        super.onDetachedFromWindow()
    }
}
