/*
 * Gives the same sheet_wheel_game_out ids as extension properties on any View, for code that holds
 * an inflated view rather than an Activity or Fragment. Each getter hands the receiver, the id and
 * the expected class to KaceViewUtils.findViewById, so the search starts from that view and no
 * cast to AndroidExtensionsBase is needed.
 */
package kotlinx.android.synthetic.main.sheet_wheel_game_out.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.pag.MyPAGView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils

public val View.dim_view: View
    get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

public val View.layout_sheet_dialog: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

public val View.fl_avatar_wheel: FilletLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_wheel, FilletLayout::class.java)

public val View.avatar_wheel: LiveAvatarView
    get() = KaceViewUtils.findViewById(this, R.id.avatar_wheel, LiveAvatarView::class.java)

public val View.iv_lottie_crying_face: MyPAGView
    get() = KaceViewUtils.findViewById(this, R.id.iv_lottie_crying_face, MyPAGView::class.java)

public val View.tv_wheel_out_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_wheel_out_name, FakeBoldTextView::class.java)
