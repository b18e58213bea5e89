/*
 * Gives Activity and Fragment code typed access to views of the ad-request PK sheet layout. For
 * each view id, a private inline property on AndroidExtensionsBase calls findViewByIdCached with
 * the receiver, the id and the widget class. A public getX function on Activity and another on
 * Fragment cast the receiver to AndroidExtensionsBase and read that property, and these functions
 * are the only entry points from other files. The receiver must implement AndroidExtensionsBase,
 * or the cast throws before any lookup happens.
 */
package kotlinx.android.synthetic.main.sheet_live_ad_request_pk

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLabelLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.global.live.ui.live.view.AvatarView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This property is private, so only this file's getters reach it. Because it is inline, its lookup
 * body is copied into each public function rather than called through an accessor.
 */
private inline val AndroidExtensionsBase.dim_view: View
    get() {
        return findViewByIdCached(this, R.id.dim_view, View::class.java)
    }

/**
 * Kotlin's as throws ClassCastException when this Activity does not implement
 * AndroidExtensionsBase, so only activities built on that base may call this function.
 */
fun Activity.getDim_view(): View {
    return (this as AndroidExtensionsBase).dim_view
}

/**
 * The same cast rule applies to fragments: the Fragment itself, not its host activity, must
 * implement AndroidExtensionsBase.
 */
fun Fragment.getDim_view(): View {
    return (this as AndroidExtensionsBase).dim_view
}

private inline val AndroidExtensionsBase.layout_sheet_dialog: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)
    }

fun Activity.getLayout_sheet_dialog(): FrameLayout {
    return (this as AndroidExtensionsBase).layout_sheet_dialog
}

fun Fragment.getLayout_sheet_dialog(): FrameLayout {
    return (this as AndroidExtensionsBase).layout_sheet_dialog
}

private inline val AndroidExtensionsBase.ll_pk_bg: RoundClipLinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)
    }

fun Activity.getLl_pk_bg(): RoundClipLinearLayout {
    return (this as AndroidExtensionsBase).ll_pk_bg
}

fun Fragment.getLl_pk_bg(): RoundClipLinearLayout {
    return (this as AndroidExtensionsBase).ll_pk_bg
}

/**
 * In this layout invited_name and invite_message resolve to FilletTextView, while in the accept
 * sheet the same ids are FakeBoldTextView. Code shared between the two sheets therefore cannot
 * assume one widget type.
 */
private inline val AndroidExtensionsBase.invited_name: FilletTextView
    get() {
        return findViewByIdCached(this, R.id.invited_name, FilletTextView::class.java)
    }

fun Activity.getInvited_name(): FilletTextView {
    return (this as AndroidExtensionsBase).invited_name
}

fun Fragment.getInvited_name(): FilletTextView {
    return (this as AndroidExtensionsBase).invited_name
}

private inline val AndroidExtensionsBase.invite_message: FilletTextView
    get() {
        return findViewByIdCached(this, R.id.invite_message, FilletTextView::class.java)
    }

fun Activity.getInvite_message(): FilletTextView {
    return (this as AndroidExtensionsBase).invite_message
}

fun Fragment.getInvite_message(): FilletTextView {
    return (this as AndroidExtensionsBase).invite_message
}

private inline val AndroidExtensionsBase.icon_rank: FilletLabelLayout
    get() {
        return findViewByIdCached(this, R.id.icon_rank, FilletLabelLayout::class.java)
    }

fun Activity.getIcon_rank(): FilletLabelLayout {
    return (this as AndroidExtensionsBase).icon_rank
}

fun Fragment.getIcon_rank(): FilletLabelLayout {
    return (this as AndroidExtensionsBase).icon_rank
}

private inline val AndroidExtensionsBase.tv_rank: GradientVerticalTextView
    get() {
        return findViewByIdCached(this, R.id.tv_rank, GradientVerticalTextView::class.java)
    }

fun Activity.getTv_rank(): GradientVerticalTextView {
    return (this as AndroidExtensionsBase).tv_rank
}

fun Fragment.getTv_rank(): GradientVerticalTextView {
    return (this as AndroidExtensionsBase).tv_rank
}

private inline val AndroidExtensionsBase.accept_button: FilletLabelTextView
    get() {
        return findViewByIdCached(this, R.id.accept_button, FilletLabelTextView::class.java)
    }

fun Activity.getAccept_button(): FilletLabelTextView {
    return (this as AndroidExtensionsBase).accept_button
}

fun Fragment.getAccept_button(): FilletLabelTextView {
    return (this as AndroidExtensionsBase).accept_button
}

/**
 * refuse_button is typed FakeBoldTextView here, whereas the accept sheet's View property types it
 * as FilletTextView.
 */
private inline val AndroidExtensionsBase.refuse_button: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.refuse_button, FakeBoldTextView::class.java)
    }

fun Activity.getRefuse_button(): FakeBoldTextView {
    return (this as AndroidExtensionsBase).refuse_button
}

fun Fragment.getRefuse_button(): FakeBoldTextView {
    return (this as AndroidExtensionsBase).refuse_button
}

/**
 * Only a single avatar is exposed, as AvatarView, instead of the two frame-and-ImgCardView pairs
 * in the accept sheet.
 */
private inline val AndroidExtensionsBase.avatar_view: AvatarView
    get() {
        return findViewByIdCached(this, R.id.avatar_view, AvatarView::class.java)
    }

fun Activity.getAvatar_view(): AvatarView {
    return (this as AndroidExtensionsBase).avatar_view
}

fun Fragment.getAvatar_view(): AvatarView {
    return (this as AndroidExtensionsBase).avatar_view
}
