/*
 * Shows a finished cure-task card with text and an avatar from a PkRoomMedicalBoxResJson. After a
 * short countdown it flies one or two icons toward target views from a PkFlyTargetProvider, then
 * hides itself. setData stores the data and the provider, resets the icon transforms and starts a
 * Timer runnable. When the Timer fires it asks the provider for targets, and startFlyAnimation
 * picks them by mdata.res. flyTo writes the target position and size into shared fields before
 * startMyAnimation reads them, so those calls must stay in that order.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.global.live.ui.live.net.json.PkRoomMedicalBoxResJson
import com.global.base.utils.Language2Util
import com.global.live.room.databinding.SheetPkCureTaskFinishBinding
import com.global.resource.R

class PkCureTaskFinishView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    val location = IntArray(2)
    val locationMore = IntArray(2)
    private val binding = SheetPkCureTaskFinishBinding.inflate(LayoutInflater.from(context), this, true)
    var pkRoomMedicalBoxResJson: PkRoomMedicalBoxResJson? = null
    private var flyTargetProvider: (() -> PkFlyTargetProvider?)? = null

    fun setImage() {
        binding.ivCureTask.setImageResource(R.drawable.ic_pk_cure_over)
        binding.ivCureTask1.setImageResource(R.drawable.ic_pk_cure_over)
    }

    fun setData(data: PkRoomMedicalBoxResJson, flyTargetProvider: () -> PkFlyTargetProvider?) {

        this.flyTargetProvider = flyTargetProvider
        pkRoomMedicalBoxResJson = data
        binding.tvGetCureTask.text = Language2Util.getStrByLanguage(pkRoomMedicalBoxResJson?.res_content)
                ?: ""
        binding.icGetCureTask.setAvatar(pkRoomMedicalBoxResJson?.medical_user?.avatar)
        // Cancels a pending countdown so that a repeated setData does not leave two Timers flying
        // icons.
        timer?.let { removeCallbacks(it) }
        // Timer(3) posted with no delay runs at once and counts down to 2, then to 1 a second
        // later, then to 0 a further second later, so the fly starts about two seconds after
        // setData.
        timer = Timer(3)
        postDelayed(timer, 0)
        // Needed because an earlier fly leaves both icons moved and scaled to 0.2.
        resetView()
        mdata = data
        setImage()
    }

    fun resetView() {
        binding.ivCureTask.translationX = 0.0f
        binding.ivCureTask.translationY = 0.0f
        binding.ivCureTask.scaleX = 1.0f
        binding.ivCureTask.scaleY = 1.0f
        binding.ivCureTask1.translationX = 0.0f
        binding.ivCureTask1.translationY = 0.0f
        binding.ivCureTask1.scaleX = 1.0f
        binding.ivCureTask1.scaleY = 1.0f
    }

    var timer: Timer? = null

    // Counts down once per second, then flies the icon(s) to the mic seat(s).
    inner class Timer(var time: Int) : Runnable {
        override fun run() {
            if (--time > 0) {
                postDelayed(timer, 1000)
                return
            }
            removeCallbacks(timer)
            binding.ivCureTask.getLocationOnScreen(location)
            binding.ivCureTask1.visibility = View.INVISIBLE
            // The provider is only asked now, so the targets reflect the layout at fly time; if
            // there is no provider, the whole view is hidden.
            val provider = flyTargetProvider?.invoke()
            if (provider == null) {
                visibility = View.GONE
            } else {
                startFlyAnimation(provider)
            }
        }
    }

    var atViewWidth: Int = 0
    var atViewHigh: Int = 0
    var mdata: PkRoomMedicalBoxResJson? = null

    private fun startFlyAnimation(provider: PkFlyTargetProvider) {
        // A res of 1 flies the main icon left and 2 flies it right; 3 shows the second icon and
        // sends one icon each way; null or any other value hides the view.
        val res = mdata?.res
        if (res != null && res == 1) {
            flyTo(binding.ivCureTask, provider.vipMicLeft)
        } else if (res != null && res == 2) {
            flyTo(binding.ivCureTask, provider.vipMicRight)
        } else if (res != null && res == 3) {
            flyTo(binding.ivCureTask, provider.vipMicLeft)
            binding.ivCureTask1.visibility = View.VISIBLE
            // Overwrites location with the second icon's position; the first icon's animators have
            // already taken their end values, so they are not affected.
            binding.ivCureTask1.getLocationOnScreen(location)
            flyTo(binding.ivCureTask1, provider.vipMicRight)
        } else {
            visibility = View.GONE
        }
    }

    private fun flyTo(imageView: ImageView, target: View?) {
        if (target == null) {
            visibility = View.GONE
        } else {
            target.getLocationOnScreen(locationMore)
            atViewWidth = target.width
            atViewHigh = target.height
            startMyAnimation(imageView)
        }
    }

    private fun startMyAnimation(imageView: ImageView) {
        // Moves the icon's centre onto the target's centre. For example, a target left of 300 and
        // width of 100 give 350; an icon left of 50 and width of 60 give 80; so translationX ends
        // at 270.
        val animator = ObjectAnimator.ofFloat(imageView, "translationX",
                0f, locationMore[0] + (atViewWidth / 2).toFloat() - (location[0] + imageView.width / 2))
        animator.setDuration(500)
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Every flown icon hides the whole view when its horizontal move ends; with two icons,
            // whichever ends first does this.
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        val animator2 = ObjectAnimator.ofFloat(imageView, "translationY",
                0f, locationMore[1] + (atViewHigh / 2).toFloat() - (location[1] + imageView.height / 2))
        animator2.setDuration(500)
        animator2.start()

        // Shrinks the icon to a fifth of its size over the same 500 ms as the moves.
        val animator4 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.2f)
        animator4.setDuration(500)
        animator4.start()

        val animator6 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.2f)
        animator6.setDuration(500)
        animator6.start()
    }

}
