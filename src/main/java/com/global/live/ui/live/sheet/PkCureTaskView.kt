/*
 * Shows a cure task card, counts down, then flies its icon onto the room's cure task entry and
 * opens an info sheet. setdata fills the card and posts a fresh Timer. The Timer reposts itself
 * each second until its count reaches zero. It then stores the icon's and the entry's screen
 * positions in location and locationMore and calls startMyAnimation, which reads both arrays.
 */
package com.global.live.ui.live.sheet

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.live.R
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.json.PkMedicalBoxStartJson
import com.global.live.ui.live.view.LiveContentView
import com.global.live.utils.RtlUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.fillet.FilletTextView

class PkCureTaskView  @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null): FrameLayout(context,attrs) {
    init {
        inflate(context,R.layout.sheet_pk_cure_task,this)
    }

    var timer:Timer?=null

    var pkMedicalBoxStartJson: PkMedicalBoxStartJson?=null


    fun setdata(data: PkMedicalBoxStartJson){
        // A previous run leaves the icon shifted and shrunk to 0.2, so it returns to rest here.
        // This also keeps the later screen-position read of the icon free of any transform.
        findViewById<ImageView>(R.id.iv_cure_task).translationX = 0f
        findViewById<ImageView>(R.id.iv_cure_task).translationY = 0f
        findViewById<ImageView>(R.id.iv_cure_task).scaleX = 1f
        findViewById<ImageView>(R.id.iv_cure_task).scaleY = 1f
        this.pkMedicalBoxStartJson=data
        findViewById<FilletTextView>(R.id.tv_cure_task).text=RtlUtils.getStrByLanguage(this.pkMedicalBoxStartJson?.content)?:""
        // Cancels any pending countdown. Timer(3) runs at once, then after 1 s and 2 s, counting
        // 2, 1, 0, so the fly-out starts about two seconds after setdata.
        timer?.let { removeCallbacks(it) }
        postDelayed(Timer(3).also { timer = it },0)
    }
    val location = IntArray(2)
    val locationMore = IntArray(2)

    private fun startMyAnimation() {
        // Scaling pivots on the icon's centre, which sits at location[0] + width/2 on screen, so
        // this shift lands that centre 20dp past the entry's left edge. For example, location[0]
        // 100, width 80, locationMore[0] 300 and 20dp as 60px give 300 + 60 - 140 = 220.
        val animatorX = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_cure_task),
            "translationX", 0f,                    (locationMore[0]+ UIUtils.dpToPx(20f)- (findViewById<ImageView>(R.id.iv_cure_task).width/2 + location[0])).toFloat()
        )
        animatorX.duration = 500
        animatorX.start()
        // Only the X animator has a listener, and all four animators run 500 ms, so its end closes
        // the whole move. The sheet opens only when medical_desc resolves to a string, while
        // setCureStart runs either way.
        animatorX.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
                val info=RtlUtils.getStrByLanguage(pkMedicalBoxStartJson?.medical_desc)
                info?.let {
                    PkCureTaskInfoSheet(context as Activity,locationMore[1],info)
                }?.apply {
                    showOption()
                }
                (context as LiveRoomActivity).findViewById<LiveContentView>(R.id.live_content).setCureStart()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        val animatorY = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_cure_task),
            "translationY", 0f, (locationMore[1]+ UIUtils.dpToPx(20f) - (findViewById<ImageView>(R.id.iv_cure_task).height/2 + location[1])).toFloat()
        )
        animatorY.duration = 500
        animatorY.start()

        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_cure_task), "scaleX", 1f, 0.2f).apply {
            duration = 500
            start()
        }
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_cure_task), "scaleY", 1f, 0.2f).apply {
            duration = 500
            start()
        }
    }


    /**
     * Counts down once per second, then moves the icon onto the cure task entry.
     */
     inner class Timer(var time:Int): Runnable{
        override fun run() {

            if ((--time)>0){
                postDelayed(timer!!,1000)
            }else{
                this@PkCureTaskView.removeCallbacks(timer!!)
                findViewById<ImageView>(R.id.iv_cure_task).getLocationOnScreen(location);
                // Both positions are read at this moment, and the cast needs the view to sit in a
                // LiveRoomActivity.
                var lhui=( context as LiveRoomActivity).findViewById<LiveContentView>(R.id.live_content)
                lhui.findViewById<LinearLayout>(R.id.pk_cure_task).getLocationOnScreen(locationMore)
                startMyAnimation()
            }
        }

    }


}
