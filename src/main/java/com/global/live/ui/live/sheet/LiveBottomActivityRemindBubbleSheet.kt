package com.global.live.ui.live.sheet

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.base.json.live.LivingWageBubbleJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.replaceSpan
import com.global.base.utils.span.setSpan
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.SheetLiveBottomActivityRemindBubbleBinding
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

class LiveBottomActivityRemindBubbleSheet(
    activity: Activity,
    private val anchorView: View,
    private val data: LivingWageBubbleJson,
) : BaseCenterSheet(activity) {

    private lateinit var mBinding: SheetLiveBottomActivityRemindBubbleBinding

    private val autoDismissRunnable = Runnable { dismiss() }

    private companion object {
        /** 自动消失时间，提取魔法值，单位 ms */
        @Deprecated("Will change...")
        const val AUTO_DISMISS_DURATION_MS = 5000L

        /** 气泡底部距 anchor 顶部的间距 */
        val GAP_ABOVE_ANCHOR = 6.dp.toInt()

        /** 箭头区域 topMargin = tvContent.height - ARROW_OVERLAP，让箭头顶部与 tvContent 底部略有重叠 */
        val ARROW_OVERLAP = 1.dp.toInt()
    }

    init {
        setCancelable(false)
        mBinding.tvContent.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor("#9226FE"))
            cornerRadius = 10.dp
        }
        mBinding.tvContent.text = buildBubbleText()
        // Positioning waits for a post, so the first layout pass has run and on-screen coordinates
        // and sizes are real before they are read.
        mBinding.tvContent.post { updatePosition() }
        mBinding.tvContent.setOnClickListener {
            clickActionReport()
            HiyaBase.openActivityByUrl(mBinding.tvContent.context, data.jump_url)
        }
        postDelayed(autoDismissRunnable, AUTO_DISMISS_DURATION_MS)
        showActionReport()
    }

    override fun getView(): View {
        mBinding = SheetLiveBottomActivityRemindBubbleBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    private fun showActionReport() {
        liveEvent("show", "show_level_progress_assistant", actionReportMap())
    }

    private fun clickActionReport() {
        liveEvent("click", "click_level_progress_assistant", actionReportMap())
    }

    private fun actionReportMap(): HashMap<String, Any?> {
        val mapParms = HashMap<String, Any?>()
        mapParms["user_type"] = data.role
        mapParms["query_create_time"] = data.anchor_create_time
        mapParms["type"] = data.type
        return mapParms
    }

    /**
     * 根据 anchorView 的当前屏幕坐标动态更新气泡位置。
     *
     * 更新流程：
     *   1. setMarginEnd   → 水平对齐 anchorView，并重新布局
     *   2. post 回调      → 读取 tvContent.height，设 topMargin = anchorTopY - sheetTop - height - GAP
     */
    private fun updatePosition() {
        // Both screen positions are captured once, here. The post below reuses them after the
        // re-layout instead of reading them again.
        val anchorLoc = IntArray(2).also { anchorView.getLocationOnScreen(it) }
        val sheetLoc  = IntArray(2).also { mBinding.layoutSheetDialog.getLocationOnScreen(it) }

        // 第一步：水平定位
        contentLp().marginEnd = calcMarginEnd(anchorLoc[0])
        mBinding.tvContent.requestLayout()   // 触发重新测量

        // 第二步：post 中读取测量后的 tvContent.height
        mBinding.tvContent.post {
            val totalH = mBinding.tvContent.height
            // A height of zero means tvContent is not measured yet. Placing it then would put the
            // bubble's bottom on the gap line with no height, so the update is skipped.
            if (totalH <= 0) return@post

            // 垂直定位：tvContent 底部 = anchorTopY - GAP_ABOVE_ANCHOR
            val anchorInSheet = anchorLoc[1] - sheetLoc[1]
            // Example: anchor 800px below the sheet top, bubble 60px tall, gap 18px (6dp at
            // density 3) gives a topMargin of 722, so the bubble's bottom sits 18px above the
            // anchor.
            contentLp().topMargin = anchorInSheet - totalH - GAP_ABOVE_ANCHOR

            // 箭头紧贴 tvContent 底部，向上重叠 ARROW_OVERLAP
            arrowLp().topMargin = totalH - ARROW_OVERLAP
            mBinding.viewArrow.requestLayout()
        }
    }

    /**
     * In RTL, marginEnd counts from the left edge, so the anchor's left X is the margin. In LTR, a
     * screen 1080 wide with the anchor at x 900 and width 120 gives 60, which lines up the
     * bubble's end with the anchor's end.
     */
    private fun calcMarginEnd(anchorStartX: Int): Int =
        if (Language2Util.isRtl()) anchorStartX
        else UIUtils.getScreenWidth() - anchorStartX - anchorView.width

    private fun contentLp() = mBinding.tvContent.layoutParams as ConstraintLayout.LayoutParams
    private fun arrowLp()   = mBinding.viewArrow.layoutParams as ConstraintLayout.LayoutParams

    private fun buildBubbleText(): CharSequence {
        val img = 12.dp.toInt()
        // Null text becomes empty. Each placeholder becomes a 12dp image on a single space, or is
        // removed when its URL is null or empty.
        return (data.text ?: "").replaceSpan("{d_url}") {
            if (data.d_url.isNullOrEmpty()) ""
            else " ".setSpan(GlideImageSpan(mBinding.tvContent, data.d_url ?: "").setAlign(GlideImageSpan.Align.CENTER).setDrawableSize(img, img))
        }.replaceSpan("{s_url}") {
            if (data.s_url.isNullOrEmpty()) ""
            else " ".setSpan(GlideImageSpan(mBinding.tvContent, data.s_url ?: "").setAlign(GlideImageSpan.Align.CENTER).setDrawableSize(img, img))
        }
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // The pending auto-dismiss is removed so it cannot fire again after an earlier dismiss.
        removeCallbacks(autoDismissRunnable)
        super.dismiss(animate, listener)
    }
}
