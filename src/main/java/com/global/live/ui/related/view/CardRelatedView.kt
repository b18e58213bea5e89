/*
 * Lets the user drag a single child card with a finger, tilting it as it moves sideways, then
 * springs it back at once or after a short fling. onTouchEvent stores the pointer position in
 * scollX/scollY, and onScroll turns the offset from the down point into the child's translation
 * and a rotation capped at 15 degrees. On release, a fast enough gesture starts an OverScroller
 * fling that computeScroll steps each frame through the same onScroll path; otherwise, or when the
 * fling ends, reset animates the child back to rest. While the reset animators exist touch is
 * ignored, and isMore keeps every reset path off while the finger is down.
 */
package com.global.live.ui.related.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller

class CardRelatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), Animator.AnimatorListener {

    /**
     * Latest pointer position in this view's coordinates during a drag, or the position stepped by
     * the fling in computeScroll; onScrollTo measures the child's offset from the down point with
     * it.
     */
    var scollX: Float = 0F
    var scollY: Float = 0F
    /**
     * Non-null from the start of reset until the X animation ends or cancel runs; onTouchEvent and
     * every reset check treat it as a reset already running.
     */
    var resetXAnimator: ObjectAnimator? = null
    var resetYAnimator: ObjectAnimator? = null
    var resetRotationAnimator: ObjectAnimator? = null
    var isMore: Boolean = false

    val mScroller: OverScroller by lazy { OverScroller(context) }
    val scaledTouchSlop: Int by lazy {
        val configuration = ViewConfiguration.get(context)
        configuration.scaledTouchSlop
    }
    val mMaximumVelocity: Int by lazy {
        val configuration = ViewConfiguration.get(context)
        configuration.scaledMaximumFlingVelocity
    }
    val mMinimumVelocity: Int by lazy {
        val configuration = ViewConfiguration.get(context)
        configuration.scaledMinimumFlingVelocity
    }
    var mVelocityTracker: VelocityTracker? = null
    /**
     * Creates the tracker on first use in a gesture; recycleVelocityTracker releases it at up or
     * cancel, so the next gesture starts with a fresh one.
     */
    fun getVelocityTracker(): VelocityTracker? {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        return mVelocityTracker
    }

    fun recycleVelocityTracker() {
        mVelocityTracker?.also {
            it.clear()
            mVelocityTracker?.recycle()
            mVelocityTracker = null
        }
    }

