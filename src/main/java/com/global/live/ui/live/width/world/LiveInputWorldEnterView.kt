/*
 * Plays a one-shot entry animation for a two-team vote: the caller sets animEndCallback and calls
 * startAnim, which fills in the background, team logos and names, then picks a centre piece. On
 * low device levels, or when the PAG file fails or does not load in time, a static VS image is
 * added; otherwise a PAGView plays the loaded composition. Both paths end in doStartAnim, which
 * resets the views it animates and runs one AnimatorSet. When the set ends, the view removes
 * itself from its parent and fires animEndCallback, while detaching cancels the set without firing
 * it and drops the pending timeout.
 */
package com.global.live.ui.live.width.world

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.global.live.ui.live.ext.dp
import com.global.base.ext.glideLoad
import com.global.base.json.live.RoomFtoVoteInfoJson
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.ViewLiveInputWorldEnterBinding
import com.global.live.ui.live.utils.LiveConfig
import com.global.resource.R
import com.violin.features.views.drawable.WorldEnterBlueDrawable
import com.violin.features.views.drawable.WorldEnterRedDrawable

import org.libpag.PAGFile
import org.libpag.PAGView

class LiveInputWorldEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: ViewLiveInputWorldEnterBinding = ViewLiveInputWorldEnterBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Half the screen plus 32dp, so the two team panels overlap in the middle; it is also the
     * offscreen offset each panel slides in from, e.g. a 1080px screen at density 3 gives 540 + 96
     * = 636px.
     */
    val teamWidth = UIUtils.getScreenWidth() / 2 + 32.dp

    private var enterAnimSet: AnimatorSet? = null
    var animEndCallback: (() -> Unit)? = null
    /**
     * Set only by loadCenterPngAnim; when non-null, doStartAnim uses the shorter static-icon
     * timing and adds the icon's pop-in animators.
     */
    var ivVSIcon: ImageView? = null
    /**
     * Whichever of the timeout runnable and the PAG load result reaches the main thread first sets
     * this and wins; the later one sees it set and does nothing.
     */
    private var loadCenterPagComplete = false
    private var loadCenterPagTimeoutRunnable: Runnable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initView()
    }

    override fun onDetachedFromWindow() {
        cancelEnterAnim()
        // Removing the pending timeout stops it from invoking loadCallback for a view that is no
        // longer attached.
        loadCenterPagTimeoutRunnable?.let { removeCallbacks(it) }

        super.onDetachedFromWindow()
    }

    private fun initView() {
        // Both team panels are widened to teamWidth on every attach, matching the distance their
        // slide-in animators travel.
        mBinding.flTeamBlue.layoutParams.apply {
            width = teamWidth.toInt()
            mBinding.flTeamBlue.layoutParams = this
        }

        mBinding.flTeamRed.layoutParams.apply {
            width = teamWidth.toInt()
            mBinding.flTeamRed.layoutParams = this
        }

        mBinding.flTeamBlue.background = WorldEnterBlueDrawable()
        mBinding.flTeamRed.background = WorldEnterRedDrawable()
    }

    private fun loadCenterPngAnim() {
        // The VS image is a 200dp square, centred horizontally and placed 90dp below the top of
        // flTeamContainer.
        val size = 200.dp.toInt()
        ImageView(context).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP
            this.setImageResource(R.drawable.ic_world_enter_vs)
        }.also { iv ->
            mBinding.flTeamContainer.addView(iv, FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL).apply {
                topMargin = 90.dp.toInt()
            })

            this.ivVSIcon = iv
            doStartAnim()
        }
    }

    private fun loadCenterPagAnim(pkPagUrl: String?, loadCallback: (file: PAGFile?) -> Unit) {
        // Each call resets the flag and replaces any earlier timeout, so only the latest load can
        // complete.
        loadCenterPagComplete = false

        // Fall back to the static icon if the PAG file does not load in time
        loadCenterPagTimeoutRunnable?.let { removeCallbacks(it) }
        Runnable {
            if (!loadCenterPagComplete) {
                loadCenterPagComplete = true
                loadCallback.invoke(null)
            }
        }.also { runnable ->
            postDelayed(runnable, PAG_LOAD_TIMEOUT)
            loadCenterPagTimeoutRunnable = runnable
        }

        // post hands the result to the main thread, where it is checked against the same flag as
        // the timeout; a null file here also ends in the static-icon fallback in startAnim.
        PAGFile.LoadAsync(pkPagUrl) { file ->
            post {
                if (!loadCenterPagComplete) {
                    loadCenterPagComplete = true
                    loadCenterPagTimeoutRunnable?.let { removeCallbacks(it) }
                    loadCallback.invoke(file)
                }
            }
        }
    }

    fun startAnim(mRoomFtoVoteInfoJson: RoomFtoVoteInfoJson) {
        // Kept hidden until doStartAnim has reset all animated views to their start values, so
        // loaded content never flashes in its final state.
        visibility = GONE

        mBinding.ivWorldBg.glideLoad(mRoomFtoVoteInfoJson.background_url)
        mRoomFtoVoteInfoJson.mat?.home_team?.let { homeTeam ->
            mBinding.ivTeamBlueIcon.glideLoad(homeTeam.logo)
            mBinding.tvTeamBlueName.text = homeTeam.name ?: ""
        }

        mRoomFtoVoteInfoJson.mat?.away_team?.let { awayTeam ->
            mBinding.ivTeamRedIcon.glideLoad(awayTeam.logo)
            mBinding.tvTeamRedName.text = awayTeam.name ?: ""
        }

        // A missing device_level counts as 2, so only levels below 2 skip PAG and use the static
        // image straight away.
        if ((LiveConfig.liveConfig.device_level ?: 2) < 2) {
            loadCenterPngAnim()
            return
        }

        loadCenterPagAnim(mRoomFtoVoteInfoJson.pk_pag_url) { file ->
            if (!this.isAttachedToWindow) return@loadCenterPagAnim

            // A null file means the load failed or the 10 second timeout fired first.
            if (file != null) {
                PAGView(context).also { pagView ->
                    mBinding.flTeamContainer.addView(
                        pagView, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )

                    pagView.setComposition(file)
                    // A repeat count of 1 plays the composition once.
                    pagView.setRepeatCount(1)
                    pagView.play()
                }

                // ivVSIcon stays null on this path, so doStartAnim applies the longer PAG delays.
                doStartAnim()
            } else {
                loadCenterPngAnim()
            }
        }
    }

    private fun doStartAnim() {
        // Guards the static-icon path, which reaches here without the attach check done in
        // startAnim.
        if (!this.isAttachedToWindow) return

        visibility = VISIBLE

        // Cancelling first matters because the old set's end listener would otherwise remove this
        // view and fire animEndCallback mid-way through the new run.
        cancelEnterAnim()

        // These values match each animator's start value so nothing jumps before its start delay
        // has elapsed.
        mBinding.tvTitle.visibility = INVISIBLE
        mBinding.tvTitle.alpha = 0f
        mBinding.flTeamBlue.translationX = -teamWidth
        mBinding.flTeamRed.translationX = teamWidth
        mBinding.ivWorldBg.alpha = 0f
        mBinding.flRoot.alpha = 1f
        mBinding.viewBg.alpha = 0f

        mBinding.llTeamRedContent.alpha = 0f
        mBinding.llTeamBlueContent.alpha = 0f

        ivVSIcon?.also { iv ->
            iv.alpha = 0f
            iv.scaleX = 1.8f
            iv.scaleY = 1.8f
        }

        val fadeEnterAnim = ObjectAnimator.ofFloat(mBinding.tvTitle, ALPHA, 0f, 1f).apply {
            // With PAG the title fades in from 2600 to 4000 ms; with the static icon it runs from
            // 1000 to 2400 ms.
            startDelay = if (ivVSIcon == null) 2600 else 1000
            duration = 1400
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    mBinding.tvTitle.visibility = View.VISIBLE
                }
            })
        }

        val maskEnterAnim = ObjectAnimator.ofFloat(mBinding.viewBg, ALPHA, 0f, 0.5f).apply {
            duration = 150
        }

        val blueEnterAnim = ObjectAnimator.ofFloat(mBinding.flTeamBlue, View.TRANSLATION_X, -teamWidth, 0f).apply {
            startDelay = 400
            duration = 400
        }

        val redEnterAnim = ObjectAnimator.ofFloat(mBinding.flTeamRed, View.TRANSLATION_X, teamWidth, 0f).apply {
            startDelay = 400
            duration = 400
        }

        val bgEnterAnim = ObjectAnimator.ofFloat(mBinding.ivWorldBg, ALPHA, 0f, 1f).apply {
            startDelay = 400
            duration = 400
        }

        val bluePkInfoEnterAnim = ObjectAnimator.ofFloat(mBinding.llTeamBlueContent, ALPHA, 0f, 1f).apply {
            startDelay = 500
            duration = 300
        }

        val redPkInfoEnterAnim = ObjectAnimator.ofFloat(mBinding.llTeamRedContent, ALPHA, 0f, 1f).apply {
            startDelay = 500
            duration = 300
        }

        val exitBgAnim = ObjectAnimator.ofFloat(mBinding.flRoot, ALPHA, 1f, 0.5f).apply {
            // This is the last animator to finish: with PAG it runs 4700 to 5000 ms, with the
            // static icon 3700 to 4000 ms, so the whole set, and the view's removal, ends then.
            startDelay = if (ivVSIcon == null) 4700 else 3700
            duration = 300
        }

        val animList = mutableListOf(
            maskEnterAnim,
            fadeEnterAnim,
            blueEnterAnim,
            redEnterAnim,
            bluePkInfoEnterAnim,
            redPkInfoEnterAnim,
            bgEnterAnim,
            exitBgAnim
        )

        // The static icon fades in while shrinking from 1.8 to 0.9 between 1000 and 1200 ms, then
        // settles back to 1.0 by 1400 ms.
        ivVSIcon?.also { iv ->
            animList.add(ObjectAnimator.ofFloat(iv, ALPHA, 0f, 1f).apply {
                this.startDelay = 1000
                this.duration = 200
            })

            animList.add(ObjectAnimator.ofFloat(iv, View.SCALE_X, 1.8f, 0.9f).apply {
                this.startDelay = 1000
                this.duration = 200
            })

            animList.add(ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1.8f, 0.9f).apply {
                this.startDelay = 1000
                this.duration = 200
            })

            animList.add(ObjectAnimator.ofFloat(iv, View.SCALE_X, 0.9f, 1f).apply {
                this.startDelay = 1200
                this.duration = 200
            })

            animList.add(ObjectAnimator.ofFloat(iv, View.SCALE_Y, 0.9f, 1f).apply {
                this.startDelay = 1200
                this.duration = 200
            })
        }

        AnimatorSet().apply {
            // The linear interpolator set on the AnimatorSet is applied to all of its child
            // animators.
            interpolator = LinearInterpolator()
            playTogether(*animList.toTypedArray())

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also fires on cancel, but cancelEnterAnim strips listeners
                    // first, so only a natural finish gets here.
                    enterAnimSet = null
                    ((parent) as? ViewGroup)?.removeView(this@LiveInputWorldEnterView)

                    animEndCallback?.invoke()
                }
            })

            start()
        }.also {
            enterAnimSet = it
        }
    }

    private fun cancelEnterAnim() {
        // Listeners are removed before cancel, since cancel itself would deliver onAnimationEnd to
        // them.
        enterAnimSet?.removeAllListeners()
        enterAnimSet?.cancel()
        enterAnimSet = null
    }

    companion object {
        /**
         * Milliseconds, i.e. 10 seconds, before the PAG load is abandoned for the static icon.
         */
        private const val PAG_LOAD_TIMEOUT = 10_000L
    }
}
