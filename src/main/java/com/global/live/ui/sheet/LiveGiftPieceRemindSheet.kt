/*
 * Shows a short-lived center sheet that promotes a gift with its multiplier, then dismisses
 * itself. Construction schedules a timeline of runnables on the view: the gift group appears with
 * a looping scale animation, the foreground animation image is cleared, and the sheet closes.
 * setData fills the views and starts the two animation image loads. It also reports the animation
 * to the room API and logs a guidance event. A tap anywhere on the dialog layout opens the gift
 * bag or the gift sheet. Detaching from the window removes the pending runnables and cancels the
 * animation.
 */
package com.global.live.ui.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.clear
import com.global.base.ext.glideLoad
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.gift.LiveGiftPieceRemindJson
import com.global.live.utils.RxLifecycleUtil
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.databinding.SheetLiveGiftPieceRemindLayoutBinding
import com.global.live.room.utils.GiftUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveGiftPieceRemindSheet(activity: Activity): BaseCenterSheet(activity) {

    /**
     * Set by setData; until then it is null, so a tap only dismisses the sheet.
     */
    private var mData: LiveGiftPieceRemindJson? = null
    private var animGiftUrl :String? = null
    private var animLightUrl :String? = null
    private lateinit var mBinding:SheetLiveGiftPieceRemindLayoutBinding
    private var giftAnimSet:AnimatorSet? = null
    private var forGroundAnimGoneRunnable: Runnable
    private var giftAnimVisibleRunnable: Runnable
    private var closeRunnable: Runnable
    init {
        forGroundAnimGoneRunnable = Runnable {
            mBinding.ivAnimForeground.clear()
        }
        giftAnimVisibleRunnable = Runnable {
            mBinding.groupGift.visibility = View.VISIBLE
            startBreathAnim()
        }
        closeRunnable = Runnable {
            dismiss()
        }
        // When bag is true, opens the backpack with this gift preselected; otherwise opens the
        // gift sheet. The gift and room ids fall back to 0 when missing, and the sheet is
        // dismissed either way.
        mBinding.layoutSheetDialog.setOnClickListener {
            mData?.let {
                if(it.bag == true){
                    GiftUtils.openGiftBag(RoomInstance.getInstance().roomId?: 0L,context, backPackSelectedGiftId = it.gift_id)
                }else{
                    GiftUtils.openGiftSheet(it.gift_id?: 0L,RoomInstance.getInstance().roomId?: 0L,context)
                }
                liveEvent(context,"live_show","present", hashMapOf("from" to  "gift_guidance", "type_name" to mData?.type_name))
            }
            dismiss()
        }

        // Both URLs are read once, at construction, and are null when no resource data exists;
        // setData loads them into the image views.
        animGiftUrl = UseLoadResource.getResourceData(10057L)?.assets_url

        animLightUrl = UseLoadResource.getResourceData(10058L)?.assets_url

        // Timings run from construction: the gift group shows at 1000 ms, the foreground image is
        // cleared at 1500 ms, and the sheet dismisses at 3000 ms.
        postDelayed(forGroundAnimGoneRunnable,1500)
        postDelayed(giftAnimVisibleRunnable,1000)
        postDelayed(closeRunnable,3000)

// 在底部导航栏显示情况下，sheet需要考虑导航栏高度
        if(context is BaseParentActivity){
            val navHeight = (context as BaseParentActivity).navHeight
            if(navHeight >0){
                val layoutParams = mBinding.layoutSheetDialog.layoutParams
                if(layoutParams is ViewGroup.MarginLayoutParams){
                    // For example, a bottom margin of 16 px with a navigation bar of 48 px becomes
                    // 64 px.
                    layoutParams.bottomMargin += navHeight
                    mBinding.layoutSheetDialog.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Scales the times label 1 → 1.1 → 1 over 1000 ms on both axes together; a repeat count of -1
     * loops forever. The set is kept so that detach can cancel it.
     */
    private fun startBreathAnim() {
        val scaleXAnim = ObjectAnimator.ofFloat(mBinding.tvTimes, View.SCALE_X, 1f, 1.1f, 1f)
        scaleXAnim.setRepeatCount(-1)
        val scaleYAnim = ObjectAnimator.ofFloat(mBinding.tvTimes, View.SCALE_Y, 1f, 1.1f, 1f)
        scaleYAnim.setRepeatCount(-1)
        val set = AnimatorSet()
        set.playTogether(scaleXAnim, scaleYAnim)
        set.duration = 1000
        set.start()
        giftAnimSet = set
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(forGroundAnimGoneRunnable)
        removeCallbacks(giftAnimVisibleRunnable)
        removeCallbacks(closeRunnable)
        giftAnimSet?.cancel()
    }

    /**
     * Inflates without attaching to this view. This is what assigns the lateinit mBinding that the
     * init block and the runnables use.
     */
    override fun getView(): View {
        mBinding = SheetLiveGiftPieceRemindLayoutBinding.inflate(LayoutInflater.from(context),this,false)
        return mBinding.root
    }

    /**
     * A null multiple shows just "X", and a multiple of 3 shows "X3". The API call is bound to the
     * context's lifecycle, and its result is ignored.
     */
    fun setData(data: LiveGiftPieceRemindJson) {
        mData = data
        mBinding.tvContent.text = data.content?:""
        mBinding.ivGiftIcon.glideLoad(data.gift_icon)
        mBinding.tvTimes.text = "X${data.multiple?:""}"

        mBinding.ivAnimForeground.glideLoad(animGiftUrl)
        mBinding.ivAnimBackground.glideLoad(animLightUrl)
        RoomApi().giftAnimationSuccess(RoomInstance.getInstance().roomId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({})
        liveEvent("gift", "guidance", hashMapOf("type_name" to data.type_name, "gift_id" to data.gift_id))
    }

    override fun getSheetProductType(): SheetProductType {
        return SheetProductType.Marketing
    }
}
