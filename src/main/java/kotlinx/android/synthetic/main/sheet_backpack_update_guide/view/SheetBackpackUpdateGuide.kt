/*
 * Exposes the views of the sheet_backpack_update_guide layout as typed, non-null extension
 * properties on any View. Each getter passes its receiver, one layout id and the expected widget
 * class to KaceViewUtils.findViewById, so the receiver must be a view whose subtree contains that
 * id. These properties store no result, so every read goes through the lookup call again. Keep a
 * local reference when the same view is used several times in a row.
 */
package kotlinx.android.synthetic.main.sheet_backpack_update_guide.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.room.R
import com.global.live.widget.ProtoTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletCropLinearLayout
import com.global.live.widget.fillet.FilletCropTextView
import com.global.live.widget.fillet.RatioImageView
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument must match the widget type used in the layout for the declared
 * ConstraintLayout return type to hold.
 */
val View.fl_outfit: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.fl_outfit, ConstraintLayout::class.java)

val View.iv_outfit: RatioImageView get() = KaceViewUtils.findViewById(this, R.id.iv_outfit, RatioImageView::class.java)

val View.iv_arrow: RtlImageView get() = KaceViewUtils.findViewById(this, R.id.iv_arrow, RtlImageView::class.java)

val View.iv_outfit_arrow: AppCompatImageView get() = KaceViewUtils.findViewById(this, R.id.iv_outfit_arrow, AppCompatImageView::class.java)

val View.iv_guide_tag_1: AppCompatImageView get() = KaceViewUtils.findViewById(this, R.id.iv_guide_tag_1, AppCompatImageView::class.java)

/**
 * Despite the cl_ prefix, the expected type here is FilletCropLinearLayout, the same as
 * ll_guide_content_2 below.
 */
val View.cl_guide_content_1: FilletCropLinearLayout get() = KaceViewUtils.findViewById(this, R.id.cl_guide_content_1, FilletCropLinearLayout::class.java)

val View.tv_guide_content_1: ProtoTextView get() = KaceViewUtils.findViewById(this, R.id.tv_guide_content_1, ProtoTextView::class.java)

val View.tv_got_1: FilletCropTextView get() = KaceViewUtils.findViewById(this, R.id.tv_got_1, FilletCropTextView::class.java)

val View.tv_guide_root_2: FilletCropTextView get() = KaceViewUtils.findViewById(this, R.id.tv_guide_root_2, FilletCropTextView::class.java)

val View.iv_arrow_2: AppCompatImageView get() = KaceViewUtils.findViewById(this, R.id.iv_arrow_2, AppCompatImageView::class.java)

val View.iv_guide_tag_2: AppCompatImageView get() = KaceViewUtils.findViewById(this, R.id.iv_guide_tag_2, AppCompatImageView::class.java)

val View.ll_guide_content_2: FilletCropLinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_guide_content_2, FilletCropLinearLayout::class.java)

/**
 * The second content text is typed AppCompatTextView, unlike tv_guide_content_1, which is a
 * ProtoTextView.
 */
val View.tv_guide_content_2: AppCompatTextView get() = KaceViewUtils.findViewById(this, R.id.tv_guide_content_2, AppCompatTextView::class.java)

val View.tv_got_2: FilletCropTextView get() = KaceViewUtils.findViewById(this, R.id.tv_got_2, FilletCropTextView::class.java)
