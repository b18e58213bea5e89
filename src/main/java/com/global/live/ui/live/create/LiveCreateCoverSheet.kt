/*
 * Shows a bottom sheet that previews the current live cover next to two rows of example covers
 * with captions, plus a close button and an upload button. getView inflates the binding, and the
 * init block then fills it: it loads coverUrl into the preview with 8dp rounded corners, builds
 * the example rows through addExamples and wires the buttons. Tapping upload dismisses the sheet
 * first and only then calls onUploadClick, so the caller's upload flow starts with the sheet
 * already gone.
 */
package com.global.live.ui.live.create

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.global.base.ext.getDpInt
import com.global.base.ext.glideLoad
import com.global.base.utils.ColorUtils
import com.global.live.room.databinding.SheetLiveCreateCoverBinding
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R

class LiveCreateCoverSheet(
    activity: Activity,
    private val coverUrl: String?,
    private val onUploadClick: () -> Unit
) : BaseBottomSheet(activity) {

    /**
     * Assigned only in getView, but read by the init block, so getView must have run before init
     * or the access throws UninitializedPropertyAccessException; with no initializer, a value set
     * earlier is not reset.
     */
    private lateinit var mBinding: SheetLiveCreateCoverBinding

    override fun getView(): View {
        mBinding = SheetLiveCreateCoverBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        return mBinding.root
    }

    init {
        mBinding.ivCoverPreview.run {
            glideLoad(coverUrl, R.drawable.icon_placeholder_white_square, arrayOf(RoundedCorners(getDpInt(8))))
        }
        // Each call appends one row, so the two three-item lists become two rows stacked in call
        // order.
        addExamples(
            listOf(
                CoverExample(R.drawable.ic_live_cover_3, R.string.md5_aa81c6a07ed33ba1d24e53f49d748d4c),
                CoverExample(R.drawable.ic_live_cover_1, R.string.md5_395e1e3af6e5454f0988d82a32105114),
                CoverExample(R.drawable.ic_live_cover_2, R.string.md5_e26497f6b5aeb1b9090406cf90b8a8a7),
            )
        )
        addExamples(
            listOf(
                CoverExample(R.drawable.ic_live_cover_4, R.string.md5_64a0f17613df8c09affa9fcc1c6e88ab),
                CoverExample(R.drawable.ic_live_cover_6, R.string.md5_62775917f047f0a712675029b51a0553),
                CoverExample(R.drawable.ic_live_cover_5, R.string.md5_3d806fb723d5dda5cdfd98ffb5632b43),
            )
        )
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvUploadCover.setOnClickListener {
            dismiss()
            onUploadClick()
        }
    }

    /**
     * Builds one horizontal row where every cell has zero width and weight 1, so three examples
     * each take a third of the row whatever their caption length; the row goes into
     * coverExamplesList with an 8dp bottom margin.
     */
    private fun addExamples(examples: List<CoverExample>) {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        examples.forEach { example ->
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val img = ImageView(context).apply {
                setImageResource(example.imageRes)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // The image is a fixed 80x80dp square and center-cropped, so covers of any aspect
            // ratio fill it without distortion.
            cell.addView(img, LinearLayout.LayoutParams(getDpInt(80), getDpInt(80)))

            val tv = TextView(context).apply {
                text = context.getString(example.captionRes)
                setTextColor(ColorUtils.parseColor("#A3ACB8"))
                textSize = 11f
                gravity = Gravity.CENTER
                maxLines = 2
            }
            // The caption spans the cell's full width and sits 4dp below the image, so centered
            // text wraps within the cell.
            cell.addView(tv, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = getDpInt(4) })

            row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

        mBinding.coverExamplesList.addView(
            row,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = getDpInt(8) }
        )
    }

    /**
     * Pairs a drawable resource with the string resource shown as its caption.
     */
    private data class CoverExample(val imageRes: Int, val captionRes: Int)
}
