/*
 * Gives the invite-PK sheet's views to Activity and Fragment code as extension properties. Each
 * public property casts its receiver to AndroidExtensionsBase and reads a private inline property,
 * which asks findViewByIdCached for the id and expected class. The cache belongs to the receiver,
 * so repeated reads on the same screen can reuse a found view. The Activity and Fragment variants
 * share one private lookup per view, so changing an id or type means editing only that private
 * property.
 */
package kotlinx.android.synthetic.main.sheet_live_invite_pk

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase for the view cache.

private inline val AndroidExtensionsBase.dim_view: View
  get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase fails with ClassCastException on first read, before any lookup runs.
 */
public val Activity.dim_view: View
  get() = (this as AndroidExtensionsBase).dim_view

/**
 * A Fragment receiver is cast the same way, so it must implement AndroidExtensionsBase as well.
 */
public val Fragment.dim_view: View
  get() = (this as AndroidExtensionsBase).dim_view

/**
 * The same id name is typed ConstraintLayout in the view-scoped gift reminder properties but
 * FrameLayout here, so the declared type follows this sheet's layout and not the id name.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: FrameLayout
  get() = findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)

public val Activity.layout_sheet_dialog: FrameLayout
  get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: FrameLayout
  get() = (this as AndroidExtensionsBase).layout_sheet_dialog

/**
 * The class argument must stay in step with the declared RoundClipLinearLayout type, or the
 * property's type and the lookup disagree.
 */
private inline val AndroidExtensionsBase.ll_pk_bg: RoundClipLinearLayout
  get() = findViewByIdCached(this, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)

public val Activity.ll_pk_bg: RoundClipLinearLayout
  get() = (this as AndroidExtensionsBase).ll_pk_bg

public val Fragment.ll_pk_bg: RoundClipLinearLayout
  get() = (this as AndroidExtensionsBase).ll_pk_bg

private inline val AndroidExtensionsBase.invite_name: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.invite_name, FakeBoldTextView::class.java)

public val Activity.invite_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).invite_name

public val Fragment.invite_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).invite_name

private inline val AndroidExtensionsBase.tv_wait_accept_invite: FakeBoldTextView
  get() = findViewByIdCached(this, R.id.tv_wait_accept_invite, FakeBoldTextView::class.java)

public val Activity.tv_wait_accept_invite: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_wait_accept_invite

public val Fragment.tv_wait_accept_invite: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_wait_accept_invite

private inline val AndroidExtensionsBase.invite_time: FilletTextView
  get() = findViewByIdCached(this, R.id.invite_time, FilletTextView::class.java)

public val Activity.invite_time: FilletTextView
  get() = (this as AndroidExtensionsBase).invite_time

public val Fragment.invite_time: FilletTextView
  get() = (this as AndroidExtensionsBase).invite_time

/**
 * The button uses FilletLabelTextView while the time label uses FilletTextView, so the two are not
 * interchangeable when retyping either property.
 */
private inline val AndroidExtensionsBase.invite_button: FilletLabelTextView
  get() = findViewByIdCached(this, R.id.invite_button, FilletLabelTextView::class.java)

public val Activity.invite_button: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).invite_button

public val Fragment.invite_button: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).invite_button

/**
 * Each id gets its own cached lookup, so reading the avatar inside does not resolve this
 * container.
 */
private inline val AndroidExtensionsBase.fl_avatar_view: FilletLayout
  get() = findViewByIdCached(this, R.id.fl_avatar_view, FilletLayout::class.java)

public val Activity.fl_avatar_view: FilletLayout
  get() = (this as AndroidExtensionsBase).fl_avatar_view

public val Fragment.fl_avatar_view: FilletLayout
  get() = (this as AndroidExtensionsBase).fl_avatar_view

/**
 * The avatar is found by its own id directly from the receiver's cache, not by going through
 * fl_avatar_view.
 */
private inline val AndroidExtensionsBase.avatar_view: ImgCardView
  get() = findViewByIdCached(this, R.id.avatar_view, ImgCardView::class.java)

public val Activity.avatar_view: ImgCardView
  get() = (this as AndroidExtensionsBase).avatar_view

/**
 * Like every Fragment variant here, this read depends on the cast to AndroidExtensionsBase
 * succeeding.
 */
public val Fragment.avatar_view: ImgCardView
  get() = (this as AndroidExtensionsBase).avatar_view
