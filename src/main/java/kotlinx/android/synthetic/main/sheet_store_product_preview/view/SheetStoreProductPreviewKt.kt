/*
 * Offers the same store preview children as plain View extension functions, for code that holds
 * the inflated sheet view rather than an Activity or Fragment. Each function calls
 * KaceViewUtils.findViewById with the receiver, the app module's id and the target class, then
 * casts the result to that class.
 */
package kotlinx.android.synthetic.main.sheet_store_product_preview.view

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.live.app.R
import com.global.live.ui.store.preview.StoreProductPreviewCustomView
import com.kanyun.kace.KaceViewUtils

fun View.getDim_view(): View = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java) as View

fun View.getLayout_sheet_dialog(): ConstraintLayout =
		KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java) as ConstraintLayout

fun View.getFl_container(): FrameLayout =
		KaceViewUtils.findViewById(this, R.id.fl_container, FrameLayout::class.java) as FrameLayout

fun View.getTv_title(): AppCompatTextView =
		KaceViewUtils.findViewById(this, R.id.tv_title, AppCompatTextView::class.java) as AppCompatTextView

fun View.getTv_content(): AppCompatTextView =
		KaceViewUtils.findViewById(this, R.id.tv_content, AppCompatTextView::class.java) as AppCompatTextView

/**
 * The call fails at the cast if custom_view in the receiver's hierarchy is not a
 * StoreProductPreviewCustomView.
 */
fun View.getCustom_view(): StoreProductPreviewCustomView =
		KaceViewUtils.findViewById(this, R.id.custom_view,
				StoreProductPreviewCustomView::class.java) as StoreProductPreviewCustomView

fun View.getIv_close(): AppCompatImageView =
		KaceViewUtils.findViewById(this, R.id.iv_close, AppCompatImageView::class.java) as AppCompatImageView
