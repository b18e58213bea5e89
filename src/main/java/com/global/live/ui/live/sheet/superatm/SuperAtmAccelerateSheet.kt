/*
 * Shows a non-cancelable marketing sheet with a token amount, a highlighted reward text, a
 * spinning light and a countdown to the end time in mData. setData fills in the texts and draws
 * the countdown. Attaching to a window starts the rotation and the countdown, which posts itself
 * again each second until it reaches zero. Detaching cancels the animation and removes the pending
 * tick, and the go button opens link_url and then closes the sheet.
 */
package com.global.live.ui.live.sheet.superatm

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import com.global.base.HiyaBase
import com.global.base.json.live.SuperAtmSheetAccelerateJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.highlightSubstring
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.SheetSuperAtmAccelerateLayoutBinding
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import java.util.Locale

class SuperAtmAccelerateSheet(activity: Activity) : BaseCenterSheet(activity) {


    private lateinit var mBinding:SheetSuperAtmAccelerateLayoutBinding

    private var lightRotateAnim: ObjectAnimator?=null

    private var mData: SuperAtmSheetAccelerateJson?=null

    /**
     * Kept in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val timeDownRunnable= Runnable {
        updateCountDownTime()
    }
    init {
        setCancelable(false)
        mBinding.flAtmAccelerateGo.setOnClickListener {
            HiyaBase.openActivityByUrl(context,mData?.link_url)
            dismiss()
        }
        mBinding.tvAtmAccelerateCountDownHint.text=resources.getString(R.string.md5_6895627552bf77d5e08fafdb86d9ee9c)
    }


    override fun getView(): View {
        mBinding= SheetSuperAtmAccelerateLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        return mBinding.root
    }

    fun setData(data:SuperAtmSheetAccelerateJson) {
        mData=data
        mBinding.tvTokens.text=data.currency_amount
        // The coin count is put into the template, and the same digits are then highlighted.
        mBinding.tvContent.text= String.format(
            StringProtoUtil.getString("md5_76dd1c7cbf87a3e51471f128406b31c9"),
            data.reunion_coins.toString()
        )
            .highlightSubstring(
                data.reunion_coins.toString(),
                ColorUtils.parseColor("#FFFF66")
            )

        mBinding.tvTitle.text=StringProtoUtil.getString("md5_810c4a8bfae08fadf29bbed1a87fbffe")
            .highlightSubstring(
                resources.getString(R.string.md5_0dc3ff345f5a1ebeb17b95308bdc7f87),
                ColorUtils.parseColor("#FF4545")
            )

        updateCountDownTime()
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    private fun startAnim(){
        lightRotateAnim= ObjectAnimator.ofFloat(
            mBinding.ivAtmAccelerateLightBg,
            View.ROTATION,
            0f,
            360f
        )
        lightRotateAnim?.apply {
            // One full 360-degree turn takes 6 seconds, and the rotation keeps running until
            // onDetachedFromWindow cancels it.
            duration=6 * 1000L
            repeatCount= ObjectAnimator.INFINITE
            repeatMode= ObjectAnimator.RESTART  // 重新启动
            interpolator= LinearInterpolator() // 匀速旋转
            start()
        }
        updateCountDownTime()
    }


    private fun updateCountDownTime(){
        // et is compared with the current time in seconds, so it is an end time in epoch seconds;
        // with no data it is 0, so the countdown shows 00:00 and is not posted again.
        val et = mData?.et ?:0L
        // Clamped at 0 so a past end time shows 00:00; for example, an et 1000 seconds ahead of
        // now gives 1000, which is shown as 16:40.
        val countDownTime=maxOf(et-System.currentTimeMillis()/1000,0L)
        mBinding.tvAtmAccelerateCountDown.text=formatMillisToTime(countDownTime)
        if (countDownTime>0){
            postDelayed(timeDownRunnable,1000L)
        }
    }


    /**
     * Takes a count of seconds: 125 gives 02:05, and minutes are not wrapped into hours, so 3725
     * gives 62:05.
     */
    private fun formatMillisToTime(timeMs: Long): String {
        val minutes = timeMs / 60
        val seconds = timeMs % 60
        return String.format(
            Locale.US,
            "%02d:%02d",
            minutes,
            seconds
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lightRotateAnim?.cancel()
        removeCallbacks(timeDownRunnable)
    }

}
