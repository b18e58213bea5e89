/*
 * Gives an Activity or Fragment the same three typed view properties as the room invite sheet,
 * built the same way: a cast to AndroidExtensionsBase, then findViewByIdCached. The ids are
 * identical, so both packages expose the same names, and using a name imported by wildcard from
 * both would be ambiguous.
 */
package kotlinx.android.synthetic.main.sheet_old_user_invite

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Inline, so each public getter below carries its own copy of this lookup.
 */
private inline val AndroidExtensionsBase.dim_view: View
  get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * Only Activities implementing AndroidExtensionsBase pass this cast; others throw
 * ClassCastException.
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

/**
 * The ComposeView class argument matches the declared type, so callers get a ComposeView without
 * casting.
 */
private inline val AndroidExtensionsBase.compose_view: ComposeView
  get() = findViewByIdCached(this, R.id.compose_view, ComposeView::class.java)

public val Activity.compose_view: ComposeView
  get() = (this as AndroidExtensionsBase).compose_view

public val Fragment.compose_view: ComposeView
  get() = (this as AndroidExtensionsBase).compose_view
