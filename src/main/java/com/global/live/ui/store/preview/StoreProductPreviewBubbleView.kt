/*
 * Shows a store preview of a chat bubble placed over a background image. setData loads the
 * background, passes the bubble to propsView when it carries a nonzero id, and then positions it.
 * The position comes from a posted pass that scales the margins from the 375×478 design once the
 * background is measured, while the bubble keeps its own wrap-content size.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.ext.glideLoad
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.app.databinding.ViewStoreProductPreviewBubbleBinding

class StoreProductPreviewBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewStoreProductPreviewBubbleBinding =
        ViewStoreProductPreviewBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: StoreProductPreviewJson?) {
        if (data == null) return
        mBinding.ivBg.glideLoad(data.ext_content?.main_background)
        val bubble = data.bubble?.dmk_bubble
        // A null id counts as 0. In that case propsView is not updated and keeps whatever it
        // showed before.
        if (bubble != null && (bubble.id ?: 0L) != 0L) {
            mBinding.propsView.setData(bubble)
        }
        layoutBubbleOnBg()
    }

    private fun layoutBubbleOnBg() {
        mBinding.ivBg.post {
            val bgW = mBinding.ivBg.width
            val bgH = mBinding.ivBg.height
            // Zero size means the background has not been laid out yet, so the pass gives up
            // without retrying and the old margins remain.
            if (bgW <= 0 || bgH <= 0) return@post
            (mBinding.propsView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Example with a 750×956 px background: the start margin is 750*60/375 = 120 px
                // and the top margin is 956*164/478 = 328 px.
                marginStart = bgW * BUBBLE_LEFT / BG_W
                topMargin = bgH * BUBBLE_TOP / BG_H
            }.also { mBinding.propsView.layoutParams = it }
        }
    }

    companion object {
        /**
         * 背景设计稿尺寸。
         */
        private const val BG_W = 375
        private const val BG_H = 478

        /** 气泡左边距。 */
        private const val BUBBLE_LEFT = 60

        /** 气泡顶部边距（≈1/3 高度处）。 */
        private const val BUBBLE_TOP = 164

        /** 预览类型：气泡。 */
        const val TYPE_BUBBLE = 12
    }
}
