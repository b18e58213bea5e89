/*
 * Shows a small popup beside an anchor view that grows in, wobbles, then shrinks back and
 * dismisses itself. The constructor positions the root from the anchor's screen location, then
 * builds three 200 ms grow-in animators and a rotation wobble, and plays all four together in one
 * AnimatorSet. It also posts a reverse at 2800 ms; when the scaleX reverse ends, the sheet
 * dismisses unless it is already detached. The rotation restarts itself 400 ms after each run
 * ends. onDetachedFromWindow cancels the animators and removes both pending runnables, and
 * setCount chooses the background and whether the count shows from
 * RedPacketGallerySheet.unOpenLastPacket.
 */
package com.global.live.ui.live.sheet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.utils.ColorUtils
import com.global.base.utils.setMargin
import com.global.live.room.databinding.SheetLuckyBagTotalPrizeBinding
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketGallerySheet
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

class LuckyBagTotalPrizeSheet(activity: Activity, val anchorView: View) : BaseCenterSheet(
    activity) {

    /**
     * The scale and translation animators are kept as fields so mRunnableReverse can reverse them
     * and onDetachedFromWindow can cancel them.
     */
    private var mScaleX: ObjectAnimator? = null
    private var mScaleY: ObjectAnimator? = null
    private var mTrans: ObjectAnimator? = null
    private var mRotate: ObjectAnimator? = null
    private var mAnimatorSet: AnimatorSet? = null

    private val mBinding: SheetLuckyBagTotalPrizeBinding
    /**
     * Both runnables are stored rather than built inline so removeCallbacks can find and drop the
     * same instances on detach.
     */
    private var mRunnable: Runnable? = null
    private var mRunnableReverse: Runnable? = null
    /**
     * Set by the attach and detach callbacks and read by the reverse end listener, so a popup
     * already off the window is not dismissed again.
     */
    var isDetachWindow = false
    /**
     * A null count leaves the previous text in place but still makes tvCount visible. Only a last
     * packet with card_kind 1 changes the default background: has_coin_reward true gives the super
     * background, and false or null hides the count and uses the no-coins background.
     */
    fun setCount(count: Int?) {
        count?.apply {
            mBinding.tvCount.text = count.toString()
        }
        mBinding.tvCount.visibility=View.VISIBLE
        mBinding.ivBg.setImageResource(R.drawable.bg_lucky_bag_total)
        val lastPacket=RedPacketGallerySheet.unOpenLastPacket
        if(lastPacket!=null&&lastPacket.card_kind==1){
            if(lastPacket.has_coin_reward==true){
                mBinding.ivBg.setImageResource(R.drawable.bg_lucky_bag_total_super)
            }else{
                mBinding.tvCount.visibility=View.INVISIBLE
                mBinding.ivBg.setImageResource(R.drawable.bg_lucky_bag_total_super_nocoins)
            }
        }
    }

    init {
        mBinding = SheetLuckyBagTotalPrizeBinding.inflate(LayoutInflater.from(context), this, true)
        isCancelable = false;
        setInterceptTouchEvent(false)
        // Scale from the edge closest to the anchor (right edge in RTL layouts)
        mBinding.flRoot.pivotX = if (HiyaBase.isRtl()) 80.dp else 0f
        mBinding.flRoot.pivotY = 0f
        // The anchor's position is read only once, here in the constructor, so the anchor should
        // already be laid out, or its height of 0 puts the popup at its top edge.
        setPos()
        mBinding.apply {
            // Both gradient stops use the same color, so this is a flat fill with 17 dp rounded
            // corners.
            tvOpen.background =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    ColorUtils.parseColor("#FFF896"), ColorUtils.parseColor("#FFF896"),)).apply {
                    cornerRadius = 17.dp
                }
        }

        mRunnable = Runnable {mRotate?.start()}
        // Plays the grow-in backwards to shrink the popup away. The dismiss listener is attached
        // to scaleX only now, so the forward grow-in never triggers dismiss.
        mRunnableReverse = Runnable {
            mScaleX?.apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        if (!isDetachWindow) {
                            dismiss()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                reverse()
            }
            mScaleY?.reverse()
            mTrans?.reverse()
        }
        isCancelable = false
        mScaleX = ObjectAnimator.ofFloat(mBinding.flRoot, "scaleX", 0f, 1f).apply {
            duration = 200
        }
        mScaleY = ObjectAnimator.ofFloat(mBinding.flRoot, "scaleY", 0f, 1f).apply {
            duration = 200
        }
        mTrans = ObjectAnimator.ofFloat(mBinding.flRoot, "translationY", 0f, 21.dp).apply {
            duration = 200
        }
        // Wobbles from 0 through -5/5 degrees twice and back to 0, so each run ends upright.
        mRotate = ObjectAnimator.ofFloat(mBinding.flRoot, "rotation", 0f, -5f, 5f, -5f, 5f, 0f).apply {
            duration = 600
            startDelay = 400
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // This loops the wobble. With the 400 ms start delay, the first run spans
                    // 400–1000 ms, the restart is posted at 1400 ms, and the second run spans
                    // 1800–2400 ms.
                    postDelayed(mRunnable, 400)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        mAnimatorSet = AnimatorSet()
        mAnimatorSet?.apply {
            playTogether(mScaleX, mScaleY, mTrans, mRotate)
            start()
        }
        // The shrink starts at 2800 ms, after the wobble above, and the 200 ms reverse ends with
        // dismiss at about 3000 ms.
        postDelayed(mRunnableReverse, 2800)
        mBinding.flRoot.setOnClickListener {
            RedPacketGallerySheet.showGallery(activity)
        }
    }

    // Places the popup vertically at the middle of the anchor view
    private fun setPos() {
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        // Example: an anchor at screen y 600 with height 100 gives a top margin of 650 px, while
        // the left margin stays fixed at 8 dp.
        mBinding.flRoot.setMargin(left = 8.dp.toInt(), top = location[1] + anchorView.height / 2)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets the flag so a popup that is attached again can still dismiss itself when its
        // reverse ends.
        isDetachWindow = false
    }

    override fun onDetachedFromWindow() {
        // The flag is set before cancelling because Animator.cancel also calls onAnimationEnd,
        // which would otherwise call dismiss from inside the detach.
        isDetachWindow = true
        super.onDetachedFromWindow()
        mAnimatorSet?.cancel()
        mScaleX?.cancel()
        mScaleY?.cancel()
        mTrans?.cancel()
        removeCallbacks(mRunnable)
        removeCallbacks(mRunnableReverse)
    }
}
