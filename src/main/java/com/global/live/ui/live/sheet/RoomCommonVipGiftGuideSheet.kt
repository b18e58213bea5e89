package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.global.base.HiyaBase
import com.global.base.json.live.RoomCommonVipGiftGuideJson
import com.global.live.room.databinding.SheetRoomCommonVipGiftGuideBinding
import com.global.live.widget.bottomSheet.SheetProductType
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * 直播间VIP礼物引导弹窗
 */
class RoomCommonVipGiftGuideSheet(
    activity: Activity,
    private val data: RoomCommonVipGiftGuideJson
) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetRoomCommonVipGiftGuideBinding
    private val autoDismissRunnable = Runnable { dismiss() }

    override fun getView(): View {
        mBinding = SheetRoomCommonVipGiftGuideBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        return mBinding.root
    }

    override fun getSheetProductType(): SheetProductType = SheetProductType.Marketing

    init {
        initView()
    }

    private fun initView() {
        // Not cancelable, so it closes only through its buttons or the timer.
        setCancelable(false)
        // Closes the sheet by itself after AUTO_DISMISS_DURATION_MS (4 * 1000 = 4000 ms).
        postDelayed(autoDismissRunnable, AUTO_DISMISS_DURATION_MS)
        mBinding.composeView.apply {
            // Frees the composition when the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                RoomCommonVipGiftGuideContent(
                    data,
                    {
                        // Opens jump_url before closing the sheet.
                        HiyaBase.openActivityByUrl(this@RoomCommonVipGiftGuideSheet.context, data.jump_url)
                        dismiss()
                    },
                    { dismiss() }
                )
            }
        }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // Cancel the pending auto-dismiss first, so a sheet closed early by a button does not get
        // dismiss called again when the 4000 ms timer fires.
        removeCallbacks(autoDismissRunnable)
        super.dismiss(animate, listener)
    }

    private companion object {
        /**
         * 自动消失时长（毫秒）
         */
        const val AUTO_DISMISS_DURATION_MS = 4 * 1000L
    }
}
