/*
 * Renders the single-line banner: a background, an optional left block, and a middle number that
 * counts up from the previous value to the new one, with an optional "+increment" label animated
 * beside it. If an update arrives while a count is still playing, its number is queued. When the
 * running animation ends, the queued items play one by one, each starting from the previous end
 * value. A mid_str_1 string replaces the counter entirely and discards the queue, and release ends
 * everything.
 */
package com.global.live.ui.gift.LiveGiftBatterGeneralBanner

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.global.base.json.live.LiveGiftBatterGeneralBannerData
import com.global.live.room.databinding.ViewGiftBatterGeneralBannerSingleBinding
import java.util.LinkedList

class LiveGiftBatterGeneralBannerSingleView @JvmOverloads constructor(context: Context) :
    LiveGiftBatterGeneralBannerBaseView(context) {
    val mBinding =
        ViewGiftBatterGeneralBannerSingleBinding.inflate(LayoutInflater.from(context), this, true)

    //子layout1是否在播动画
    var isLayout1Animating = false

    //子layout1待播放的数据队列
    val addLayout1NumList = LinkedList<LiveGiftBatterGeneralBannerData>()

    //子layout1动画AnimatorSet
    var layout1AnimatorSet: AnimatorSet? = null

    //队列回放时的起始数字
    private var replayStartValue: Int? = null


    /**
     * The order here matters: setLayout1 reads mPreData as the start value, so mPreData may only
     * be overwritten after it.
     */
    override fun setData(data: LiveGiftBatterGeneralBannerData) {
        data.background?.let {
            loadIVRes(data.is_background_animate, it, mBinding.ivBatterBannerBg)
        }
        setLeftLayout(data)
        setLayout1(data)
        mPreData = data
    }

    private fun setLeftLayout(data: LiveGiftBatterGeneralBannerData){
        if (data.big_icon.isNullOrEmpty()) {
            if (mBinding.flBatterBannerLeftLayout.visibility != View.GONE) {
                mBinding.flBatterBannerLeftLayout.visibility = View.GONE
            }
            return
        } else {
            // The left block takes this view's own current visibility instead of a fixed VISIBLE.
            if (mBinding.flBatterBannerLeftLayout.visibility != visibility) {
                mBinding.flBatterBannerLeftLayout.visibility = visibility
            }
        }

        if (checkImageViewVisibility(data.big_icon, mBinding.ivBatterBannerBigIcon)) {
            loadIVRes(data.is_big_icon_animate, data.big_icon, mBinding.ivBatterBannerBigIcon)
        }

        setFakeText(data.left_bottom_text, data.left_bottom_text_color, data.left_bottom_text_weight, mBinding.tvBatterBannerLeftBottomText)

        if (checkImageViewVisibility(data.left_bottom_icon, mBinding.ivBatterBannerLeftBottomIcon)) {
            loadIVRes(false, data.left_bottom_icon, mBinding.ivBatterBannerLeftBottomIcon)
        }

        setLeftBottomBG(data, mBinding.llBatterBannerLeftBottom)

    }


    private fun setLayout1(data: LiveGiftBatterGeneralBannerData) {
        if (checkImageViewVisibility(data.mid_icon_1, mBinding.ivBatterBannerMidIcon1Icon)) {
            loadIVRes(false, data.mid_icon_1, mBinding.ivBatterBannerMidIcon1Icon)
        }

        if (checkImageViewVisibility(data.increment_icon_1, mBinding.ivBatterBannerIncrementIcon1Icon)) {
            loadIVRes(data.is_increment_icon_1_animate, data.increment_icon_1, mBinding.ivBatterBannerIncrementIcon1Icon)
        }

        playIncrementLayout1Anim(data)
    }

    //销毁本次动画
    private fun stopLayout1Animation() {
        // The queue is cleared before cancel. Cancelling an AnimatorSet also calls onAnimationEnd,
        // and that callback then finds nothing to replay.
        addLayout1NumList.clear()
        if (isLayout1Animating) {
            layout1AnimatorSet?.cancel()
            layout1AnimatorSet?.removeAllListeners()
            isLayout1Animating = false
        }
    }

    //播放子对象1动画
    private fun playIncrementLayout1Anim(data: LiveGiftBatterGeneralBannerData) {
        // 判断 mid_str_1 是否有效
        if (isValidMidStr(data.mid_str_1)) {
            // Text mode: pending numbers are dropped, and the string is shown in place of the
            // counter.
            stopLayout1Animation()
            setFakeText(data.mid_str_1, data.mid_number_1_color, data.mid_number_1_weight, mBinding.tvBatterBannerMidNumber1Text)
            return
        }

        // Example: if the previous number was 10 and the new one is 15, the count goes 10→15.
        // During a replay, mPreData already holds the latest update, so replayStartValue supplies
        // the correct start instead.
        val startValue = replayStartValue ?: mPreData?.mid_number_1 ?: 0
        val endValue = data.mid_number_1 ?: 0


        //如果在播动画，就先放入动画队列中
        if (isLayout1Animating) {
            // Only the number waits in the queue. The icons and mPreData for this data were
            // already applied by setData.
            addLayout1NumList.add(data)
            return
        }
        //显示基础数字
        setFakeText(getNumString(data.mid_number_1), data.mid_number_1_color, data.mid_number_1_weight, mBinding.tvBatterBannerMidNumber1Text,false)

        //倍增数字数字动画
        val numberAnimator = playIncrementAnim(startValue, endValue)
        numberAnimator.addUpdateListener {
            val curNum = it.animatedValue as Int
            mBinding.tvBatterBannerMidNumber1Text.text = curNum.toString()
        }

        //如果隐藏增量icon，就在这里设置数字
        var incrementAnimator: AnimatorSet? = null
        // The "+N" label is used only when the increment icon is not visible. Otherwise there is
        // no increment animator and only the number counts.
        val realIncrementNumStr = if (mBinding.ivBatterBannerIncrementIcon1Icon.visibility != View.VISIBLE)
            getNumString(data.increment_number_1) else null
        realIncrementNumStr?.also { str ->
            setFakeText("+" + str, data.increment_number_1_color, data.increment_number_1_weight, mBinding.tvBatterBannerIncrementNumber1Text)

            //增量数字数字动画
            incrementAnimator = playIncrementTvAnim(mBinding.tvBatterBannerIncrementNumber1Text)
            incrementAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Puts the label back at its resting offset so the next run starts from the
                    // same place.
                    mBinding.tvBatterBannerIncrementNumber1Text.translationY = 0f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        layout1AnimatorSet = AnimatorSet()
        if (incrementAnimator != null) {
            layout1AnimatorSet?.playTogether(numberAnimator, incrementAnimator)
        } else {
            layout1AnimatorSet?.playTogether(numberAnimator)
        }
        layout1AnimatorSet?.start()
        layout1AnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                isLayout1Animating = false
                // Example: while 10→15 plays, updates 20 and 25 are queued. When it ends, 20 plays
                // from 15, and when that ends, 25 plays from 20.
                if (!isDetachedFromWindow) {
                    val pollData = addLayout1NumList.pollFirst()
                    pollData?.also {
                        // The recursive call reads replayStartValue synchronously before it
                        // returns, so the value can be reset right after.
                        replayStartValue = endValue
                        playIncrementLayout1Anim(it)
                        replayStartValue = null
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        isLayout1Animating = true
    }


    /**
     * Stops the counting animation and its queue. The detached flag is set first, so the end
     * callback that cancel triggers does not start the next queued item.
     */
    override fun release() {
        isDetachedFromWindow = true
        addLayout1NumList.clear()
        layout1AnimatorSet?.cancel()
        layout1AnimatorSet?.removeAllListeners()
        isLayout1Animating = false
    }
}
