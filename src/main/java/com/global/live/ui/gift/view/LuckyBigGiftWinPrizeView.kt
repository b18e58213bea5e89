/*
 * Shows a lucky-gift combo banner with a gradient running total, an animated "+increment" line, a
 * looping PAG background and a per-second countdown, and opens the treasure page on tap. setData
 * stores the data, drives the increment swap, loads the PAG file by URL and restarts the
 * countdown. The swap animation updates the total at once, then fades the old increment up and out
 * and the new one up and in. The current animator sits in addTextAnimator so a new swap or a
 * detach can cancel it first.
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
import com.global.base.HiyaBase
import com.global.base.downloadData.UseLoadResource
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.GiftFomoComboJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.SVGAUtil
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.ViewLuckyBigGiftWinPrizeBinding
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGScaleMode

class LuckyBigGiftWinPrizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewLuckyBigGiftWinPrizeBinding
    private var mData: GiftFomoComboJson? = null
    /**
     * Seconds still to show; set by setData and decremented by countDownRunnable.
     */
    private var countDownSecond: Long = 0L
    /**
     * Shows the value, then decrements and re-posts itself every second. From 3 it shows 3, 2 and
     * 1, and on the fourth tick shows 0 and stops re-posting.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            if (countDownSecond <= 0) {
                mBinding.tvTime.text = NumberUtils.getCountdownString2(0)
                return
            }
            mBinding.tvTime.text = NumberUtils.getCountdownString2(countDownSecond)
            countDownSecond--
            postDelayed(this, 1000)
        }
    }

    init {
        mBinding = ViewLuckyBigGiftWinPrizeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        mBinding.tvTotal.apply {
            val colors = intArrayOf(
                ColorUtils.parseColor("#FFF493"),
                ColorUtils.parseColor("#FFC106")
            )
            setColors(colors)
            setFakeBoldText(3)
        }

        mBinding.tvAdd.apply {
            val colors = intArrayOf(
                ColorUtils.parseColor("#FFFB24"),
                ColorUtils.parseColor("#33FFF8")
            )
            setColors(colors)
        }

        // Tapping anywhere on the banner opens the configured treasure URL with from=combo in the
        // extras, then logs the click event.
        setOnClickListener {
            val extras = JSONObject().apply {
                put("from", "combo")
            }
            HiyaBase.openActivityByUrl(
                context,
                LiveConfig.getLiveConfig().web_url_config?.treasure_fomo_url,
                null,
                null,
                extras
            )
            liveEvent("click", "banner_Treasure_Map")
        }
    }

    /**
     * Holds the running fade-out set, or the fade-in set once the fade-out has finished, so that
     * cancelAddTextAnim can stop either phase.
     */
    var addTextAnimator: AnimatorSet? = null

    /**
     * Null input is ignored and keeps the previous data, animation and countdown.
     */
    fun setData(data: GiftFomoComboJson?) {
        if (data == null) return
        mData = data

        // Runs after mData is set, so the swap and the reset path read this call's current_score.
        // A null increment becomes "" and takes the reset path.
        setAddTextAnimated(  data.increment_value?.toString())

        UseLoadResource.loadResourceFromUrl(
            data.pag_url,
            "pag",
            object : SVGAUtil.OnDownloadComplete {
                override fun onError() {

                }
                override fun onComplete(path: String?) {
                    if (!path.isNullOrEmpty()) {
                        val pagPlayerView = mBinding.pagBg
                        val pagFile = PAGFile.Load(path)
                        pagPlayerView.setComposition(pagFile)
                        pagPlayerView.setScaleMode(PAGScaleMode.Zoom)
                        pagPlayerView.setRepeatCount(0)
                        pagPlayerView.play()
                    }
                }
            })
        // A null countdown gives 0, which shows 0 at once and schedules nothing.
        countDownSecond = data.countdown ?: 0
        // Drops any pending tick first, so repeated setData calls never run two countdowns at
        // once.
        removeCallbacks(countDownRunnable)
        post(countDownRunnable)
    }


    fun setAddTextAnimated(newText: CharSequence?) {
        val tvAdd = mBinding.tvAdd
        (newText?.toString() ?: "").let {
            // An empty or "0" increment shows no "+" line. If is_synchronous is true, the current
            // texts and any running animation are left as they are.
            if (it.isNullOrEmpty() || it == "0") {
                if (this.mData == null || this.mData?.is_synchronous != true) {
                    cancelAddTextAnim()
                    tvAdd.text = ""
                    tvAdd.alpha = 1F
                    tvAdd.translationY = 0F
                    mBinding.tvTotal.text = this.mData?.current_score?.toString() ?: ""
                }
                return
            }

            // 布局完成前高度无效，延后到 post 中再执行
            if (tvAdd.height <= 0) {
                // Retries on the next frame with the same text until the view has been laid out
                // and has a height.
                tvAdd.post { setAddTextAnimated(it) }
                return
            }

            startSwapTextAnim(tvAdd, it)
        }
    }

    private fun startSwapTextAnim(tv: View, newText: String) {
        cancelAddTextAnim()

        val mView = mBinding.tvAdd
        // The slide distance is the view height, but at least 14dp, so a 10dp-tall view still
        // slides 14dp.
        val distance = tv.height.toFloat().coerceAtLeast(14.dp)
        val outAnim: ObjectAnimator = ObjectAnimator.ofFloat(tv, "translationY", 0F, -distance).apply {
            duration =180L
        }
        val outAlpha: ObjectAnimator = ObjectAnimator.ofFloat(tv, "alpha", 1F, 0F).apply {
            duration = 180L
        }

        val inAnim: ObjectAnimator = ObjectAnimator.ofFloat(tv, "translationY", distance, 0F).apply {
            duration = 200L
        }
        val inAlpha: ObjectAnimator = ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f).apply {
            duration = 200L
        }

        val outSet = AnimatorSet().apply {
            playTogether(outAnim, outAlpha)
        }

        outSet.addListener(object : AnimatorListenerAdapter() {//消失
            // Animator.cancel() reports cancel and then end, so this flag keeps a cancelled
            // fade-out from starting the fade-in.
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
                // The new text is left at rest, so a view detached mid fade-out shows it when
                // attached again.
                mView.text = "+${newText}"
                mView.translationY = 0F
                mView.alpha = 1F
            }

            override fun onAnimationEnd(animation: Animator) {
                if (canceled) return
                mView.text = "+${newText}"
                // Places the new text below and invisible, so the fade-in moves it up from
                // distance to 0.
                mView.translationY = distance
                mView.alpha = 0F

                val inSet = AnimatorSet().apply {
                    playTogether(inAnim, inAlpha)
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            mView.translationY = 0F
                            mView.alpha = 1F
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                // Swapped in before starting, so a later cancel stops the fade-in; its end
                // callback then leaves the text at rest.
                addTextAnimator = inSet
                inSet.start()
            }
        })
        outSet.start()

        // The total changes as soon as the fade-out starts, not after the swap completes.
        mBinding.tvTotal.text = this.mData?.current_score?.toString() ?: ""
        addTextAnimator = outSet
    }

    private fun cancelAddTextAnim() {
        addTextAnimator?.cancel()
        addTextAnimator = null
    }

    /**
     * Stops the self-re-posting countdown and any swap animation, so nothing keeps running while
     * the view is off screen.
     */
    override fun onDetachedFromWindow() {
        cancelAddTextAnim()
        removeCallbacks(countDownRunnable)
        super.onDetachedFromWindow()
    }
}
