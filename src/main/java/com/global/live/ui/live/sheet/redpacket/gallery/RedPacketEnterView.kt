/*
 * Plays one red-packet entrance effect at a time and queues any later requests until the current
 * one ends. startEnterAnimation loads the images with Glide. When the key image is ready, it calls
 * playEnterAnimation, which builds a single AnimatorSet: the banner slides and scales in, a
 * countdown ticks down, the banner fades out, and a separate icon shrinks while flying toward the
 * view returned by onIconMoveStart. Low-end devices use static coin and light images with a
 * bottom-edge wobble in place of the animated webp. When the set ends, onAnimEnd fires and the
 * next queued item plays; if the queue is empty, the view removes itself from its parent.
 */
package com.global.live.ui.live.sheet.redpacket.gallery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.base.json.live.SuperRedPacketJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.ViewLiveRoomRedPacketEnterBinding
import java.util.ArrayDeque

/**
 * 红包单组动画
 */
class RedPacketEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The running set. It is non-null only from playEnterAnimation until its end, and is kept so
     * onDetachedFromWindow can cancel it.
     */
    private var enterAnimator: AnimatorSet? = null
    /**
     * Busy flag and current item. Any non-null value makes startEnterAnimation queue new data
     * instead of playing it.
     */
    private var currentData: SuperRedPacketJson? = null
    /**
     * Shared by startCountdown, which seeds it, and countdownRunnable, which decrements it.
     */
    private var remainingCountdownMillis = 0L
    private val binding: ViewLiveRoomRedPacketEnterBinding =
        ViewLiveRoomRedPacketEnterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction. It serves as the off-screen slide offset and as the base for the
     * low-end pivot.
     */
    private val screenWidth = UIUtils.getScreenWidth().toFloat()

    /**
     * 进场动画结束回调
     */
    var onAnimEnd: ((SuperRedPacketJson) -> Unit)? = null

    /**
     * 每秒刷新一次倒计时文本，直到归零
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Integer division floors the text. For example, 2700 shows "2s" at the start, then
            // 1700 gives "1s", 700 gives "0s", and 0 gives "0s" and stops.
            remainingCountdownMillis = (remainingCountdownMillis - 1000).coerceAtLeast(0L)
            binding.tvTime.text = "${remainingCountdownMillis / 1000L}s"
            if (remainingCountdownMillis > 0L) {
                // Re-posts itself on this view's queue. The chain stops only at zero or when
                // removeCallbacks runs.
                postDelayed(this, 1000L)
            }
        }
    }

    //------------------------  红包图标移动动画开始  ---------------------------
    private var ivMoveIcon: AppCompatImageView? = null

    /**
     * Adds the moving icon at child index 0, so it draws beneath the inflated layout. It is a
     * 125dp square, centred and invisible until its scale animation starts.
     */
    init {
        if (ivMoveIcon == null) {
            val defaultIconSize = UIUtils.dpToPx(125f)
            val icon = AppCompatImageView(context)
            ivMoveIcon = icon
            icon.visibility = INVISIBLE
            val layoutParams = LayoutParams(defaultIconSize, defaultIconSize, Gravity.CENTER)
            addView(icon, 0, layoutParams)
        }
    }

    /**
     * 红包图标开始移动时回调，返回用于确定红包移动终点的 View
     */
    var onIconMoveStart: (() -> View?)? = null
    //------------------------  红包图标移动动画结束  ---------------------------

    /**
     * 红包进场动画入口
     */
    fun startEnterAnimation(data: SuperRedPacketJson) {
        // 若当前仍在播放，则加入等待队列
        if (currentData != null) {
            // Queued items are taken out in FIFO order by playNextAnimation.
            pendingData.addLast(data)
            return
        }
        val effectRes = data.anim_res
        // Items without anim_res are skipped and currentData stays null. If nothing is queued,
        // playNextAnimation removes this view from its parent.
        if (effectRes == null) {
            playNextAnimation()
            return
        }
        // Set before the asynchronous image loads, so calls made during loading are queued as
        // well.
        currentData = data
        // 恢复图标到第一形态
        resetEnterState()
        // One list is shared by the whole sequence. The low-end path adds its wobble animators
        // first, playEnterAnimation appends the rest, and all of them play together.
        val animatorList = arrayListOf<Animator>()
        ivMoveIcon?.let {
            // 获取可滑动红包资源
            it.glideLoad(data.anim_res?.bag_url)
        }

        // The low-end path starts once the banner request settles, whether it succeeds or fails.
        // The normal path waits for the webp callback.
        if (HiyaBase.isLowEndDevice()) {
            binding.ivCoinLowDevice.visibility = VISIBLE
            // 低端机，加载金币动画
            binding.ivCoinLowDevice.glideLoad(data.anim_res?.coin_url)
            // 低端机，加载💡动画
            binding.ivLightLowDevice.glideLoad(data.anim_res?.light_url)
            binding.ivBg.glideLoad(data.anim_res?.banner_url, requestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Skips starting if the view was already detached, because
                    // onDetachedFromWindow has already reset the state and cleared the queue.
                    if (isAttachedToWindow) {
                        // 底边翘动
                        startLowerAnimation(animatorList)
                        playEnterAnimation(data, animatorList)
                    }
                    // Returning false leaves Glide's normal handling of the result in place.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (isAttachedToWindow) {
                        // 底边翘动
                        startLowerAnimation(animatorList)
                        playEnterAnimation(data, animatorList)
                    }
                    return false
                }
            })
        } else {
            // 普通机，加载背景
            binding.ivBg.glideLoad(data.anim_res?.banner_url)
            binding.ivCoin.visibility = VISIBLE
            // 普通机，加载金币动画，这里固定加载1次
            binding.ivCoin.glideLoadWebp(effectRes.anim_url, 1, true) {
                // The animation starts only when this callback runs and the view is still
                // attached.
                if (isAttachedToWindow) {
                    playEnterAnimation(data, animatorList)
                }
            }
        }
    }

    /**
     * 播放入场动画
     */
    private fun playEnterAnimation(
        data: SuperRedPacketJson,
        animatorList: ArrayList<Animator>
    ) {
        // 等待时长
        val waitMs: Long = if (HiyaBase.isLowEndDevice()) 0 else 200
        // Clears any earlier tick chain so only one countdown runs. Normal devices count from 2700
        // ms and show "2s"; low-end devices count from 2500 ms and also show "2s".
        removeCallbacks(countdownRunnable)
        // 倒计时为 2500ms 加上等待时长
        startCountdown(2500L + waitMs)

        // Slides in from one screen width away, using the negative side for RTL, while scaling
        // from half size over 250 ms.
        val translationAnim = ObjectAnimator.ofFloat(
            binding.clContainerView,
            TRANSLATION_X,
            if (Language2Util.isRtl()) -screenWidth else screenWidth,
            0f
        ).apply {
            duration = 250
        }
        animatorList += translationAnim

        val scaleXAnim = ObjectAnimator.ofFloat(binding.clContainerView, SCALE_X, 0.5f, 1f).apply {
            duration = 250
        }
        animatorList += scaleXAnim

        val scaleYAnim = ObjectAnimator.ofFloat(binding.clContainerView, SCALE_Y, 0.5f, 1f).apply {
            duration = 250
        }
        animatorList += scaleYAnim

        // Icon animators are added to the same list so they share this set's start time and
        // delays.
        startIconMoveAnimation(animatorList, data, waitMs)

        // 淡出消失动画
        val descelerateHideAnim =
            ObjectAnimator.ofFloat(binding.clContainerView, ALPHA, 1f, 0f).apply {
                // Timeline on normal devices, where the wait is 200: the fade runs 2200–2300 ms,
                // the icon moves 2300–2650 ms, and its alpha ends at 2700 ms. Low-end devices
                // shift every step 200 ms earlier.
                startDelay = 2000 + waitMs
                duration = 100
            }
        animatorList += descelerateHideAnim

        val lowerAnim = AnimatorSet()
        lowerAnim.playTogether(animatorList)
        // Applied to the set, so every child animator runs at a constant rate.
        lowerAnim.interpolator = LinearInterpolator()
        lowerAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Fires after the longest child finishes. It reports the item, clears the busy state,
            // and then plays the next item or removes the view.
            override fun onAnimationEnd(animation: Animator) {
                currentData?.let { onAnimEnd?.invoke(it) }
                enterAnimator = null
                currentData = null
                playNextAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        enterAnimator = lowerAnim
        lowerAnim.start()
    }

    // 待播放的红包数据队列，当[currentData]不为空时，将新的数据加入队尾，待播放队列
    // 触发时机有
    // 1. 正常播放完毕当前数据
    // 2. 当前数据没有动画资源
    private val pendingData = ArrayDeque<SuperRedPacketJson>()

    /**
     * 播放下一个动画
     */
    private fun playNextAnimation() {
        removeCallbacks(countdownRunnable)
        // playNextAnimation calls startEnterAnimation, which can call back into this method for
        // items without resources. Empty items are therefore skipped one by one down the queue.
        if (pendingData.isNotEmpty()) {
            val next = pendingData.removeFirst()
            startEnterAnimation(next)
        } else {
            // 所有情况已播放完毕，移除自己
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * 红包图标移动动画
     */
    private fun startIconMoveAnimation(
        animatorList: ArrayList<Animator>,
        data: SuperRedPacketJson,
        waitMs: Long
    ) {
        // 在主体淡出之后开始移动
        val startDelay = waitMs + 2000 + 100L
        // Starts at waitMs + 2100, right after the banner fade (2000 + waitMs, 100 ms) finishes.
        ivMoveIcon?.also {
            // The 0→0 values are placeholders. showIcon's end listener replaces them with the real
            // offsets.
            val translateX =
                ObjectAnimator.ofFloat(it, TRANSLATION_X, 0f, 0f).apply {
                    this.startDelay = startDelay
                    duration = 350
                }
            val translateY =
                ObjectAnimator.ofFloat(it, TRANSLATION_Y, 0f, 0f).apply {
                    this.startDelay = startDelay
                    duration = 350
                }
            // Alpha 1→1 changes nothing visually. It acts as a timer: at 1100 ms it measures
            // positions, well before the move starts.
            val showIcon = ObjectAnimator.ofFloat(it, ALPHA, 1f, 1f).apply {
                this.startDelay = 1000
                duration = 100
            }

            showIcon.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    val ivMoveIconLoc = IntArray(2)
                    // Both centres are taken in screen coordinates, so the offset does not depend
                    // on either view's parent. For example, an icon centre of (540, 1200) and a
                    // target centre of (100, 300) give a translation of (-440, -900).
                    it.getLocationOnScreen(ivMoveIconLoc)
                    // icon 起始位置中心点
                    val startX = ivMoveIconLoc[0] + it.width / 2f
                    val startY = ivMoveIconLoc[1] + it.height / 2f

                    val endX: Float
                    val endY: Float

                    // Invoked at measurement time rather than at start, so the target view's
                    // position is taken after 1100 ms of layout.
                    val endView = onIconMoveStart?.invoke()
                    if (endView != null) {
                        // 获取终点 View 的绝对位置
                        val target = IntArray(2)
                        endView.getLocationOnScreen(target)
                        // End 中心点
                        endX = target[0] + endView.width / 2f
                        endY = target[1] + endView.height / 2f
                    } else {
                        // 没有终点 View 时以屏幕原点为终点
                        endX = 0f
                        // With no target view, the icon flies toward the screen's top-left corner.
                        endY = 0f
                    }

                    translateX.setFloatValues(0f, endX - startX)
                    translateY.setFloatValues(0f, endY - startY)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            animatorList += showIcon
            animatorList += translateX
            animatorList += translateY

            // Shrinks to 30% during the 350 ms move. The 400 ms alpha fade below finishes 50 ms
            // after the move ends.
            val scaleX = ObjectAnimator.ofFloat(it, SCALE_X, 1f, 0.3f).apply {
                this.startDelay = startDelay
                this.duration = 350
            }
            scaleX.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The icon stays INVISIBLE from resetEnterState until the shrink begins.
                    it.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animatorList += scaleX

            val scaleY = ObjectAnimator.ofFloat(it, SCALE_Y, 1f, 0.3f).apply {
                this.startDelay = startDelay
                this.duration = 350
            }
            animatorList += scaleY

            val alpha = ObjectAnimator.ofFloat(it, ALPHA, 1f, 0f).apply {
                this.startDelay = startDelay
                this.duration = 400
            }
            animatorList += alpha
        }
    }

    /**
     * 低端机，底边翘动动画
     * - 当露出时，进行底边翘动
     */
    private fun startLowerAnimation(animatorList: ArrayList<Animator>) {
        if (Language2Util.isRtl()) {
            // The pivot sits 80% across from the leading edge and is mirrored for RTL. With a
            // width of 1080, pivotX is 864 (216 in RTL) and pivotY is 302.4.
            binding.flCoinLowDevice.pivotX = screenWidth * (1 - 0.8f)
        } else {
            binding.flCoinLowDevice.pivotX = screenWidth * 0.8f
        }
        binding.flCoinLowDevice.pivotY = screenWidth * 0.8f * 0.35f
        // Eight values make seven 250 ms segments across 1750 ms. The wobble begins after the 250
        // ms slide-in and ends at 2000 ms.
        val scaleLowScaleX =
            ObjectAnimator.ofFloat(
                binding.flCoinLowDevice,
                SCALE_X,
                1f, 0.9f,
                1f, 0.9f,
                1f, 0.9f,
                1f, 0.9f,
            ).apply {
                this.startDelay = 250
                this.duration = 1750
            }
        animatorList += scaleLowScaleX
        val scaleLowScaleY =
            ObjectAnimator.ofFloat(
                binding.flCoinLowDevice,
                SCALE_Y,
                1f, 0.9f,
                1f, 0.9f,
                1f, 0.9f,
                1f, 0.9f,
            ).apply {
                startDelay = 250
                duration = 1750
            }
        animatorList += scaleLowScaleY
        // The light is shown at 2000 ms and collapses to zero scale by 2200 ms. resetEnterState
        // keeps it GONE until then.
        val lightScaleXIn = ObjectAnimator.ofFloat(
            binding.ivLightLowDevice, SCALE_X, 1f, 0f
        ).apply {
            startDelay = 2000
            duration = 200
        }
        lightScaleXIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.ivLightLowDevice.visibility = VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorList += lightScaleXIn
        val lightScaleYIn = ObjectAnimator.ofFloat(
            binding.ivLightLowDevice, SCALE_Y, 1f, 0f
        ).apply {
            startDelay = 2000
            duration = 200
        }
        animatorList += lightScaleYIn
    }

    /**
     * The text shows the floored seconds immediately, and the first tick comes 1 s later.
     */
    private fun startCountdown(countdownMillis: Long) {
        remainingCountdownMillis = countdownMillis.coerceAtLeast(0L)
        binding.tvTime.text = "${remainingCountdownMillis / 1000L}s"
        if (remainingCountdownMillis > 0L) {
            postDelayed(countdownRunnable, 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed first because cancelling an AnimatorSet still reports end.
        // Otherwise onAnimEnd would fire and the next item would try to play.
        enterAnimator?.removeAllListeners()
        enterAnimator?.cancel()
        enterAnimator = null
        currentData = null
        // Pending items are dropped, not kept for a later attach.
        pendingData.clear()
        removeCallbacks(countdownRunnable)
        remainingCountdownMillis = 0L
        super.onDetachedFromWindow()
    }

    /**
     * Restores each view that an earlier run animated, so a queued item starts from the same first
     * state.
     */
    private fun resetEnterState() {
        binding.tvTime.text = ""
        binding.clContainerView.apply {
            // Parks the banner off-screen while images load. The slide animator sets its own start
            // value when it runs.
            translationX = screenWidth
            alpha = 1f
        }
        binding.ivCoin.setImageDrawable(null)
        binding.ivCoin.apply {
            scaleX = 1f
            scaleY = 1f
        }
        binding.ivLightLowDevice.apply {
            visibility = GONE
            scaleX = 1f
            scaleY = 1f
        }

        // Both coin views are hidden here, and each device path re-shows only its own.
        binding.ivCoin.isVisible = false
        binding.ivCoinLowDevice.isVisible = false
        ivMoveIcon?.apply {
            visibility = INVISIBLE
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }
}
