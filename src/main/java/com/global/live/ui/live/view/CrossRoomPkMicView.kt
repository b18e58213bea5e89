/*
 * Draws the score bar for a two-sided cross-room PK and plays a short extra-score animation when a
 * side's score rises. updatePkInfo is the single entry point: a PK with status 1 inflates the
 * content once, shows the panel, compares the new scores with the stored ones and resizes the two
 * bar halves, while any other input goes to hidePkInfo. The last scores and last animation times
 * per side are kept between calls and cleared on every hide, so each new PK starts from zero.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.download.DownloaderAssets
import com.global.live.ui.live.net.json.PkInfoJson
import com.global.base.utils.ActivityUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.room.databinding.ViewCrossRoomPkMicBinding
import com.global.live.ui.live.PagImageViewListenerAdapter
import com.global.live.widget.fillet.RatioLayout
import com.global.live.widget.pag.PAGPlayerView
import org.libpag.PAGImageView

/**
 * Keeps the layout's content inflated only after the first active PK, and holds per-side score and
 * animation-time state across updates.
 */
class CrossRoomPkMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RatioLayout(context, attrs, defStyleAttr) {

    private companion object {

        /**
         * Minimum gap, in milliseconds of elapsed realtime, between two extra-score animations on
         * the same side.
         */
        private const val EXTRA_SCORE_PLAY_INTERVAL = 2000L

    }

    private lateinit var binding: ViewCrossRoomPkMicBinding

    /**
     * Fraction of the bar each side keeps even when its score is zero or far behind, so neither
     * half collapses to nothing.
     */
    private val minPercent by lazy { 45f / UIUtils.getPhysicsScreenSize() }

    private var lastBlueScore = 0L
    private var lastRedScore = 0L

    private var lastBlueExtraScorePlayTime = 0L
    private var lastRedExtraScorePlayTime = 0L

    /**
     * Width of each extra-score animation view, scaled from a 375-wide design; for example, a
     * 1080-pixel screen gives 1080 * 235 / 375 = 676 after integer division.
     */
    private val sw235 by lazy { UIUtils.getScreenWidth() * 235 / 375 }

    /**
     * Height of the same views on the same scale, 864 on a 1080-pixel screen.
     */
    private val sw300 by lazy { UIUtils.getScreenWidth() * 300 / 375 }

    private fun isViewReady(): Boolean = ::binding.isInitialized

    // The content view is inflated lazily, only once a PK becomes active
    private fun ensureBinding() {
        if (isViewReady()) {
            return
        }
        // attachToRoot is false so the returned view is the inflated layout's root, which is then
        // added by hand and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.view_cross_room_pk_mic, this, false)
        addView(view)
        bindContentView(view)
    }

    private fun bindContentView(contentView: View) {
        binding = ViewCrossRoomPkMicBinding.bind(contentView)
        // Turning off clipping lets children draw outside this view's bounds.
        clipChildren = false
        clipToPadding = false

        initPagExtraScoreSize(binding.pagExtraScoreBlue)
        initPagExtraScoreSize(binding.pagExtraScoreRed)
        initPagExtraScoreListener(binding.pagExtraScoreBlue)
        initPagExtraScoreListener(binding.pagExtraScoreRed)
    }

    private fun initPagExtraScoreListener(pagView: PAGPlayerView) {
        pagView.addListener(object : PagImageViewListenerAdapter() {

            override fun onAnimationEnd(pagImageView: PAGImageView?) {
                // Hides the animation view once playback ends, so a finished animation leaves
                // nothing on screen.
                pagView.visibility = View.GONE
            }

        })
    }

    private fun initPagExtraScoreSize(view: View) {
        view.layoutParams.width = sw235
        view.layoutParams.height = sw300
    }

    private fun canPlayExtraScorePag(): Boolean {
        // isShown also fails when an ancestor is hidden, so animations don't start while the view
        // can't be seen or its activity is gone.
        if (!isShown || visibility != View.VISIBLE) {
            return false
        }
        val activity = context as? Activity ?: return false
        return !ActivityUtils.isDestroy(activity)
    }

