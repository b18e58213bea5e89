/*
 * Gives Activities and Fragments typed access to the views of a PK-accept sheet layout, keyed by
 * ids from com.global.live.room.R. Each view id gets three properties: a private one on
 * AndroidExtensionsBase, and public inline ones on Activity and on Fragment. The public getters
 * cast their receiver to AndroidExtensionsBase and call its findViewByIdCached, passing that same
 * object as the first argument. Because they are inline, this cast-and-lookup body is copied into
 * each call site.
 */
package kotlinx.android.synthetic.main.sheet_live_accept_pk

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletLabelLayout
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This property is private, and public inline getters may not reference private declarations. That
 * is why the Activity and Fragment getters repeat the findViewByIdCached call instead of reading
 * this property.
 */
private val AndroidExtensionsBase.dim_view: View
    get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * dim_view is declared as a plain View, so callers get no widget-specific API from it.
 */
public inline val Activity.dim_view: View
    get() {
        // The as cast throws ClassCastException when this Activity does not implement
        // AndroidExtensionsBase. Only Activities that implement it can use the properties in this
        // file.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

/**
 * In the Fragment variant the cast applies to the Fragment object itself, not to its root view.
 * The Fragment class must implement AndroidExtensionsBase, or the read throws ClassCastException.
 */
public inline val Fragment.dim_view: View
    get() {
        val base = this as AndroidExtensionsBase
        // The base is both the receiver and the first argument of findViewByIdCached. Every public
        // getter below follows this same pattern.
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

private val AndroidExtensionsBase.layout_sheet_dialog: FrameLayout
    get() = findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)

/**
 * The sheet container is typed as FrameLayout. The same cast rule applies here as for dim_view.
 */
public inline val Activity.layout_sheet_dialog: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog, FrameLayout::class.java)
    }

public inline val Fragment.layout_sheet_dialog: FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog, FrameLayout::class.java)
    }

/**
 * ll_pk_bg is declared as RoundClipLinearLayout, so the element with this id is expected to be
 * that class, not a plain LinearLayout.
 */
private val AndroidExtensionsBase.ll_pk_bg: RoundClipLinearLayout
    get() = findViewByIdCached(this, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)

public inline val Activity.ll_pk_bg: RoundClipLinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)
    }

public inline val Fragment.ll_pk_bg: RoundClipLinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_pk_bg, RoundClipLinearLayout::class.java)
    }

/**
 * invited_name and invite_message share the FakeBoldTextView type but have separate ids, so each
 * resolves to its own view.
 */
private val AndroidExtensionsBase.invited_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.invited_name, FakeBoldTextView::class.java)

public inline val Activity.invited_name: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.invited_name, FakeBoldTextView::class.java)
    }

public inline val Fragment.invited_name: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.invited_name, FakeBoldTextView::class.java)
    }

/**
 * Same lookup shape as invited_name, under the invite_message id.
 */
private val AndroidExtensionsBase.invite_message: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.invite_message, FakeBoldTextView::class.java)

public inline val Activity.invite_message: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.invite_message, FakeBoldTextView::class.java)
    }

public inline val Fragment.invite_message: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.invite_message, FakeBoldTextView::class.java)
    }

/**
 * icon_rank is a FilletLabelLayout container. The rank text itself is a separate view, looked up
 * through tv_rank.
 */
private val AndroidExtensionsBase.icon_rank: FilletLabelLayout
    get() = findViewByIdCached(this, R.id.icon_rank, FilletLabelLayout::class.java)

public inline val Activity.icon_rank: FilletLabelLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.icon_rank, FilletLabelLayout::class.java)
    }

public inline val Fragment.icon_rank: FilletLabelLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.icon_rank, FilletLabelLayout::class.java)
    }

/**
 * tv_rank is declared as GradientVerticalTextView. Code that needs that class's API gets it here
 * without a further cast.
 */
private val AndroidExtensionsBase.tv_rank: GradientVerticalTextView
    get() = findViewByIdCached(this, R.id.tv_rank, GradientVerticalTextView::class.java)

public inline val Activity.tv_rank: GradientVerticalTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_rank, GradientVerticalTextView::class.java)
    }

public inline val Fragment.tv_rank: GradientVerticalTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_rank, GradientVerticalTextView::class.java)
    }

/**
 * accept_button is a FilletLabelTextView while refuse_button is a FilletTextView. Their declared
 * types differ, so the two buttons are not interchangeable in typed code.
 */
private val AndroidExtensionsBase.accept_button: FilletLabelTextView
    get() = findViewByIdCached(this, R.id.accept_button, FilletLabelTextView::class.java)

public inline val Activity.accept_button: FilletLabelTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.accept_button, FilletLabelTextView::class.java)
    }

public inline val Fragment.accept_button: FilletLabelTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.accept_button, FilletLabelTextView::class.java)
    }

/**
 * The refuse button getter follows the same private-plus-inline pattern as accept_button, under
 * its own id.
 */
private val AndroidExtensionsBase.refuse_button: FilletTextView
    get() = findViewByIdCached(this, R.id.refuse_button, FilletTextView::class.java)

public inline val Activity.refuse_button: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.refuse_button, FilletTextView::class.java)
    }

public inline val Fragment.refuse_button: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.refuse_button, FilletTextView::class.java)
    }

/**
 * fl_avatar_view (FilletLayout) and avatar_view (ImgCardView) form one avatar pair of properties.
 */
private val AndroidExtensionsBase.fl_avatar_view: FilletLayout
    get() = findViewByIdCached(this, R.id.fl_avatar_view, FilletLayout::class.java)

public inline val Activity.fl_avatar_view: FilletLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_avatar_view, FilletLayout::class.java)
    }

public inline val Fragment.fl_avatar_view: FilletLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_avatar_view, FilletLayout::class.java)
    }

/**
 * avatar_view is declared as ImgCardView, so image-loading calls on that widget need no extra
 * cast.
 */
private val AndroidExtensionsBase.avatar_view: ImgCardView
    get() = findViewByIdCached(this, R.id.avatar_view, ImgCardView::class.java)

public inline val Activity.avatar_view: ImgCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.avatar_view, ImgCardView::class.java)
    }

public inline val Fragment.avatar_view: ImgCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.avatar_view, ImgCardView::class.java)
    }

/**
 * fl_avatar_view1 and avatar_view1 form a second avatar pair. Their ids are distinct from the
 * first pair, so the two pairs never resolve to the same views.
 */
private val AndroidExtensionsBase.fl_avatar_view1: FilletLayout
    get() = findViewByIdCached(this, R.id.fl_avatar_view1, FilletLayout::class.java)

public inline val Activity.fl_avatar_view1: FilletLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_avatar_view1, FilletLayout::class.java)
    }

public inline val Fragment.fl_avatar_view1: FilletLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_avatar_view1, FilletLayout::class.java)
    }

private val AndroidExtensionsBase.avatar_view1: ImgCardView
    get() = findViewByIdCached(this, R.id.avatar_view1, ImgCardView::class.java)

public inline val Activity.avatar_view1: ImgCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.avatar_view1, ImgCardView::class.java)
    }

/**
 * In this last Fragment getter too, a Fragment that does not implement AndroidExtensionsBase fails
 * at the cast, before findViewByIdCached is called.
 */
public inline val Fragment.avatar_view1: ImgCardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.avatar_view1, ImgCardView::class.java)
    }
