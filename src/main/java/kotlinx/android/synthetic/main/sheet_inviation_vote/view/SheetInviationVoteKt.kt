/*
 * Gives typed access to the views of one sheet layout as extension properties on any View. Each
 * getter resolves an id from com.global.base.R through KaceViewUtils.findViewById on every read,
 * and this file keeps no reference between reads.
 */
package kotlinx.android.synthetic.main.sheet_inviation_vote.view

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.R
import com.global.live.widget.ProtoTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver View is where the search starts. The class argument fixes the declared return type,
 * so the layout element with this id is expected to be a FrameLayout.
 */
public inline val View.layout_sheet_dialog: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FrameLayout::class.java)

/**
 * dim_view is typed as a plain View, so callers get only the base View API from it.
 */
public inline val View.dim_view: View
    get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

public inline val View.cl_bg: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_bg, ConstraintLayout::class.java)

public inline val View.iv_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

public inline val View.iv_title: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_title, AppCompatImageView::class.java)

public inline val View.tv_des: ProtoTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_des, ProtoTextView::class.java)

public inline val View.tv_des_more: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_des_more, AppCompatTextView::class.java)

/**
 * The declared type is the project widget GradientVerticalTextView. Callers rely on the element
 * with this id being that class.
 */
public inline val View.tv_button: GradientVerticalTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_button, GradientVerticalTextView::class.java)