    // Resets the card shortly after a fling if nothing else has started the reset yet
    val resetRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                Log.e(TAG, "isFinished:${mScroller.computeScrollOffset()}")
                // Resets only while the fling is still running; computeScrollOffset also advances
                // the scroller, and a finished fling is left to computeScroll.
                if (mScroller.computeScrollOffset() && !isMore) {
                    if (resetXAnimator == null) {
                        reset()
                    }
                }
            }
        }
    }

    open var mActivePointerId = 0
    open var mDownPosX = 0f
    open var mDownPosY = 0f
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Drops gestures while the return animation runs, so the card cannot be grabbed mid-reset;
        // onAnimationEnd clears this through cancel.
        if (resetXAnimator != null) {
            return false
        }
        getVelocityTracker()
        mVelocityTracker?.addMovement(event)
        scollX = event?.x ?: 0F
        scollY = event?.y ?: 0F
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Keeps the parent from taking over the gesture once the card moves.
                parent.requestDisallowInterceptTouchEvent(true)
                onScroll()
            }
            MotionEvent.ACTION_DOWN -> {
                // isMore stays true from down to up or cancel; every reset path checks it so the
                // card is not pulled back while held.
                isMore = true
                mDownPosX = event.x
                mDownPosY = event.y
                mActivePointerId = event.getPointerId(0)

            }
            MotionEvent.ACTION_UP -> {
                onScroll()
                isMore = false
                // Velocity in pixels per second, capped at the maximum fling velocity.
                mVelocityTracker?.computeCurrentVelocity(1000,
                    mMaximumVelocity.toFloat())

                // A fling needs the vertical speed above the system minimum and either axis above
                // 1500 px/s; for example x 2000 and y 300 flings if 300 exceeds the minimum, while
                // x 1000 and y 1200 resets.
                if (Math.abs((mVelocityTracker?.getYVelocity(
                        mActivePointerId)
                        ?: 0F).toInt()) > mMinimumVelocity) {
                    val xVelocity = (mVelocityTracker?.xVelocity ?: 0f).toInt()
                    val yVelocity = (mVelocityTracker?.yVelocity ?: 0f).toInt()
                    if (Math.abs(xVelocity) > 1500 || Math.abs(yVelocity) > 1500) {
                        // The fling starts from the pointer position and is bounded to plus or
                        // minus 2000 on each axis; computeScroll then feeds its position into
                        // onScroll each frame.
                        mScroller.fling(
                            scollX.toInt(),
                            scollY.toInt(),
                            xVelocity,
                            yVelocity,
                            -2000,
                            2000,
                            -2000,
                            2000)
                        // Falls back to a reset after 100 ms if the fling is still running then.
                        this.postDelayed(resetRunnable, 100)
                        Log.e(TAG, "scollX:$scollX  scollY:$scollY  xVelocity:${xVelocity}  yVelocity:${yVelocity}")
                    } else {
                        reset()
                    }
                } else {
                    reset()
                }
                recycleVelocityTracker()
            }
            MotionEvent.ACTION_CANCEL -> {
                isMore = false
                reset()
                recycleVelocityTracker()
            }
        }
        return true
    }

    fun onScroll() {
        onScrollTo()
        // Half the horizontal drag as a fraction of the child width, times 15 degrees, clamped to
        // 15 either way: a 200 px drag on a 400 px card gives 100/400 = 0.25, so 3.75 degrees; a
        // 1000 px drag gives 1.25, clamped to 15.
        val f = (scollX - mDownPosX) * 0.5f
        val f3 = f / getChildAt(0).width
        getChildAt(0).rotation =
            if (f3 > 1) {
                15f
            } else if (f3 < -1) {
                -15f
            } else {
                f3 * 15
            }
    }

    override fun computeScroll() {
        // Once the fling is done, a child still displaced or tilted is sent back unless a reset
        // already runs or the card is held.
        if (mScroller.isFinished) {
            if (resetXAnimator == null && !isMore && (getChildAt(0).translationX != 0F ||
                    getChildAt(0).translationY != 0F || getChildAt(0).rotation != 0F)) {
                reset()
            }
            return
        }
        if (mScroller.computeScrollOffset()) {
            // The fling position is taken as this view's x/y plus the scroller's current value,
            // and it drives the child through onScroll like a drag.
            val scrollX = this@CardRelatedView.x + mScroller.currX
            val scrollY = this@CardRelatedView.y + mScroller.currY

            if (this@CardRelatedView.scollX != scrollX || this@CardRelatedView.scollY != scrollY) {
                this@CardRelatedView.scollX = scrollX
                this@CardRelatedView.scollY = scrollY
                Log.e(TAG, "scollX:$scollX  scollY:$scollY")
                onScroll()
                // Reaching the fling bounds ends the fling and starts the return.
                if (mScroller.isOverScrolled) {
                    mScroller.abortAnimation()
                    if (resetXAnimator == null && !isMore) {
                        reset()
                    }
                }
            } else {
                // An unchanged position is treated as the end of the fling.
                mScroller.abortAnimation()
                if (resetXAnimator == null && !isMore) {
                    reset()
                }
            }
        } else {
            Log.e(TAG, "${resetXAnimator == null}  ${!isMore}")
            if (resetXAnimator == null && !isMore) {
                reset()
            }
        }
        super.computeScroll()
    }

    fun onScrollTo() {
        // Translation equals the offset from the down point, so the card follows the finger one to
        // one; scrollTo also shifts the child's content by the same amount.
        getChildAt(0).translationX = (scollX - mDownPosX)
        getChildAt(0).translationY = (scollY - mDownPosY)
        getChildAt(0).scrollTo((scollX - mDownPosX).toInt(), (scollY - mDownPosY).toInt())
    }


    fun reset() {
        // Stops any fling and the pending delayed reset so neither starts a second reset.
        mScroller.abortAnimation()
        removeCallbacks(resetRunnable)
        resetXAnimator = ObjectAnimator.ofFloat(getChildAt(0),
            "translationX",
            getChildAt(0).translationX,
            0F)
        resetXAnimator?.duration = 400
        resetYAnimator = ObjectAnimator.ofFloat(getChildAt(0),
            "translationY",
            getChildAt(0).translationY,
            0F)
        // Rotation keeps the animator's default duration, while X and Y run 400 ms.
        resetRotationAnimator =
            ObjectAnimator.ofFloat(getChildAt(0), "rotation", getChildAt(0).rotation, 0F)
        resetYAnimator?.duration = 400
        resetXAnimator?.start()
        resetYAnimator?.start()
        resetRotationAnimator?.start()
        // Only the X animator carries the listener; its end calls cancel, which nulls all three
        // animators and so lets touch through again.
        resetXAnimator?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the return animators when the view leaves the window.
        cancel()
    }

    fun cancel() {
        resetXAnimator?.cancel()
        resetYAnimator?.cancel()
        resetRotationAnimator?.cancel()
        resetXAnimator = null
        resetYAnimator = null
        resetRotationAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        cancel()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    companion object {
        private const val TAG: String = "CardRelatedView"
    }

}