    private fun playExtraScorePag(pagView: PAGPlayerView) {
        if (!canPlayExtraScorePag()) {
            return
        }
        val current = SystemClock.elapsedRealtime()
        // Each side has its own last play time and its own asset id; a view that is neither side
        // is ignored.
        val (lastTime, resourceId) = when (pagView) {
            binding.pagExtraScoreBlue -> {
                lastBlueExtraScorePlayTime to 10328L
            }

            binding.pagExtraScoreRed -> {
                lastRedExtraScorePlayTime to 10327L
            }

            else -> return
        }
        // Each side is throttled on its own: a second rise on the same side within 2000 ms shows
        // no new animation.
        if (current - lastTime < EXTRA_SCORE_PLAY_INTERVAL) {
            return
        }
        val activity = context as? Activity ?: return
        // The play time is stored only after the asset path resolves, so a missing download
        // doesn't block a later attempt.
        val localPath = DownloaderAssets.getFilePath(activity, resourceId) ?: return
        if (pagView == binding.pagExtraScoreBlue) {
            lastBlueExtraScorePlayTime = current
        } else if (pagView == binding.pagExtraScoreRed) {
            lastRedExtraScorePlayTime = current
        }
        pagView.visibility = View.VISIBLE
        pagView.loadComposition(localPath, 2, 1)
    }

    fun updatePkInfo(pkInfo: PkInfoJson?) {
        // Only status 1 counts as active; null or any other status hides the panel.
        val isActive = pkInfo != null && pkInfo.status == 1
        if (isActive) {
            ensureBinding()
        }
        if (!isViewReady()) {
            if (isActive) {
                return
            }
            // Nothing was ever inflated, so hidePkInfo only resets the counters and hides this
            // view.
            hidePkInfo()
            return
        }

        // Repeats the check from above so pkInfo is smart-cast to non-null below.
        if (pkInfo != null && pkInfo.status == 1) {
            // Extra-score animations only play when the PK panel was already showing
            val animateExtraScore = binding.ivPkMicBlueBg.visibility == View.VISIBLE
            if (!animateExtraScore) {
                binding.ivPkMicBlueBg.visibility = View.VISIBLE
                binding.ivPkMicRedBg.visibility = View.VISIBLE
                binding.ivCrossRoomPkBg.visibility = View.VISIBLE

                binding.ivPkMicBlueBg.setImageResource(com.global.resource.R.drawable.ic_pk_royale_dragon)
                binding.ivPkMicRedBg.setImageResource(com.global.resource.R.drawable.ic_pk_royale_tiger)
                GlideLoader.loadWebP(binding.wivProgressBarStimulateBlue, com.global.resource.R.drawable.ic_progress_bar_stimulate_blue)
                GlideLoader.loadWebP(binding.wivProgressBarStimulateRed, com.global.resource.R.drawable.ic_progress_bar_stimulate_red)
                GlideLoader.loadWebP(binding.wivProgressBarCenter, com.global.resource.R.drawable.ic_progress_bar_center)
            }

            binding.flProgressBarBlue.visibility = View.VISIBLE
            binding.flProgressBarRed.visibility = View.VISIBLE
            visibility = View.VISIBLE

            // Missing scores count as 0, both for the comparison and for the bar.
            val blueScore = pkInfo.blue_score ?: 0L
            val redScore = pkInfo.red_score ?: 0L
            if (animateExtraScore) {
                // Only a rise plays the animation; an equal or lower score just replaces the
                // stored value.
                if (blueScore > lastBlueScore) {
                    playExtraScorePag(binding.pagExtraScoreBlue)
                }
                if (redScore > lastRedScore) {
                    playExtraScorePag(binding.pagExtraScoreRed)
                }
            }
            lastBlueScore = blueScore
            lastRedScore = redScore

            binding.tvProgressBarBlue.setData(pkInfo.blue_score)
            binding.tvProgressBarRed.setData(pkInfo.red_score)

            updateProgressBarWidth(pkInfo)
            return
        }
        hidePkInfo()
    }

