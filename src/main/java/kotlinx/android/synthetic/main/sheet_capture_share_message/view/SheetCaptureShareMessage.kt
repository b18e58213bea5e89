/*
 * Gives any View inline properties for the four ids of this sheet, each calling
 * KaceViewUtils.findViewById on the receiver with a com.global.base.R id and a class. Use this
 * file when holding the sheet's root View rather than its Activity or Fragment.
 */
package kotlinx.android.synthetic.main.sheet_capture_share_message.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.R
import com.global.live.base.refresh.BaseSmartRefreshLayout
import com.global.live.widget.EmptyView
import com.kanyun.kace.KaceViewUtils

//kotlinx.android.synthetic.main.sheet_capture_share_message.view.SheetCaptureShareMessage kt
inline val View.dim_view get() =  KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)
inline val View.layout_sheet_dialog get() =  KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
inline val View.refresh_layout get() =  KaceViewUtils.findViewById(this, R.id.refresh_layout, BaseSmartRefreshLayout::class.java)
inline val View.empty_view get() =  KaceViewUtils.findViewById(this, R.id.empty_view, EmptyView::class.java)
