/*
 * Exposes the views of the sheet_live_random_pk layout as typed properties on Activity and
 * Fragment, using a two-step lookup. First, a private getter on AndroidExtensionsBase calls
 * findViewByIdCached with itself, a resource id from com.global.live.room.R.id and the expected
 * class. Second, the public getters cast their receiver to AndroidExtensionsBase and delegate to
 * that private getter. A receiver that does not implement AndroidExtensionsBase fails with
 * ClassCastException when a property is first read.
 */
package kotlinx.android.synthetic.main.sheet_live_random_pk

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Has the same name, type and id as dim_view in the sheet_live_pk_all package, so which package is
 * imported only decides which file's getter runs.
 */
private inline val AndroidExtensionsBase.dim_view: android.view.View
    get() = findViewByIdCached(this, com.global.live.room.R.id.dim_view, android.view.View::class.java)

public val Activity.dim_view: android.view.View
    get() = (this as AndroidExtensionsBase).dim_view

public val Fragment.dim_view: android.view.View
    get() = (this as AndroidExtensionsBase).dim_view

/**
 * Shares its name and id with layout_sheet_dialog in the sheet_live_pk_all package, which is typed
 * ConstraintLayout there. Here it is typed RoundClipLinearLayout, so a caller must import the
 * package that matches the layout actually shown.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.layout_sheet_dialog, com.global.live.widget.fillet.RoundClipLinearLayout::class.java)

public val Activity.layout_sheet_dialog: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

private inline val AndroidExtensionsBase.iv_random_pk: com.global.live.widget.SafeLottieAnimationView
    get() = findViewByIdCached(this, com.global.live.room.R.id.iv_random_pk, com.global.live.widget.SafeLottieAnimationView::class.java)

public val Activity.iv_random_pk: com.global.live.widget.SafeLottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_random_pk

public val Fragment.iv_random_pk: com.global.live.widget.SafeLottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_random_pk

private inline val AndroidExtensionsBase.tv_invite_time: com.global.live.widget.fillet.FilletTextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.tv_invite_time, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.tv_invite_time: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_invite_time

public val Fragment.tv_invite_time: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).tv_invite_time

private inline val AndroidExtensionsBase.invite_button: com.global.live.widget.fillet.FilletLabelTextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.invite_button, com.global.live.widget.fillet.FilletLabelTextView::class.java)

public val Activity.invite_button: com.global.live.widget.fillet.FilletLabelTextView
    get() = (this as AndroidExtensionsBase).invite_button

public val Fragment.invite_button: com.global.live.widget.fillet.FilletLabelTextView
    get() = (this as AndroidExtensionsBase).invite_button
