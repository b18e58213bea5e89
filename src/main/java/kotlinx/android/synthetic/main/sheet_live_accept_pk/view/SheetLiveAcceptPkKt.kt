/*
 * Exposes views of the accept-PK sheet layout as read-only extension properties on any View, so
 * code holding the sheet's root can write root.accept_button instead of looking up ids by hand.
 * Each getter calls KaceViewUtils.findViewById with the receiver, the layout id and the expected
 * widget class, and it makes that call again on every property read. Callers that touch a view
 * repeatedly may want to keep the result in a local variable.
 */
package kotlinx.android.synthetic.main.sheet_live_accept_pk.view

import android.view.View
import android.widget.FrameLayout
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletLabelLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be the inflated sheet or an ancestor that contains R.id.dim_view. The class
 * argument fixes the returned type, which here is plain View.
 */
val View.dim_view: View
    get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)
val View.layout_sheet_dialog: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FrameLayout::class.java)
val View.ll_pk_bg: RoundClipLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)
val View.invited_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.invited_name, FakeBoldTextView::class.java)
val View.invite_message: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.invite_message, FakeBoldTextView::class.java)
val View.icon_rank: FilletLabelLayout
    get() = KaceViewUtils.findViewById(this, R.id.icon_rank, FilletLabelLayout::class.java)
val View.tv_rank: GradientVerticalTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_rank, GradientVerticalTextView::class.java)
val View.accept_button: FilletLabelTextView
    get() = KaceViewUtils.findViewById(this, R.id.accept_button, FilletLabelTextView::class.java)
val View.refuse_button: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.refuse_button, FilletTextView::class.java)
val View.fl_avatar_view: FilletLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_view, FilletLayout::class.java)
val View.avatar_view: ImgCardView
    get() = KaceViewUtils.findViewById(this, R.id.avatar_view, ImgCardView::class.java)
/**
 * fl_avatar_view1 and avatar_view1 are ids distinct from the unsuffixed pair, so each avatar frame
 * and each image is reached through its own property.
 */
val View.fl_avatar_view1: FilletLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_view1, FilletLayout::class.java)
val View.avatar_view1: ImgCardView
    get() = KaceViewUtils.findViewById(this, R.id.avatar_view1, ImgCardView::class.java)
