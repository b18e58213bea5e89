/*
 * Shows a centered PK buff card that closes itself. Building the sheet draws a pink-to-white
 * gradient card and starts two PAG animations, each from a stored file or a download. It also
 * schedules a dismiss 3000 ms later, counted from construction rather than from show. show(buff)
 * writes the styled value and offsets tvMultiply by the measured width of the number. It then
 * calls showOption and runs a scale-and-fade entry animation. Tapping anywhere dismisses, and
 * detaching cancels the pending timed dismiss.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.global.base.download.DownloaderAssets
import com.global.live.ui.live.ext.dp
import com.global.base.utils.ColorUtils
import com.global.live.utils.SVGAUtil
import com.global.base.utils.setMargin
import com.global.live.room.databinding.SheetPkGainBuffBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 *【pk获得buff】
 */
class PKGainBuffSheet(activity: Activity) : BaseCenterSheet(activity) {
    private val mBinding = SheetPkGainBuffBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept as a field so onDetachedFromWindow can remove the same callback that init posted.
     */
    val runnable = Runnable { dismiss() }
    private fun initView() {
        mBinding.cardBg.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtils.parseColor("#FD7C83"),
                ColorUtils.parseColor("#FFFFFF")
            )
        ).apply {
            cornerRadius = 36.dp
        }
        mBinding.root.setOnClickListener { dismiss() }
        // The rocket view is given -1 as its repeat count, while the background keeps the view's
        // default count.
        loadPagFromPreResource(mBinding.pagRocket, 10120L, -1)
        loadPagFromPreResource(mBinding.pagBg, 10119L)
    }

    /**
     * 加载pag
     */
    private fun loadPagFromPreResource(pagView: PAGView, assetsId: Long, repeatCount: Int? = null) {
        // Loading is skipped entirely when the context is not an Activity.
        val activity: Activity = context as? Activity ?: return
        val localPath = DownloaderAssets.getFilePath(activity, assetsId)
        if (!localPath.isNullOrEmpty()) {
            //资源预先下载，存在磁盘
            pagView.setComposition(PAGFile.Load(localPath))
            repeatCount?.run {
                pagView.setRepeatCount(this)
            }
            pagView.play()
            return
        }
        //下载资源
        DownloaderAssets.download(activity, assetsId, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                // A null path leaves the view empty, and download errors are ignored as well.
                path ?: return
                pagView.setComposition(PAGFile.Load(path))
                repeatCount?.run {
                    pagView.setRepeatCount(this)
                }
                pagView.play()
            }

            override fun onError() {}
        })
    }
    /**
     * 设置文字大小
     */
    private fun setTextStyle(textNum: String){
        // For buff "2", show passes " 2", giving " 2 " plus the pk_value string.
        val showText = textNum + " " + context.getString(R.string.pk_value)
        val spannableString = SpannableStringBuilder(showText)
        val numLength = textNum.length
        val allLength = showText.length
        if (numLength > 0){
            // The first span, over indices 0..2 in that example, is bold italic.
            spannableString.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, numLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置文字加粗倾斜
        }
        if (numLength in 0 until allLength){
            // The remaining text is drawn at 14/64, about 0.22 of the base size.
            spannableString.setSpan(RelativeSizeSpan(14.toFloat()/64), numLength, allLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvGainNum.setText(spannableString)
    }

    /**
     * 动态获取文字宽度
     */
    private fun getTextWidth(textNum: String): Float{
        var width = 0f
        mBinding.tvGainNum.apply {
            val paint = getPaint()
            // Returns 0 when the current text is shorter than textNum. Otherwise it measures that
            // prefix with the view's own paint.
            if (text.length >= textNum.length){
                val subText = text.subSequence(0, textNum.length).toString()
                width = paint.measureText(subText)
            }
        }
        return width
    }
    /**
     * 主要开启入场动画
     */
    private fun startAnim(){
        // This animator has no target, so the update listener applies each value as clRoot's
        // scale. The scale rises from 0 past 1.2 and settles at 1 over 400 ms.
        val anim = ObjectAnimator.ofFloat(0F, 1.2F, 1F).apply {
            duration = 400
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                mBinding.clRoot.scaleX = value
                mBinding.clRoot.scaleY = value
            }
        }
        // Both animators start together, so the card is fully opaque halfway through the scale
        // animation.
        val anim1 = ObjectAnimator.ofFloat(mBinding.clRoot, "alpha", 0F, 1F).apply {
            duration = 200
            interpolator = LinearInterpolator()
        }
        anim.start()
        anim1.start()
    }
    override fun onDetachedFromWindow() {
        removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    init {
        initView()
        postDelayed(runnable, 3000)
    }
 fun show(buff: String){
     setTextStyle(" $buff")
     // The value text is set first, because getTextWidth measures the view's current text.
     // tvMultiply's margin is then that width plus 10 dp.
     mBinding.tvMultiply.setMargin((getTextWidth(" $buff") + 10.dp).toInt())
     showOption()
     startAnim()
 }
}
