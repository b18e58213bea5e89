/*
 * A PK countdown that ticks once a second by posting the Runnable tick on this view's own message
 * queue, so text, pulse and end callback all run on the UI thread. setData cancels any pending
 * tick before starting a new chain, which keeps exactly one chain alive. The scale pulse runs only
 * while 1 to 15 seconds remain. The end callback fires only from tick, when the count is
 * decremented to 0; setData(0) and a detach both stop the count without calling it.
 */
package com.global.live.ui.live.mic

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.utils.NumberUtils

/**
 * The countdown of a PK between rooms: the remaining seconds, which pulse in the last 15, and the
 * arrow that folds the PK background down (its visibility and rotation are set by the PK view).
 * When the count reaches 0, [progressBarListener] is called so the PK view can reset its scores.
 */
class PkCountdownView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val progressBarListener: (() -> Unit)? = null
) : LinearLayout(context, attrs, defStyle) {

    private val tvCountdown = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 12f
        gravity = Gravity.CENTER
    }
    private val ivPkRoomDown = ImageView(context).apply {
        setBackgroundColor(0x66000000)
        visibility = GONE
    }
    private var countdown = 0L
    private var isAnim = false
    /**
     * Both scale animators repeat forever, so they only stop through stopPulse.
     */
    private val animScaleX = ObjectAnimator.ofFloat(tvCountdown, "scaleX", 1f, 1.3f, 0.7f, 1f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
    }
    private val animScaleY = ObjectAnimator.ofFloat(tvCountdown, "scaleY", 1f, 1.3f, 0.7f, 1f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
    }

    /**
     * Example: with 1 second left, tick lowers it to 0, shows that, does not repost itself, then
     * stops the pulse and calls progressBarListener.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (countdown > 0) {
                countdown--
                tvCountdown.text = NumberUtils.getCountdownString2(countdown)
                // Example: 16 becomes 15 here and the pulse starts; the isAnim check keeps later
                // ticks from restarting it.
                if (!isAnim && countdown <= PULSE_SECONDS) startPulse()
                if (countdown > 0) {
                    postDelayed(this, 1000)
                    return
                }
            }
            // Reached when the count hits 0, or if tick runs with nothing left.
            stopPulse()
            progressBarListener?.invoke()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (resources.displayMetrics.density * 16).toInt()
        addView(tvCountdown, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(ivPkRoomDown, LayoutParams(size, size))
    }

    /** Starts counting down from [countdown] seconds. */
    fun setData(countdown: Long) {
        // Drops the previous chain first; without it two chains would each subtract a second per
        // second.
        removeCallbacks(tick)
        this.countdown = countdown
        tvCountdown.text = NumberUtils.getCountdownString2(countdown)
        // The pulse runs only for 1 to 15 seconds; an already running pulse is left as it is
        // rather than restarted.
        if (countdown > PULSE_SECONDS || countdown <= 0) stopPulse() else if (!isAnim) startPulse()
        // A count of 0 or below posts no tick, so progressBarListener is not called for it.
        if (countdown > 0) postDelayed(tick, 1000)
    }

    fun getPkRoomDownVisibility(): Int = ivPkRoomDown.visibility

    fun setPkRoomDownVisibility(visibility: Int) {
        ivPkRoomDown.visibility = visibility
    }

    fun setPkRoomDownRotation(rotation: Float) {
        ivPkRoomDown.rotation = rotation
    }

    private fun startPulse() {
        isAnim = true
        animScaleX.start()
        animScaleY.start()
    }

    private fun stopPulse() {
        isAnim = false
        animScaleX.cancel()
        animScaleY.cancel()
        // cancel leaves the text at whatever scale the animation had reached, so the scale is
        // reset to 1 by hand.
        tvCountdown.scaleX = 1f
        tvCountdown.scaleY = 1f
    }

    override fun onDetachedFromWindow() {
        // Stops the chain so no tick runs after detach; the end callback is then never called for
        // this count.
        removeCallbacks(tick)
        stopPulse()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val PULSE_SECONDS = 15L
    }
}
