/*
 * Gives an Activity or Fragment typed properties for the views of the pk_create sheet. These are
 * the dim and dialog containers, the ll_pk_type row with its faction and competition labels, the
 * ll_pk_duration row, the ll_duration_list list and the tv_start label. Each public getter casts
 * its receiver to AndroidExtensionsBase and hands off to a private inline getter, which calls
 * findViewByIdCached with the id and expected class. Ids here come from com.global.live.room.R,
 * not the com.global.live.app.R used by the invite sheets.
 */
package kotlinx.android.synthetic.main.sheet_pk_create

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.RoundClipFrameLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so its body is copied into the Activity and Fragment getters below and is
 * never called on its own.
 */
private inline val AndroidExtensionsBase.dim_view: View
  get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.dim_view: View
  get() = (this as AndroidExtensionsBase).dim_view

public val Fragment.dim_view: View
  get() = (this as AndroidExtensionsBase).dim_view

/**
 * Typed here as RoundClipFrameLayout, while the invite sheets type the same id name as
 * FrameLayout. The class argument and the property type must agree.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: RoundClipFrameLayout
  get() = findViewByIdCached(this, R.id.layout_sheet_dialog, RoundClipFrameLayout::class.java)

public val Activity.layout_sheet_dialog: RoundClipFrameLayout
  get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: RoundClipFrameLayout
  get() = (this as AndroidExtensionsBase).layout_sheet_dialog

private inline val AndroidExtensionsBase.ll_pk_type: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_pk_type, LinearLayout::class.java)

public val Activity.ll_pk_type: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_pk_type

public val Fragment.ll_pk_type: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_pk_type

/**
 * Looked up as a plain TextView, like tv_pk_type_competition, while tv_start below uses the custom
 * FilletLabelTextView.
 */
private inline val AndroidExtensionsBase.tv_pk_type_faction: TextView
  get() = findViewByIdCached(this, R.id.tv_pk_type_faction, TextView::class.java)

public val Activity.tv_pk_type_faction: TextView
  get() = (this as AndroidExtensionsBase).tv_pk_type_faction

public val Fragment.tv_pk_type_faction: TextView
  get() = (this as AndroidExtensionsBase).tv_pk_type_faction

private inline val AndroidExtensionsBase.tv_pk_type_competition: TextView
  get() = findViewByIdCached(this, R.id.tv_pk_type_competition, TextView::class.java)

public val Activity.tv_pk_type_competition: TextView
  get() = (this as AndroidExtensionsBase).tv_pk_type_competition

public val Fragment.tv_pk_type_competition: TextView
  get() = (this as AndroidExtensionsBase).tv_pk_type_competition

private inline val AndroidExtensionsBase.ll_pk_duration: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_pk_duration, LinearLayout::class.java)

public val Activity.ll_pk_duration: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_pk_duration

public val Fragment.ll_pk_duration: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_pk_duration

private inline val AndroidExtensionsBase.ll_duration_list: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_duration_list, LinearLayout::class.java)

public val Activity.ll_duration_list: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_duration_list

public val Fragment.ll_duration_list: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_duration_list

/**
 * Typed as FilletLabelTextView, so callers reach its own members without casting.
 */
private inline val AndroidExtensionsBase.tv_start: FilletLabelTextView
  get() = findViewByIdCached(this, R.id.tv_start, FilletLabelTextView::class.java)

public val Activity.tv_start: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).tv_start

public val Fragment.tv_start: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).tv_start
