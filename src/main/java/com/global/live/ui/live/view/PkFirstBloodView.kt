/*
 * Shows a first-blood banner, then three seconds after setData flies and shrinks it toward a view
 * from the flyTarget callback. When the move ends it calls dismissCallback. dismissCallback is
 * also called when there is no target, so removing the banner is left to the owner. The move uses
 * separate X and Y animators plus one animator that scales both axes together.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.live.room.databinding.SheetFirstBoldTaskBinding
import com.global.resource.R

class PkFirstBloodView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 val dismissCallback: () -> Unit) :
        FrameLayout(context, attrs) {

    private val mBinding = SheetFirstBoldTaskBinding.inflate(LayoutInflater.from(context), this, true)
    private val locationMore = IntArray(2)
    private val rectSize = IntArray(2)
    private val location = IntArray(2)
    private var flyTarget: (() -> View?)? = null

    private val runnable = Runnable { startAnimator() }

    init {
        val options = BitmapFactory.Options()
        // Decodes the logo at half its width and height, which is a quarter of the pixels, to save
        // memory.
        options.inSampleSize = 2
        val firstBlockResOne = BitmapFactory.decodeResource(resources, R.drawable.ic_first_blood_logo, options)
        mBinding.ivFirstBlood.setImageBitmap(firstBlockResOne)
    }


    fun setData(language: String?, flyTarget: () -> View?) {
        this.flyTarget = flyTarget
        mBinding.ivLanguage.glideLoad(language)
        // Reposting restarts the three-second wait on each setData instead of queueing a second
        // run.
        removeCallbacks(runnable)
        postDelayed(runnable, 3000L)
    }


    private fun startAnimator() {
        val provider = flyTarget?.invoke()
        if (provider == null) {
            dismissCallback.invoke()
            return
        }
        provider.getLocationOnScreen(locationMore)
        val view = mBinding.flFirstBlood
        view.getLocationOnScreen(location)
        rectSize[0] = view.width
        rectSize[1] = view.height
        // Places the banner's centre 18 dp past the target's left edge, or 18 dp before it under
        // RTL. For example, a target left of 500 with 18 dp as 54 px, a banner left of 100 and a
        // width of 200 give 554 - 100 - 100 = 354.
        val toX = if (HiyaBase.isRtl_2()) {
            (locationMore[0] - 18.dp - location[0]) - rectSize[0] / 2
        } else {
            (locationMore[0] + 18.dp - location[0]) - rectSize[0] / 2
        }
        val animator = ObjectAnimator.ofFloat(mBinding.flFirstBlood, "translationX", 0f, toX)
        animator.setDuration(500)
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismissCallback.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        val animator2 = ObjectAnimator.ofFloat(mBinding.flFirstBlood, "translationY",
                0f, locationMore[1] + 18.dp - location[1] - rectSize[1] / 2)
        animator2.setDuration(500)
        animator2.start()

        // One value animator drives both scaleX and scaleY, so the banner keeps its proportions
        // while shrinking to 0.2.
        val animator4 = ObjectAnimator.ofFloat(1f, 0.2f)
        animator4.setDuration(500)
        animator4.addUpdateListener {
            val newValue = animator4.animatedValue as Float
            mBinding.flFirstBlood.apply {
                scaleX = newValue
                scaleY = newValue
            }
        }
        animator4.start()
    }

    /**
     * Cancels the pending start so startAnimator never runs on a detached view.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }
}
