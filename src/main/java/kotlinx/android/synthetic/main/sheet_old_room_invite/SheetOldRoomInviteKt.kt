/*
 * Gives an Activity or Fragment typed properties for the dim_view, layout_sheet_dialog and
 * compose_view views of this sheet. Each public getter casts its receiver to
 * AndroidExtensionsBase. It then hands off to a private inline getter, which calls
 * findViewByIdCached with the id from com.global.live.app.R and the expected class.
 */
package kotlinx.android.synthetic.main.sheet_old_room_invite

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.global.live.app.R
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

private inline val AndroidExtensionsBase.layout_sheet_dialog: FrameLayout
  get() = findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)

public val Activity.layout_sheet_dialog: FrameLayout
  get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: FrameLayout
  get() = (this as AndroidExtensionsBase).layout_sheet_dialog

private inline val AndroidExtensionsBase.compose_view: ComposeView
  get() = findViewByIdCached(this, R.id.compose_view, ComposeView::class.java)

public val Activity.compose_view: ComposeView
  get() = (this as AndroidExtensionsBase).compose_view

public val Fragment.compose_view: ComposeView
  get() = (this as AndroidExtensionsBase).compose_view
