package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import com.global.base.download.DownloaderAssets
import com.global.base.ext.getDp
import com.global.base.json.live.PkRoomInfoItem
import com.global.base.utils.ColorUtils
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.widget.AsynFrameLayout

class PkRoomView(context: Context) : AsynFrameLayout(context), View.OnClickListener,
    PkFlyTargetProvider {

    lateinit var mBinding: LayoutPkRoomBinding

    //存储上次左侧的分数 用于比较当前左侧分数 判断左侧是否加分
    private var mLastLeftScore: Long = 0
    //存储上次右侧的分数 用于比较当前右侧分数 判断右侧是否加分
    private var mLastRightScore: Long = 0

    /**
     * Left side follows pkRoomInfo and right side follows otherPkInfo. Each side runs in a post on
     * its own container, so the width used for the offset is read from the view's message queue.
     */
    private fun animGainBuff(pkRoomInfo: PkRoomInfoItem, otherPkInfo: PkRoomInfoItem) {
        if (!isViewReady()) {
            return
        }
        mBinding.flPkBuffLeft.post {
            mBinding.tvProgressBarLeft?.setTextColor(Color.WHITE)
            // Update the bar only when the score changed, and record it as the baseline for the
            // gain check below.
            if ((pkRoomInfo.score ?: 0) != mLastLeftScore) {
                mBinding.tvProgressBarLeft?.setData(pkRoomInfo.score)
                mLastLeftScore = pkRoomInfo.score ?: 0
            }
            if (pkRoomInfo.last_extra_value != null && pkRoomInfo.last_extra_value!! > 0) {
                mBinding.tvProgressBarLeft?.setTextColor(ColorUtils.parseColor("#094AA9"))
                val buffValue: Long = (pkRoomInfo.score ?: 0) + (pkRoomInfo.last_extra_value
                    ?: 0)
                // Animate only when score plus extra exceeds the last recorded left score. For
                // example, score 100 and extra 20 give 120, which the bar shows once the fade-out
                // ends.
                if (buffValue > mLastLeftScore) {
                    mBinding.tvGainPkValueLeft.setText(pkRoomInfo.score?.toString())
                    val money: String? = pkRoomInfo.score?.toString()
                    val width = mBinding.tvGainPkValueLeft.getPaint().measureText(money)
                    // Offset keeps the label inside the container. For example, a 300px width, a
                    // 40px score text and 12dp as 36px give 300 - 80 - 36 = 184px.
                    val maxOffset =
                        mBinding.flPkBuffLeft.width - (2 * width) - 12.getDp()
                    val translateAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueLeft, "translationX",
                        *floatArrayOf(0f, maxOffset.toFloat())
                    )
                    translateAnimator.setDuration(200)
                    translateAnimator.interpolator = LinearInterpolator()
                    val alphaAnimatin = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueLeft, "alpha",
                        *floatArrayOf(0F, 1F)
                    )
                    alphaAnimatin.setDuration(200)
                    alphaAnimatin.interpolator = LinearInterpolator()
                    mBinding.tvGainPkValueLeft.text = pkRoomInfo.last_extra_value?.toString()
                    mBinding.tvGainPkValueLeft.visibility = View.VISIBLE
                    val path =
                        DownloaderAssets.getFilePath(context as Activity, 10129L)
                    if (path != null) {
                        mBinding.pagExtraScoreBlue.loadComposition(
                            path,
                            2,
                            1
                        )
                    }
                    translateAnimator.start()
                    alphaAnimatin.start()
                    val fadeOutAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueLeft, "alpha",
                        *floatArrayOf(1F, 0F)
                    )
                    fadeOutAnimator.setDuration(200)
                    fadeOutAnimator.interpolator = LinearInterpolator()
                    fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            mBinding.tvProgressBarLeft?.setData(buffValue)
                            this@PkRoomView.mLastLeftScore = buffValue
                        }
                    })
                    // Fade-out starts 1920ms after the 200ms fade-in. Only then do the bar and
                    // mLastLeftScore take the boosted total, so the extra value is shown before
                    // the score jumps.
                    postDelayed({ fadeOutAnimator.start() }, 1920)
                }
            }
        }
        mBinding.flPkBuffRight.post {
            if ((otherPkInfo.score ?: 0) != mLastRightScore) {
                mBinding.tvProgressBarRight.setData(otherPkInfo.score)
                mLastRightScore = otherPkInfo.score ?: 0
            }
            if (otherPkInfo.last_extra_value != null && otherPkInfo.last_extra_value!! > 0) {
                val buffValue: Long = (otherPkInfo.score ?: 0) + (otherPkInfo.last_extra_value
                    ?: 0)
                if (buffValue > mLastRightScore) {
                    mBinding.tvGainPkValueRight.setText(otherPkInfo.score?.toString())
                    val money: String? = otherPkInfo.score?.toString()
                    val width = mBinding.tvGainPkValueRight.getPaint().measureText(money)
                    val maxOffset =
                        mBinding.flPkBuffRight.width - (2 * width) - 12.getDp()
                    // Negated offset moves the right label toward the centre, mirroring the left
                    // side.
                    val translateAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueRight, "translationX",
                        *floatArrayOf(0f, -maxOffset.toFloat())
                    )
                    translateAnimator.setDuration(200)
                    translateAnimator.interpolator = LinearInterpolator()
                    val alphaAnimatin = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueRight, "alpha",
                        *floatArrayOf(0F, 1F)
                    )
                    alphaAnimatin.setDuration(200)
                    alphaAnimatin.interpolator = LinearInterpolator()
                    mBinding.tvGainPkValueRight.text = otherPkInfo.last_extra_value?.toString()
                    mBinding.tvGainPkValueRight.visibility = View.VISIBLE
                    val path =
                        DownloaderAssets.getFilePath(context as Activity, 10122L)
                    if (path != null) {
                        mBinding.pagExtraScoreRed.loadComposition(
                            path,
                            2,
                            1
                        )
                    }
                    translateAnimator.start()
                    alphaAnimatin.start()
                    val fadeOutAnimator = ObjectAnimator.ofFloat(
                        mBinding.tvGainPkValueRight, "alpha",
                        *floatArrayOf(1F, 0F)
                    )
                    fadeOutAnimator.setDuration(200)
                    fadeOutAnimator.interpolator = LinearInterpolator()
                    fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            mBinding.tvProgressBarRight.setData(buffValue)
                            this@PkRoomView.mLastRightScore = buffValue
                        }
                    })
                    // Same delay as the left side, so mLastRightScore takes the boosted total only
                    // after the fade-out.
                    postDelayed({ fadeOutAnimator.start() }, 1920)
                }
            }
        }
    }

    //释放AsyncFrame中播放的动画
    private fun releaseAnim() {
        // Returns early while the view is not ready, so the lateinit mBinding is not read.
        if (!isViewReady()) {
            return
        }
        if (mBinding.flBomb.childCount > 0) {
            val count = mBinding.flBomb.childCount
            for (i in 0 until count) {
                val view = mBinding.flBomb.getChildAt(i)
                // Only PkBombAnimView children are released. Other children are left as they are.
                if (view is PkBombAnimView) {
                    view.release()
                }
            }
        }
        if (mBinding.flDrinks.childCount > 0) {
            val count = mBinding.flDrinks.childCount
            for (i in 0 until count) {
                val view = mBinding.flDrinks.getChildAt(i)
                if (view is PkBombAnimView) {
                    view.release()
                }
            }
        }
    }
}
