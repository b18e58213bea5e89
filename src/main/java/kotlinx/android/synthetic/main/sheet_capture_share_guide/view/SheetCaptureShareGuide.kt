/*
 * Gives any View inline, typed properties for the views of the sheet_capture_share_guide layout,
 * looked up by ids from com.global.base.R. Each getter passes the receiver, an id and the expected
 * view class to KaceViewUtils.findViewById. The receiver should therefore be the sheet's root, or
 * an ancestor that holds these ids.
 */
package kotlinx.android.synthetic.main.sheet_capture_share_guide.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.google.android.material.imageview.ShapeableImageView
import com.kanyun.kace.KaceViewUtils

//kotlinx.android.synthetic.main.sheet_capture_share_guide.view.SheetCaptureShareGuide kt
inline val View.dim_view get() =  KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)
/**
 * Typed as ConstraintLayout here. The class argument sets the type callers receive, so it has to
 * agree with the view declared in the layout.
 */
inline val View.layout_sheet_dialog get() =  KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
inline val View.tv_title get() =  KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java)
inline val View.tv_chance get() =  KaceViewUtils.findViewById(this, R.id.tv_chance, FakeBoldTextView::class.java)
inline val View.v_line get() =  KaceViewUtils.findViewById(this, R.id.v_line, View::class.java)
/**
 * The getter runs the lookup again on each read, so a caller that uses this image many times may
 * keep the result in a local.
 */
inline val View.iv_screen_pic get() =  KaceViewUtils.findViewById(this, R.id.iv_screen_pic, ShapeableImageView::class.java)
inline val View.v_line_1 get() =  KaceViewUtils.findViewById(this, R.id.v_line_1, View::class.java)
inline val View.ll_content get() =  KaceViewUtils.findViewById(this, R.id.ll_content, LinearLayout::class.java)
inline val View.fl_feedback get() =  KaceViewUtils.findViewById(this, R.id.fl_feedback, FrameLayout::class.java)
inline val View.fl_message get() =  KaceViewUtils.findViewById(this, R.id.fl_message, FrameLayout::class.java)
inline val View.fl_save get() =  KaceViewUtils.findViewById(this, R.id.fl_save, FrameLayout::class.java)
inline val View.fl_third_share get() =  KaceViewUtils.findViewById(this, R.id.fl_third_share, FrameLayout::class.java)
inline val View.tv_reward get() =  KaceViewUtils.findViewById(this, R.id.tv_reward, FakeBoldTextView::class.java)
