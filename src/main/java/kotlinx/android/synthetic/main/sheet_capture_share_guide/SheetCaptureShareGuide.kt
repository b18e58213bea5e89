/*
 * Exposes the views of the capture-share guide sheet as properties on Activity and Fragment, with
 * ids taken from the base module's R. Every public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with that receiver, the id and the expected
 * class. The host therefore has to implement that interface, or the cast throws
 * ClassCastException. Each id also has a private AndroidExtensionsBase variant that calls the same
 * helper directly, without a cast.
 */
package kotlinx.android.synthetic.main.sheet_capture_share_guide

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.google.android.material.imageview.ShapeableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private variant is for receivers already typed as AndroidExtensionsBase, so it calls the
 * helper without any cast.
 */
private val AndroidExtensionsBase.dim_view: android.view.View
    get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

val Activity.dim_view: android.view.View
    get() {
        // The `as` cast is not checked at compile time, so an Activity that does not implement
        // AndroidExtensionsBase fails here with ClassCastException on the first property read.
        val base = this as AndroidExtensionsBase
        // The receiver is passed twice: once as the object whose helper is called and once as that
        // helper's first argument.
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

val Fragment.dim_view: android.view.View
    get() {
        // Only this receiver is cast, so the Fragment itself must implement AndroidExtensionsBase;
        // it is not enough for its hosting Activity to implement it.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

/**
 * Declared as ConstraintLayout for this layout, whereas the PK sheet's View getter uses the same
 * id name as RoundClipLinearLayout; each one resolves through its own R class.
 */
private val AndroidExtensionsBase.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

val Activity.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
    }

val Fragment.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
    }

/**
 * The title getters pass FakeBoldTextView::class.java, so the layout must use that widget class
 * for tv_title.
 */
private val AndroidExtensionsBase.tv_title: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)

val Activity.tv_title: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_title, FakeBoldTextView::class.java)
    }

val Fragment.tv_title: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_title, FakeBoldTextView::class.java)
    }

private val AndroidExtensionsBase.tv_chance: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_chance, FakeBoldTextView::class.java)

val Activity.tv_chance: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_chance, FakeBoldTextView::class.java)
    }

val Fragment.tv_chance: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_chance, FakeBoldTextView::class.java)
    }

/**
 * v_line and v_line_1 are separate ids, and both are typed as plain View, so callers only see View
 * members unless they cast.
 */
private val AndroidExtensionsBase.v_line: android.view.View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_line: android.view.View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_line, View::class.java)
    }

val Fragment.v_line: android.view.View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_line, View::class.java)
    }

/**
 * Typed as Material's ShapeableImageView, so callers can use its shape-appearance and stroke
 * setters without a cast.
 */
private val AndroidExtensionsBase.iv_screen_pic: com.google.android.material.imageview.ShapeableImageView
    get() = findViewByIdCached(this, R.id.iv_screen_pic, ShapeableImageView::class.java)

val Activity.iv_screen_pic: com.google.android.material.imageview.ShapeableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_screen_pic, ShapeableImageView::class.java)
    }

val Fragment.iv_screen_pic: com.google.android.material.imageview.ShapeableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_screen_pic, ShapeableImageView::class.java)
    }

private val AndroidExtensionsBase.v_line_1: android.view.View
    get() = findViewByIdCached(this, R.id.v_line_1, View::class.java)

val Activity.v_line_1: android.view.View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_line_1, View::class.java)
    }

val Fragment.v_line_1: android.view.View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.v_line_1, View::class.java)
    }

/**
 * The content container is typed as LinearLayout, so changing its tag in the layout means changing
 * the class argument in all three getters for this id.
 */
private val AndroidExtensionsBase.ll_content: android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

val Activity.ll_content: android.widget.LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_content, LinearLayout::class.java)
    }

val Fragment.ll_content: android.widget.LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_content, LinearLayout::class.java)
    }

/**
 * The four FrameLayout getters for feedback, message, save and third_share follow one pattern, and
 * adding another target means copying the private, Activity and Fragment trio with a new id.
 */
private val AndroidExtensionsBase.fl_feedback: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_feedback, FrameLayout::class.java)

val Activity.fl_feedback: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_feedback, FrameLayout::class.java)
    }

val Fragment.fl_feedback: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_feedback, FrameLayout::class.java)
    }

private val AndroidExtensionsBase.fl_message: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_message, FrameLayout::class.java)

val Activity.fl_message: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_message, FrameLayout::class.java)
    }

val Fragment.fl_message: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_message, FrameLayout::class.java)
    }

/**
 * The Activity and Fragment forms repeat the lookup body rather than calling the private variant,
 * so any change to an id or type has to be made in all three places.
 */
private val AndroidExtensionsBase.fl_save: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_save, FrameLayout::class.java)

val Activity.fl_save: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_save, FrameLayout::class.java)
    }

val Fragment.fl_save: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_save, FrameLayout::class.java)
    }

private val AndroidExtensionsBase.fl_third_share: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.fl_third_share, FrameLayout::class.java)

val Activity.fl_third_share: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_third_share, FrameLayout::class.java)
    }

val Fragment.fl_third_share: android.widget.FrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_third_share, FrameLayout::class.java)
    }

/**
 * tv_reward is the last id in the list and, like every getter here, declares a non-null return
 * type, so callers have no null to check.
 */
private val AndroidExtensionsBase.tv_reward: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_reward, FakeBoldTextView::class.java)

val Activity.tv_reward: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_reward, FakeBoldTextView::class.java)
    }

/**
 * The Fragment form of tv_reward performs the same cast as every other Fragment getter, so it also
 * fails if the Fragment does not implement AndroidExtensionsBase.
 */
val Fragment.tv_reward: com.global.live.widget.FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_reward, FakeBoldTextView::class.java)
    }
