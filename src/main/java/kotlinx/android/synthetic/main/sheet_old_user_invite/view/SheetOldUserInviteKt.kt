/*
 * Exposes the three views on any View receiver through KaceViewUtils.findViewById, passing the
 * receiver, id and expected class. Unlike the Activity and Fragment getters, it needs no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.sheet_old_user_invite.view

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
