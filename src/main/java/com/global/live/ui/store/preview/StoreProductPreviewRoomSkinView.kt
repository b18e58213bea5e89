/*
 * Shows a store preview of a room skin: setData loads the main and sub background images and, when
 * the single-card skin passes isNNNEmpty, loads it with 8dp rounded corners. It then scales and
 * places the skin image over the background, using the proportions in the companion constants once
 * the background has been laid out.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.dpInt
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.app.databinding.ViewStoreProductPreviewRoomSkinBinding

class StoreProductPreviewRoomSkinView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {

    private val mBinding = ViewStoreProductPreviewRoomSkinBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: StoreProductPreviewJson?) {
        // A null preview leaves the images and skin layout as they were.
        if (data == null) return
        mBinding.ivBg.glideLoad(data.ext_content?.main_background)
        mBinding.ivSub.glideLoad(data.ext_content?.sub_background)
        // If the skin value is null or fails isNNNEmpty, ivRoomSkin keeps whatever image it had
        // before.
        data.room_skin?.card_skin_single?.takeIf { it.isNNNEmpty() }?.apply {
            mBinding.ivRoomSkin.glideLoad(this, null, arrayOf<Transformation<Bitmap>>(RoundedCorners(8.dpInt)))
        }
        layoutSkinOnBg()
    }

    /**
     * Layout Stuff :
     * - Scale the room skin against a 375x478 background design
     * - In that design the skin is 349x98, placed 13 from the start and 66 from the top
     */
    private fun layoutSkinOnBg() {
        // Posting defers the sizing until ivBg has been measured; read earlier, its width and
        // height can still be 0.
        mBinding.ivBg.post {
            val targetBgWidth = mBinding.ivBg.width
            val targetBgHeight = mBinding.ivBg.height
            if (targetBgWidth <= 0 || targetBgHeight <= 0) return@post
            // This cast requires ivRoomSkin's parent to be a ConstraintLayout.
            val layoutParam = mBinding.ivRoomSkin.layoutParams as ConstraintLayout.LayoutParams
            // Multiplying before dividing limits integer truncation; a 750x956 px background gives
            // 750*349/375 = 698 wide and 956*98/478 = 196 high.
            layoutParam.width = targetBgWidth * SKIN_W / BG_W
            layoutParam.height = targetBgHeight * SKIN_H / BG_H
            // For the same 750x956 background, this gives a start margin of 26 and a top margin of
            // 132.
            layoutParam.marginStart = targetBgWidth * SKIN_LEFT / BG_W
            layoutParam.topMargin = targetBgHeight * SKIN_TOP / BG_H
            mBinding.ivRoomSkin.layoutParams = layoutParam
        }
    }

    companion object {
        private const val BG_W = 375
        private const val BG_H = 478
        private const val SKIN_W = 349
        private const val SKIN_H = 98
        private const val SKIN_LEFT = 13
        private const val SKIN_TOP = 66

        const val TYPE_ROOM_SKIN = 4
    }

}
