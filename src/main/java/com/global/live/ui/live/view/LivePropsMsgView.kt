/*
 * Shows one prop banner at a time, with the busy flag kept in EffectManager (isPropStart) instead
 * of in the view. checkQueue reads that shared flag, play sets it, and the animator's end listener
 * clears it, so the next queue tick can take another prop. When the view is detached mid-banner,
 * the flag is cleared by hand.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.GiftMsgJson
import com.global.live.ui.live.EffectManager
import com.global.live.widget.WebImageView

/**
 * Shows the room's prop messages (a member using a prop on others) one at a time. EffectManager
 * moves each queued prop to its prop list when its turn comes; [checkQueue], called on the room's
 * queue tick, takes the next one while none is showing. Each shows the prop's image and
 * "sender → receivers", slides in, holds and fades out.
 */
class LivePropsMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivProp = WebImageView(context)
    private val tvMsg = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 12f
    }
    /**
     * Kept so that detaching can cancel the running banner.
     */
    private var animator: AnimatorSet? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(0x66000000)
        // The prop image is a 32 dp square, converted with the screen density.
        val size = (resources.displayMetrics.density * 32).toInt()
        addView(ivProp, LayoutParams(size, size))
        addView(tvMsg, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = INVISIBLE
    }

    fun checkQueue() {
        val effects = EffectManager.getInstance()
        if (effects.isPropStart) return
        // Takes the entry at the list's tail. When the list is empty it returns and leaves the
        // flag unset.
        val next = effects.propList.pollLast() ?: return
        play(next)
    }

    private fun play(json: GiftMsgJson) {
        EffectManager.getInstance().isPropStart = true
        ivProp.setImageURI(json.thumbUrl)
        // Names that are null are skipped and the rest are joined with ", ". For members named X,
        // (null) and Y this gives "X, Y"; a null to_members gives "".
        val receivers = json.to_members?.mapNotNull { it.name }?.joinToString(", ").orEmpty()
        // Null parts and an empty receiver string are left out. For sender X, prop P and no
        // receivers the text is "X → P".
        tvMsg.text = listOfNotNull(json.member?.name, json.name, receivers.takeIf { it.isNotEmpty() })
            .joinToString(" → ")
        visibility = VISIBLE
        // The banner starts one screen width off the start edge (-width in LTR, +width in RTL) and
        // slides to 0.
        val start = (if (layoutDirection == LAYOUT_DIRECTION_RTL) 1 else -1) * resources.displayMetrics.widthPixels.toFloat()
        translationX = start
        alpha = 1f
        // Played in sequence: 400 ms slide in, then the fade waits its 2000 ms start delay and
        // runs 400 ms, for 2800 ms in all.
        animator = AnimatorSet().apply {
            playSequentially(
                ObjectAnimator.ofFloat(this@LivePropsMsgView, "translationX", start, 0f).setDuration(IN_DURATION),
                ObjectAnimator.ofFloat(this@LivePropsMsgView, "alpha", 1f, 0f).setDuration(OUT_DURATION)
                    .apply { startDelay = HOLD_DURATION }
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = INVISIBLE
                    EffectManager.getInstance().isPropStart = false
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // The listeners are removed before cancel, so the cancel does not run the end listener.
        animator?.removeAllListeners()
        animator?.cancel()
        // A banner is showing only while visibility is VISIBLE. Without clearing the flag here it
        // would stay true, and every later checkQueue would return early.
        if (visibility == VISIBLE) EffectManager.getInstance().isPropStart = false
        super.onDetachedFromWindow()
    }

    companion object {
        private const val IN_DURATION = 400L
        private const val HOLD_DURATION = 2000L
        private const val OUT_DURATION = 400L
    }
}
