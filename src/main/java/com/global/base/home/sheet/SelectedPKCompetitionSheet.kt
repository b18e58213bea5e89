/*
 * Shows a non-cancelable marketing sheet for a PK competition once two PAG animations have
 * finished loading. Each asset is read from a cached path or downloaded, and every load, whether
 * it succeeds or fails, decrements pendingCount. Until that count reaches zero, show() only sets
 * showWhenReady. realShow then plays the background animation, and 900 ms later it fades in the
 * content and starts the repeating coins animation. Dismissing the sheet cancels that delayed
 * step.
 */
package com.global.base.home.sheet

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.global.base.HiyaBase
import com.global.base.databinding.SheetSelectedPkCompetitionBinding
import com.global.base.downloadData.UseLoadResource
import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.utils.ColorUtils
import com.global.live.utils.SVGAUtil
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.base.utils.span.setSpan
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import org.libpag.PAGFile

class SelectedPKCompetitionSheet(activity: Activity) : BaseCenterSheet(activity) {

    private val mBinding = SheetSelectedPkCompetitionBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )

    // Number of PAG files still loading before the sheet may be shown
    private var pendingCount = 2
    /**
     * show() sets this while loads are still pending, so the last onPagReady call triggers
     * realShow.
     */
    private var showWhenReady = false

    private var jumpLink: String? = null

    /**
     * These stay null if the asset could not be loaded, and the matching animation is then
     * skipped.
     */
    private var bgPag: PAGFile? = null
    private var coinsPag: PAGFile? = null

    init {
        initView()
        // Assets that already have a cached path load synchronously here, so pendingCount may
        // already be lower before the constructor finishes.
        loadPag(10050L) { bgPag = it }
        loadPag(10049L) { coinsPag = it }
    }

    private fun initView() {
        setCancelable(false)
        mBinding.tvTitle.apply {
            setColors(intArrayOf(ColorUtils.parseColor("#FFFCF1"), ColorUtils.parseColor("#FDDE95")))
            setTypeface(typeface, Typeface.BOLD)
        }
        mBinding.tvPkTime.setColors(intArrayOf(ColorUtils.parseColor("#FFFCF1"), ColorUtils.parseColor("#FDDE95")))
        mBinding.tvClose.apply {
            setTypeface(typeface, Typeface.BOLD)
            // The close button also opens jumpLink when one is set, and it dismisses the sheet in
            // every case.
            setOnClickListener {
                jumpLink?.let { link ->
                    HiyaBase.openActivityByUrl(context, link)
                }
                dismiss()
            }
        }
    }

    /**
     * onReady runs only when a path is available. onPagReady runs once per call on every outcome,
     * which keeps pendingCount accurate.
     */
    private fun loadPag(assetsId: Long, onReady: (PAGFile) -> Unit) {
        val path = UseLoadResource.getFilePath(assetsId)
        if (path != null) {
            onReady(PAGFile.Load(path))
            onPagReady()
            return
        }
        UseLoadResource.loadResource1(assetsId, object : SVGAUtil.OnDownloadComplete {
            override fun onComplete(path: String?) {
                path?.let { onReady(PAGFile.Load(it)) }
                onPagReady()
            }

            override fun onError() {
                onPagReady()
            }
        })
    }

    private fun onPagReady() {
        // Example: with one cached asset and one download, init leaves the count at 1. show() then
        // sets showWhenReady, and the download callback drops the count to 0 and shows the sheet.
        pendingCount--
        if (pendingCount <= 0 && showWhenReady) {
            realShow()
        }
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }

    /**
     * Loads the given string into the ivPrizes image view, not into a text view.
     */
    fun setTitle(title: String?) {
        mBinding.ivPrizes.glideLoad(title)
    }

    fun setJumpLink(link: String?) {
        jumpLink = link
    }

    fun setRewardCount(reward: String?) {
        mBinding.ivPriceCount.glideLoad(reward)
    }

    /**
     * Builds a single space carrying a centered 15dp icon span, followed by a space and the time.
     */
    fun setPKTime(time: String?) {
        mBinding.tvPkTime.text = " ".setSpan(
            GlideImageSpan(
                mBinding.tvPkTime,
                R.drawable.ic_pk_time
            ).setAlign(GlideImageSpan.Align.CENTER)
                .setDrawableSize(15.dp.toInt(), 15.dp.toInt())
        ).addSpan(" $time")
    }

    fun show() {
        if (pendingCount > 0) {
            showWhenReady = true
            return
        }
        realShow()
    }

    private fun realShow() {
        this.showOption()

        bgPag?.let {
            mBinding.pagLoin.apply {
                composition = it
                play()
            }
        }
        // Delays the content fade-in and the coins animation by 900 ms behind the background
        // animation.
        postDelayed(runnable, 900)
    }

    private val runnable = Runnable {
        startAnim()
    }

    private fun startAnim() {

        ObjectAnimator.ofFloat(mBinding.clContent, "alpha", 0f, 1f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            start()
        }
        // The view becomes visible as the alpha animation starts from 0, so the content fades in
        // instead of appearing at once.
        mBinding.clContent.visibility = View.VISIBLE

        coinsPag?.let {
            mBinding.pagCoins.apply {
                composition = it
                // A count of -1 keeps the coins animation repeating instead of playing once.
                setRepeatCount(-1)
                play()
            }
        }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        super.dismiss(animate, listener)
        // Removes the delayed runnable so startAnim does not run on a dismissed sheet.
        removeCallbacks(runnable)
    }
}
