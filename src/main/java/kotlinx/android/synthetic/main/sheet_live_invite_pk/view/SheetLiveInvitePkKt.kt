/*
 * Exposes the views of the sheet_live_invite_pk layout as typed extension properties on any View,
 * so code holding the inflated sheet can write root.invite_button instead of doing its own lookup.
 * Each getter passes the receiver, an R.id value and the expected class to
 * KaceViewUtils.findViewById and returns the result, repeating that call on every read.
 */
package kotlinx.android.synthetic.main.sheet_live_invite_pk.view

import android.view.View
import android.widget.FrameLayout
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.kanyun.kace.KaceViewUtils

val View.dim_view: View
  get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * This is typed FrameLayout here, while the sheet_live_online2 properties with the same name
 * return FilletLinearLayout, so the import chosen decides which class the lookup expects.
 */
val View.layout_sheet_dialog: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FrameLayout::class.java)

val View.ll_pk_bg: RoundClipLinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)

val View.invite_name: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.invite_name, FakeBoldTextView::class.java)

val View.tv_wait_accept_invite: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_wait_accept_invite, FakeBoldTextView::class.java)

val View.invite_time: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.invite_time, FilletTextView::class.java)

val View.invite_button: FilletLabelTextView
  get() = KaceViewUtils.findViewById(this, R.id.invite_button, FilletLabelTextView::class.java)

val View.fl_avatar_view: FilletLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_view, FilletLayout::class.java)

val View.avatar_view: ImgCardView
  get() = KaceViewUtils.findViewById(this, R.id.avatar_view, ImgCardView::class.java)
