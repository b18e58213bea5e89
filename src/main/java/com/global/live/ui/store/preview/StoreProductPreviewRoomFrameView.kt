/*
 * Previews a room cover frame on the store background. Once the background is laid out, the
 * frame's size and margins are rescaled from fixed design coordinates to the background's real
 * size.
 */
package com.global.live.ui.store.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.app.databinding.ViewStoreProductPreviewRoomFrameBinding

class StoreProductPreviewRoomFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    FrameLayout(context, attrs, style) {

    private val mBinding: ViewStoreProductPreviewRoomFrameBinding
            = ViewStoreProductPreviewRoomFrameBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: StoreProductPreviewJson?) {
        data ?: return
        mBinding.ivBg.glideLoad(data.ext_content?.main_background)
        val frame = data.room_frame?.cover_frame_1
        if (frame.isNNNEmpty()) {
            mBinding.ivFrame.glideLoad(frame)
        }
        // Runs even when no frame image was loaded, so the frame view is always placed.
        layoutFrameOnBg()
    }

    // Scales the frame's size and position from the design background to the measured background.
    private fun layoutFrameOnBg() {
        // Posted so it runs after the background has been measured. A zero width or height leaves
        // the frame's layout params unchanged.
        mBinding.ivBg.post {
            val bgWidth = mBinding.ivBg.width
            val bgHeight = mBinding.ivBg.height
            if (bgWidth > 0 && bgHeight > 0) {
                val layoutParams = mBinding.ivFrame.layoutParams as ConstraintLayout.LayoutParams
                // Integer arithmetic truncates. For example, a 750 px by 956 px background gives a
                // width of 750*186/375 = 372, a start margin of 750*14/375 = 28 and a top margin
                // of 956*68/478 = 136.
                layoutParams.width = bgWidth * FRAME_SIZE / BG_W
                // The frame is kept square, with its height taken from the width.
                layoutParams.height = layoutParams.width
                layoutParams.marginStart = bgWidth * FRAME_LEFT / BG_W
                layoutParams.topMargin = bgHeight * FRAME_TOP / BG_H
                mBinding.ivFrame.layoutParams = layoutParams
            }
        }
    }

    companion object {
        const val TYPE_ROOM_FRAME = 5
        /**
         * The design background size, 375 by 478, against which the frame's offsets and size below
         * are measured.
         */
        private const val BG_W = 375
        private const val BG_H = 478
        private const val FRAME_LEFT = 14
        private const val FRAME_TOP = 68
        private const val FRAME_SIZE = 186
    }
}
