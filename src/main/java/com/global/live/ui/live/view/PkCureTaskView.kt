/*
 * Shows a cure-task prompt, then after a countdown flies its icon toward a view from the flyTarget
 * callback. It then hides itself and reports the target's screen top through onArrive. setData
 * resets the icon, sets the text and restarts the Timer. The Timer resolves the target and records
 * both screen positions for startMyAnimation to read. The icon drawable is only held while the
 * view is visible.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.global.base.HiyaBase
import com.global.live.ui.live.net.json.PkMedicalBoxStartJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.SheetPkCureTaskBinding
import com.global.resource.R

class PkCureTaskView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private val binding = SheetPkCureTaskBinding.inflate(LayoutInflater.from(context), this, true)
    private val location = IntArray(2)
    private val locationTarget = IntArray(2)
    private var flyTarget: (() -> View?)? = null
    private var onArrive: ((top: Int) -> Unit)? = null

    /**
     * Drops the icon drawable whenever the view is hidden and reloads it when shown, so the image
     * holds memory only while on screen.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            binding.ivCureTask.setImageResource(R.drawable.ic_pk_cure_over)
        } else {
            binding.ivCureTask.setImageDrawable(null)
        }
    }

    fun setData(data: PkMedicalBoxStartJson, flyTarget: () -> View?, onArrive: (top: Int) -> Unit) {
        this.flyTarget = flyTarget
        this.onArrive = onArrive
        // Undoes the end state of a previous fly, which leaves the icon moved and scaled to 0.2.
        binding.ivCureTask.let {
            it.translationX = 0.0f
            it.translationY = 0.0f
            it.scaleX = 1.0f
            it.scaleY = 1.0f
        }
        binding.tvCureTask.text = Language2Util.getStrByLanguage(data.content) ?: ""
        timer?.let {
            removeCallbacks(it)
        }
        // Runs at once and then twice more, one second apart, so the fly starts about two seconds
        // after setData.
        val timer = Timer(3)
        postDelayed(timer, 0)
        this.timer = timer
    }

    private var timer: Timer? = null


    // Counts down once per second, then flies the icon to the target view.
    private inner class Timer(var time: Int) : Runnable {
        override fun run() {
            if (--time > 0) {
                postDelayed(this, 1000)
                return
            }
            val provider = flyTarget?.invoke()
            if (provider == null) {
                visibility = View.GONE
            } else {
                binding.ivCureTask.getLocationOnScreen(location)
                provider.getLocationOnScreen(locationTarget)
                startMyAnimation()
            }
        }
    }

    private fun startMyAnimation() {
        val imageView = binding.ivCureTask
        // Aims 20 dp right of the target's left edge, or 20 dp left of it under RTL. For example,
        // a target left of 400 with 20 dp as 60 px gives 460; an icon left of 100 and width of 80
        // give a centre of 140; so translationX ends at 320.
        val to = if (HiyaBase.isRtl_2()) locationTarget[0] - UIUtils.dpToPx(20f) else locationTarget[0] + UIUtils.dpToPx(20f)
        val animator = ObjectAnimator.ofFloat(imageView, "translationX", 0f, (to - (location[0] + (imageView.width / 2))).toFloat())
        animator.setDuration(500)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // onArrive fires only after the horizontal move ends, and it receives the target's top
            // in screen pixels.
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                onArrive?.invoke(locationTarget[1])
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
        val animator2 = ObjectAnimator.ofFloat(imageView, "translationY",
                0f, (locationTarget[1] + UIUtils.dpToPx(20f) - (location[1] + imageView.height / 2)).toFloat())
        animator2.setDuration(500)
        animator2.start()

        val animator4 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.2f)
        animator4.setDuration(500)
        animator4.start()

        val animator6 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.2f)
        animator6.setDuration(500)
        animator6.start()
    }

    /**
     * Drops a pending countdown so the Timer does not start animating a detached view.
     */
    override fun onDetachedFromWindow() {
        timer?.let { removeCallbacks(it) }
        super.onDetachedFromWindow()
    }
}
