/*
 * Shows a PK first-blood banner with the first user's name and avatar, waits through a short
 * countdown, then flies the banner toward that user's mic seat while shrinking it, and hides it.
 * setData stores the target provider and data, resets the banner's transforms and posts a Timer on
 * this view. When the Timer finishes, it records the banner's screen position in location and asks
 * the provider for the seat view by mid. It then either hides the view or records the seat's
 * position in locationMore and starts startMyAnimation.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.live.ui.live.net.json.PkFristBloodJson
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetPkFristBloodBinding
import com.global.resource.R
import java.util.HashMap

class PkFristBloodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: SheetPkFristBloodBinding =
        SheetPkFristBloodBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The background drawable is held only while visible and released whenever the view is hidden.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility==View.VISIBLE){
          binding.ivBg.setImageResource(R.drawable.ic_frist_blood)
        }else{
           binding.ivBg.setImageDrawable(null)
        }
    }

    /**
     * 动画开始的坐标点
     */
     val location = IntArray(2)
    /**
     * 动画结束的坐标点（目标麦位）
     */
     val locationMore = IntArray(2)

    //倒计时，结束后开始飞行动画
    var timer: Timer? = null
    private var flyTargetProvider: (() -> PkFlyTargetProvider?)? = null

    fun setData(pkFristBloodJson: PkFristBloodJson, flyTargetProvider: () -> PkFlyTargetProvider?) {
        this.flyTargetProvider=flyTargetProvider
        binding.userName.setText(Language2Util.getStrByLanguage(pkFristBloodJson.first_user?.name_i18n_map,pkFristBloodJson.first_user?.name)?:"")
        binding.userIcon.setAvatar(pkFristBloodJson.first_user?.avatar)
        // Drops any pending countdown so a repeated call restarts the timing instead of running
        // two timers.
        timer?.let { removeCallbacks(it) }
        timer= Timer(3).apply {
            postDelayed(this, 0)
        }
        // Clears the offset and 20% scale left by a previous fly animation.
        binding.layoutSheetDialog.translationX = 0f
        binding.layoutSheetDialog.translationY = 0f
        binding.layoutSheetDialog.scaleX = 1.0f
        binding.layoutSheetDialog.scaleY = 1.0f

            this.pkFristBloodJson = pkFristBloodJson

        liveEvent(context, "show", "first_success", HashMap())


    }

    //开始动画
    private fun startMyAnimation() {


        //水平移动 动画效果
        val animator = ObjectAnimator.ofFloat(
            binding.layoutSheetDialog,
            "translationX",
            0f,
            (locationMore[0] + UIUtils.dpToPx(20f)-( location[0] + binding.layoutSheetDialog.width / 2)).toFloat()
        )
        // The X delta moves the banner's center to 20dp right of the seat's left edge, e.g. seat
        // x=300, 20dp=60px, banner left 100 and width 400 gives 300+60−(100+200)=60.
        animator.duration = 500
        animator.start()

        // Only the X animator hides the view at its end; the four animators share 500ms, so they
        // finish together.
        animator.addListener(object: Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

        })
        //垂直移动 动画效果
        val animator1 = ObjectAnimator.ofFloat(
            binding.layoutSheetDialog,
            "translationY",
            0f,
            (locationMore[1] + UIUtils.dpToPx(20f) - (location[1] + binding.layoutSheetDialog.height / 2)).toFloat()
        )
        animator1.duration = 500
        animator1.start()

        //缩小 动画效果
        val finalScaleX = 0.2f  // 缩小到原来的 20%
        val finalScaleY = 0.2f  // 缩小到原来的 20%
        ObjectAnimator.ofFloat(binding.layoutSheetDialog, "scaleX", 1f, finalScaleX).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding.layoutSheetDialog, "scaleY", 1f, finalScaleY).apply {
            duration = 500
            start()
        }


    }

    /**
     * Counts ticks before flying: Timer(3) posted at 0 runs at 0, 1s and 2s, decrementing to 2, 1,
     * 0, so the flight starts about 2 seconds after setData.
     */
    inner class Timer(var time: Int) : Runnable {
        override fun run() {
            time--
            if (time > 0) {
                // Re-posts the timer field, which setData points at this instance.
                postDelayed(timer, 1000)
            } else {
                removeCallbacks(timer)
                //动画开始的坐标点
                binding.layoutSheetDialog.getLocationOnScreen(location)
                //动画开始
               val activeView= flyTargetProvider?.invoke()?.getVipMicView(pkFristBloodJson?.first_user?.mid?:0L)

                // With no seat view to fly to, the banner just disappears.
                if (activeView==null){
                    setVisibility(View.GONE)
                }else{
                    //结束的点
                    activeView.getLocationOnScreen(locationMore)
                    startMyAnimation()
                }

            }
        }
    }



    /**
     * Holds the latest data for the Timer to read.
     */
    var pkFristBloodJson: PkFristBloodJson? = null
}
