/*
 * Gives any View typed getters for the children of the PK bottom sheet, and each getter resolves
 * one id from the room module's R through KaceViewUtils.findViewById along with the expected
 * class. Nothing is stored in this file, so every property read calls the lookup again on the
 * receiver.
 */
package kotlinx.android.synthetic.main.sheet_bottom_pk.view

import android.view.View
import android.widget.ImageView
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.kanyun.kace.KaceViewUtils

public val View.dim_view: View
    get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * This id is typed as RoundClipLinearLayout here, while the capture-share sheet declares the same
 * id name as a ConstraintLayout, so the package that is imported decides which type a caller gets.
 */
public val View.layout_sheet_dialog: RoundClipLinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, RoundClipLinearLayout::class.java)

public val View.im_room_pk: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.im_room_pk, ImageView::class.java)

public val View.tv_pk_new: FilletTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_pk_new, FilletTextView::class.java)

/**
 * The FakeBoldTextView getters pass that class to the lookup, so the layout must declare
 * FakeBoldTextView for these ids.
 */
public val View.tv_room_pk: FakeBoldTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_room_pk, FakeBoldTextView::class.java)

public val View.tv_room_pk_info: FakeBoldTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_room_pk_info, FakeBoldTextView::class.java)

public val View.im_combat: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.im_combat, ImageView::class.java)

public val View.tv_combat: FakeBoldTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_combat, FakeBoldTextView::class.java)

public val View.tv_combat_info: FakeBoldTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_combat_info, FakeBoldTextView::class.java)
