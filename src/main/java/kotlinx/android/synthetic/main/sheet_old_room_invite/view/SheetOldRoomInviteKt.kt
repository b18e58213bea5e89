/*
 * Exposes the same three views on any View receiver. Each getter passes the receiver, the id and
 * the expected class to KaceViewUtils.findViewById, and no AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.sheet_old_room_invite.view

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.global.live.app.R
import com.kanyun.kace.KaceViewUtils

public val View.dim_view: View
  get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

public val View.layout_sheet_dialog: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FrameLayout::class.java)

public val View.compose_view: ComposeView
  get() = KaceViewUtils.findViewById(this, R.id.compose_view, ComposeView::class.java)