    private fun updateProgressBarWidth(pkInfo: PkInfoJson) {
        // Equal scores, including both zero, go to a fixed 50/50 split, which also keeps the
        // division below from dividing by zero.
        val isEqual = (pkInfo.blue_score ?: 0L) == (pkInfo.red_score ?: 0L)
        if (isEqual) {
            (binding.flProgressBarBlue.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.5f
            (binding.flProgressBarRed.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.5f
            binding.wivProgressBarStimulateBlue.visibility = View.GONE
            binding.wivProgressBarStimulateRed.visibility = View.GONE
        } else {
            val blueScore = pkInfo.blue_score ?: 0L
            val redScore = pkInfo.red_score ?: 0L
            // Blue's share of the total score, from 0 to 1 when both scores are non-negative.
            val blueC = blueScore / (redScore + blueScore).toFloat()
            // Maps the share into the range from minPercent to 1 - minPercent; for example, with
            // minPercent 0.1, blue 300 and red 100 give blueC 0.75 and blueP 0.1 + 0.8 * 0.75 =
            // 0.7, leaving red 0.3.
            val blueP = minPercent + (1 - minPercent * 2) * blueC
            (binding.flProgressBarBlue.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = blueP
            val redP = 1 - blueP
            (binding.flProgressBarRed.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = redP

            // The stimulate effect is shown only on the leading side.
            when {
                blueC < 0.5f -> {
                    binding.wivProgressBarStimulateBlue.visibility = View.GONE
                    binding.wivProgressBarStimulateRed.visibility = View.VISIBLE
                }

                blueC > 0.5f -> {
                    binding.wivProgressBarStimulateBlue.visibility = View.VISIBLE
                    binding.wivProgressBarStimulateRed.visibility = View.GONE
                }

                else -> {
                    binding.wivProgressBarStimulateBlue.visibility = View.GONE
                    binding.wivProgressBarStimulateRed.visibility = View.GONE
                }
            }
        }
        // matchConstraintPercentWidth was changed in place on the existing params, so a layout
        // pass is asked for to apply the new widths.
        binding.flProgressBarBlue.requestLayout()
        binding.flProgressBarRed.requestLayout()
    }

    private fun hidePkInfo() {
        if (!isViewReady()) {
            lastBlueScore = 0L
            lastRedScore = 0L
            lastBlueExtraScorePlayTime = 0L
            lastRedExtraScorePlayTime = 0L
            visibility = View.GONE
            return
        }
        // The backgrounds are visible only after an active update, so the animations are stopped
        // and the images released once, not on every hide.
        if (binding.ivPkMicBlueBg.visibility == View.VISIBLE) {
            binding.ivPkMicBlueBg.visibility = View.GONE
            binding.ivPkMicRedBg.visibility = View.GONE
            binding.ivCrossRoomPkBg.visibility = View.GONE
            binding.pagExtraScoreBlue.visibility = View.GONE
            binding.pagExtraScoreRed.visibility = View.GONE
            binding.pagExtraScoreBlue.stopAnimation()
            binding.pagExtraScoreRed.stopAnimation()
            binding.ivPkMicBlueBg.setImageDrawable(null)
            binding.ivPkMicRedBg.setImageDrawable(null)
        }

        binding.flProgressBarBlue.visibility = View.GONE
        binding.flProgressBarRed.visibility = View.GONE
        binding.wivProgressBarStimulateBlue.visibility = View.GONE
        binding.wivProgressBarStimulateRed.visibility = View.GONE

        // Passing null to the loader clears the two stimulate images, which are loaded again on
        // the next first active update.
        GlideLoader.loadWebP(binding.wivProgressBarStimulateBlue, null)
        GlideLoader.loadWebP(binding.wivProgressBarStimulateRed, null)

        // Resetting the stored scores makes the next PK's first scores a fresh baseline, not a
        // rise over the old PK.
        lastBlueScore = 0L
        lastRedScore = 0L
        lastBlueExtraScorePlayTime = 0L
        lastRedExtraScorePlayTime = 0L

        visibility = View.GONE
    }

}
