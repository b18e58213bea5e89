package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import androidx.core.view.animation.PathInterpolatorCompat
import com.global.base.utils.UIUtils
import com.global.live.background.AppInstances
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.PkCountdownView2
import com.global.live.ui.live.sheet.PkSendGiftGuideSheet
import com.global.live.widget.AsynFrameLayout
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R

class PkRoomView : AsynFrameLayout, View.OnClickListener, PkFlyTargetProvider {
    companion object

    lateinit var mBinding: LayoutPkRoomBinding

    private var pk_countdown: PkCountdownView2? = null
    var pkSendGiftGuideSheet: PkSendGiftGuideSheet? = null

    private var animScaleX: ObjectAnimator? = null
    private var animScaleY: ObjectAnimator? = null

    fun updateBoosted() {
        // mBinding is lateinit; updates before the view is ready are dropped.
        if (!isViewReady())
            return
        val roomDetailBean = RoomInstance.getInstance().roomDetailJson
        //加速时 隐藏送礼 和 加速
        val isBoosted = roomDetailBean?.pk?.is_boosted == true
        if (isBoosted) {
            if (mBinding.ivSendGift != null && mBinding.ivSendGift.visibility == View.VISIBLE) {
                animScaleX?.cancel()
                animScaleY?.cancel()
                mBinding.ivSendGift?.visibility = View.GONE
                mBinding.tvSendGift?.setText(R.string.Send_Gift)
            }
        } else {
            //开始动画
            if (mBinding.ivSendGift.visibility == View.GONE) {
                // Animators are built once and reused; later calls only start them again.
                if (animScaleX == null) {
                    // Each 1s cycle shrinks to 90% and returns to full size, so repeats join
                    // without a jump.
                    animScaleX = ObjectAnimator.ofFloat(mBinding.llSendGift, "scaleX", 1f, .9f, 1f)
                    animScaleY = ObjectAnimator.ofFloat(mBinding.llSendGift, "scaleY", 1f, .9f, 1f)

                    //贝塞尔曲线因子
                    val p1 = .48f
                    val p2 = .04f
                    val p3 = .52f
                    val p4 = .96f
                    animScaleX?.interpolator = PathInterpolatorCompat.create(p1, p2, p3, p4)
                    animScaleX?.duration = 1000
                    animScaleX?.repeatCount = ValueAnimator.INFINITE
                    animScaleY?.interpolator = PathInterpolatorCompat.create(p1, p2, p3, p4)
                    animScaleY?.duration = 1000
                    animScaleY?.repeatCount = ValueAnimator.INFINITE
                }
                animScaleX?.start()
                animScaleY?.start()
                mBinding.ivSendGift?.visibility = View.VISIBLE
                mBinding.tvSendGift?.setText(R.string.support)
            }
            //展示送礼引导
            if (visibility == View.VISIBLE && pkSendGiftGuideSheet == null) {
                // A missing key reads as -1, so the guide shows once; after 1 is stored it never
                // auto-shows again.
                if (AppInstances.getCommonPreference().getInt("key_show_pk_send_gift", -1) < 1) {
                    // Deferred to the next frame so the location and measured width read in
                    // showSendGiftGuide reflect a laid-out tvSendGift.
                    post {
                        showSendGiftGuide()
                        AppInstances.getCommonPreference().edit().putInt("key_show_pk_send_gift", 1).apply()
                    }
                }
            }
        }
    }

    fun showSendGiftGuide() {
        if (!isViewReady())
            return
        // Only one guide sheet at a time.
        if (pkSendGiftGuideSheet != null) {
            return
        }
        // Requires the view's context to be an Activity; otherwise the cast throws.
        pkSendGiftGuideSheet = PkSendGiftGuideSheet(context as Activity)
        pkSendGiftGuideSheet?.showInOption()
        val location = IntArray(2)
        mBinding.tvSendGift?.getLocationOnScreen(location)
        val screenWidth = UIUtils.getScreenWidth() - UIUtils.dpToPx(7f)
        val right = screenWidth
        val centerRight = right - location[0]
        val marginX = centerRight - mBinding.tvSendGift.measuredWidth
        // Vertical offset is the button's top on screen plus 19dp.
        val marginY = location[1] + UIUtils.dpToPx(19f)
        pkSendGiftGuideSheet?.setSendGiftGuideMargin(marginX, marginY)
        pkSendGiftGuideSheet?.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
            override fun startDismiss() {

            }

            override fun dismiss() {
                // Clearing the reference on dismiss lets the guide be created again later.
                pkSendGiftGuideSheet = null
            }

            override fun cancel() {

            }

        })
    }

    fun hideSendGiftGuide() {
        pkSendGiftGuideSheet?.dismiss()
    }

    fun setReverse(isReverse: Boolean) {
        if (!isViewReady())
            return
        if (isReverse) {
            mBinding.ivPkRoomLeftBg?.rotationY = 180f
            mBinding.ivPkRoomRightBg?.rotationY = 180f
            mBinding.ivProgressBarLeft?.rotationY = 180f
            mBinding.ivProgressBarRight?.rotationY = 180f
            mBinding.ivBarLeftArrow1?.rotationY = 180f
            mBinding.ivBarLeftArrow2?.rotationY = 180f
            mBinding.ivBarRightArrow1?.rotationY = 180f
            mBinding.ivBarRightArrow2?.rotationY = 180f
            mBinding.ivPkBuffLeft.rotationY = 180f
            mBinding.ivPkBuffRight.rotationY = 180f
            mBinding.wivPkRoomBg.rotationY = 180f
        } else {
            mBinding.ivPkRoomLeftBg?.rotationY = 0f
            mBinding.ivPkRoomRightBg?.rotationY = 0f
            mBinding.ivProgressBarLeft?.rotationY = 0f
            mBinding.ivProgressBarRight?.rotationY = 0f
            mBinding.ivBarLeftArrow1?.rotationY = 0f
            mBinding.ivBarLeftArrow2?.rotationY = 0f
            mBinding.ivBarRightArrow1?.rotationY = 0f
            mBinding.ivBarRightArrow2?.rotationY = 0f
            mBinding.ivPkBuffLeft?.rotationY = 0f
            mBinding.ivPkBuffRight?.rotationY = 0f
            mBinding.wivPkRoomBg?.rotationY = 0f
        }
    }

    fun hidePkRoomBg() {
        if (!isViewReady())
            return
        pk_countdown?.setPkRoomDownRotation(0f)
        mBinding.ivPkRoomBg?.visibility = View.GONE
        mBinding.scrollViewPkRank?.visibility = View.GONE
    }

    fun showPkRoomBg() {
        if (!isViewReady())
            return
        pk_countdown?.setPkRoomDownRotation(180f)
        mBinding.ivPkRoomBg?.visibility = View.VISIBLE
        mBinding.scrollViewPkRank?.visibility = View.VISIBLE
    }


}
