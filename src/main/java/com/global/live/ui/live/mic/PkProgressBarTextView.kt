package com.global.live.ui.live.mic

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The score on one side of a PK progress bar. [setData] counts the shown number up (or down) to
 * the new score instead of jumping; a null score counts as 0.
 */
class PkProgressBarTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var score = 0L
    private var animator: ValueAnimator? = null

    fun setData(newScore: Long?) {
        val target = newScore ?: 0L
        animator?.cancel()
        val from = text?.toString()?.toLongOrNull() ?: score
        score = target
        if (from == target || !isAttachedToWindow) {
            text = target.toString()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = COUNT_DURATION
            addUpdateListener {
                val value = from + ((target - from) * (it.animatedValue as Float)).toLong()
                text = value.toString()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        text = score.toString()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val COUNT_DURATION = 500L
    }
}
