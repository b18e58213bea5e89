/*
 * Shows a short pop-in, pulse and fade-out animation of a diamond count and icon over an animated
 * image, and hides the view when nothing is left to play. Calls to startAnim that arrive while an
 * animation runs are queued in cacheList. The end listener of each AnimatorSet takes the next
 * queued item and replays it. stopAnim empties the queue, and detaching from the window cancels
 * the current set without starting the next one.
 */
package com.global.live.ui.live.mic.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.clear
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.json.live.SurpriseGiftResInfoJson
import com.global.live.room.databinding.MicViewGiftSurpriseViewBinding
import java.util.LinkedList

class SurpriseGiftAnimView(mContext: Context) : FrameLayout(mContext) {

    private val mBinding = MicViewGiftSurpriseViewBinding.inflate(
        LayoutInflater.from(mContext), this, true
    )

    /*动画进行中时再次触发的数据，排队等待播放*/
    private val cacheList = LinkedList<SurpriseGiftResInfoJson>()

    private var animSet: AnimatorSet? = null

    /**
     * Resolved once when the view is created; null when the resource lookup returns nothing.
     */
    private val animUrl = UseLoadResource.getResourceData(10056)?.assets_url

    /*当前view是否已从窗口移除*/
    private var isDetachedFromWindow = false

    //开出的礼物及其动画
    fun startAnim(data: SurpriseGiftResInfoJson) {
        // animSet is a mutable property, so a local copy is needed for the smart cast and the
        // isRunning check.
        val animSetTemp = animSet//这里用局部变量
        if (animSetTemp != null && animSetTemp.isRunning) {
            cacheList.add(data)
            return
        }
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        data.diamonds?.run {
            when {
                // Wider badge for more digits: 150 gives 25dp, 42 gives 22dp and 7 gives 20dp; a
                // null diamonds value keeps the minWidth from the previous run.
                this > 99 -> mBinding.tvSurpriseCount.minWidth = getDp(25).toInt()
                this > 9 -> mBinding.tvSurpriseCount.minWidth = getDp(22).toInt()

                else -> mBinding.tvSurpriseCount.minWidth = getDp(20).toInt()
            }
        }
        mBinding.tvSurpriseCount.text = "x${data.diamonds}"
        mBinding.ivSurpriseAnim.glideLoad(animUrl)
        mBinding.ivIncomeIcn.glideLoad(data.diamond_icon)

        val tar = mBinding.llSurpriseCountLayout
        //每次执行前先重置view的动画状态
        tar.alpha = 0f
        tar.scaleX = 1f
        tar.scaleY = 1f

        //各个动画以及时间
        val alpha1 = ObjectAnimator.ofFloat(tar, ALPHA, 0f, 1f)
        alpha1.duration = 150
        alpha1.startDelay = 0

        val scaleX1 = ObjectAnimator.ofFloat(tar, SCALE_X, 1f, 1.2f)
        scaleX1.duration = 350
        scaleX1.startDelay = 150

        val scaleY1 = ObjectAnimator.ofFloat(tar, SCALE_Y, 1f, 1.2f)
        scaleY1.duration = 350
        scaleY1.startDelay = 150


        val scaleX2 = ObjectAnimator.ofFloat(tar, SCALE_X, 1.2f, 1f)
        scaleX2.duration = 350
        scaleX2.startDelay = 500

        val scaleY2 = ObjectAnimator.ofFloat(tar, SCALE_Y, 1.2f, 1f)
        scaleY2.duration = 350
        scaleY2.startDelay = 500

        val alpha2 = ObjectAnimator.ofFloat(tar, ALPHA, 1f, 0f)
        alpha2.duration = 250
        alpha2.startDelay = 750

        val newAnimatorSet = AnimatorSet()
        newAnimatorSet.playTogether(
            alpha1, scaleX1, scaleY1, scaleX2, scaleY2, alpha2
        )
        newAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // AnimatorSet.cancel also triggers onAnimationEnd, so after detach this returns
                // before any queued item is started on a detached view.
                if (isDetachedFromWindow) return
                val removeFirstOrNull = cacheList.removeFirstOrNull()
                if (removeFirstOrNull == null) {
                    visibility = GONE
                    mBinding.ivSurpriseAnim.clear()
                    animSet = null
                } else {
                    // The finished set is no longer running, so the guard lets this replay, and
                    // animSet is replaced with the new set.
                    startAnim(removeFirstOrNull)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        //run动画
        newAnimatorSet.start()
        animSet = newAnimatorSet
    }

    /**
     * dismiss 也 清空一下动画状态
     */
    fun stopAnim() {
        // Cleared before cancel so the end callback triggered by cancel finds no queued item to
        // start.
        cacheList.clear()
        animSet?.cancel()
        visibility = GONE
        mBinding.ivSurpriseAnim.clear()
        animSet = null
    }

    /*移除时取消动画*/
    override fun onDetachedFromWindow() {
        // Set before cancel so the resulting onAnimationEnd returns early; queued items remain and
        // play after the next startAnim finishes.
        isDetachedFromWindow = true
        super.onDetachedFromWindow()
        animSet?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachedFromWindow = false
    }


}
