package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.utils.Language2Util
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.net.json.GuizuMsgJson
import com.global.live.utils.HiyaUtils
import com.global.live.widget.WebImageView

/**
 * Plays the entry banner of an aristocrat (guizu) member: [onEnter] queues a message in the
 * room's effect queue (EffectManager moves it to its guizu list when its turn comes) and
 * [checkQueue], called on the room's queue tick, plays the next one once the last has ended. Each
 * banner shows the effect image and the member's name with the title, slides in, holds and fades
 * out; the anim-end listener is told after each.
 */
class LiveGuizuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told each time a banner has finished playing. */
    interface OnAnimEndListener {
        fun onAnimEnd()
    }

    private val queue get() = EffectManager.getInstance().guizuList
    private var onAnimEndListener: OnAnimEndListener? = null
    private var animator: AnimatorSet? = null
    private var isPlaying = false
    private var endTime = 0L

    private val imageView = WebImageView(context)
    private val textView = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        setShadowLayer(4f, 0f, 0f, 0xFF000000.toInt())
        textSize = 14f
        gravity = Gravity.CENTER
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = INVISIBLE
    }

    fun setOnAnimEndListener(listener: OnAnimEndListener?) {
        onAnimEndListener = listener
    }

    /** Queues [guizuMsgJson] with the room's effects; EffectManager hands it on when its turn comes. */
    fun onEnter(guizuMsgJson: GuizuMsgJson) {
        EffectManager.getInstance().addGuizuMsg(guizuMsgJson)
    }

    /** Queues [guizuMsgJson] and plays it at once when nothing is playing. */
    fun checkQueue(guizuMsgJson: GuizuMsgJson?) {
        guizuMsgJson?.let { queue.addFirst(it) }
        checkQueue()
    }

    fun checkQueue() {
        if (isPlaying) return
        // The next banner waits the room's queue gap after the last one ended.
        if (SystemClock.elapsedRealtime() - endTime < HiyaUtils.getRoomCheckQueueTime()) return
        val next = queue.pollLast() ?: return
        play(next)
    }

    private fun play(json: GuizuMsgJson) {
        isPlaying = true
        EffectManager.getInstance().isGuizuStart = true
        val url = Language2Util.getStrByLanguage(json.show_url_map, json.show_url) ?: json.bg_url
        imageView.setImageURI(url)
        val title = Language2Util.getStrByLanguage(json.name_map) ?: ""
        textView.text = listOfNotNull(json.member?.name, title.takeIf { it.isNotEmpty() }).joinToString(" ")
        visibility = VISIBLE
        val start = (if (layoutDirection == LAYOUT_DIRECTION_RTL) -1 else 1) * resources.displayMetrics.widthPixels.toFloat()
        translationX = start
        alpha = 1f
        animator = AnimatorSet().apply {
            playSequentially(
                ObjectAnimator.ofFloat(this@LiveGuizuView, "translationX", start, 0f).setDuration(IN_DURATION),
                ObjectAnimator.ofFloat(this@LiveGuizuView, "alpha", 1f, 0f).setDuration(OUT_DURATION)
                    .apply { startDelay = HOLD_DURATION }
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = INVISIBLE
                    isPlaying = false
                    EffectManager.getInstance().isGuizuStart = false
                    endTime = SystemClock.elapsedRealtime()
                    onAnimEndListener?.onAnimEnd()
                }
            })
            start()
        }
    }

    fun destroy() {
        onAnimEndListener = null
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        if (isPlaying) EffectManager.getInstance().isGuizuStart = false
        isPlaying = false
    }

    companion object {
        private const val IN_DURATION = 500L
        private const val HOLD_DURATION = 2500L
        private const val OUT_DURATION = 500L
    }
}
