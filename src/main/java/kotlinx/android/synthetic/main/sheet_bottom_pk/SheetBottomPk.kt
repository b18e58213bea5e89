/*
 * Gives activities and fragments typed, non-null accessors for the nine views of the
 * sheet_bottom_pk layout. Each view id appears in three forms: a private one on
 * AndroidExtensionsBase, and public ones on Activity and on Fragment. The public getters cast the
 * receiver to AndroidExtensionsBase and call findViewByIdCached. They pass that base both as the
 * receiver and as the first argument, together with the id and the expected class. Because the
 * getters are inline, this cast and lookup are copied into every place that reads the property.
 */
package kotlinx.android.synthetic.main.sheet_bottom_pk

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RoundClipLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The annotation stops the inline modifier on a getter with no lambda parameters from being
 * reported as having no effect. The same pattern precedes each private accessor below.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.dim_view: View get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the lookups
inline val Activity.dim_view: View
    get() {
        // If the activity does not implement AndroidExtensionsBase, this cast throws
        // ClassCastException at the reading site, since the inlined body runs there.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

inline val Fragment.dim_view: View
    get() {
        // A fragment that is not an AndroidExtensionsBase fails at this cast rather than yielding
        // null, matching the non-null property type.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.layout_sheet_dialog: RoundClipLinearLayout get() = findViewByIdCached(this, R.id.layout_sheet_dialog, RoundClipLinearLayout::class.java)

/**
 * Here the class argument passed to findViewByIdCached is RoundClipLinearLayout and must agree
 * with the declared return type.
 */
inline val Activity.layout_sheet_dialog: RoundClipLinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog, RoundClipLinearLayout::class.java)
    }

inline val Fragment.layout_sheet_dialog: RoundClipLinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog, RoundClipLinearLayout::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.im_room_pk: ImageView get() = findViewByIdCached(this, R.id.im_room_pk, ImageView::class.java)

inline val Activity.im_room_pk: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        // im_room_pk follows the same cast-then-lookup sequence as dim_view; only the id and class
        // argument differ.
        return base.findViewByIdCached(base, R.id.im_room_pk, ImageView::class.java)
    }

inline val Fragment.im_room_pk: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.im_room_pk, ImageView::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_pk_new: FilletTextView get() = findViewByIdCached(this, R.id.tv_pk_new, FilletTextView::class.java)

inline val Activity.tv_pk_new: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        // tv_pk_new expects FilletTextView, while the other text views in this layout expect
        // FakeBoldTextView.
        return base.findViewByIdCached(base, R.id.tv_pk_new, FilletTextView::class.java)
    }

inline val Fragment.tv_pk_new: FilletTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_pk_new, FilletTextView::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_room_pk: FakeBoldTextView get() = findViewByIdCached(this, R.id.tv_room_pk, FakeBoldTextView::class.java)

/**
 * tv_room_pk, tv_room_pk_info, tv_combat and tv_combat_info all pass FakeBoldTextView as their
 * expected class.
 */
inline val Activity.tv_room_pk: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_room_pk, FakeBoldTextView::class.java)
    }

inline val Fragment.tv_room_pk: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_room_pk, FakeBoldTextView::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_room_pk_info: FakeBoldTextView get() = findViewByIdCached(this, R.id.tv_room_pk_info, FakeBoldTextView::class.java)

inline val Activity.tv_room_pk_info: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_room_pk_info, FakeBoldTextView::class.java)
    }

inline val Fragment.tv_room_pk_info: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_room_pk_info, FakeBoldTextView::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.im_combat: ImageView get() = findViewByIdCached(this, R.id.im_combat, ImageView::class.java)

/**
 * The Activity and Fragment forms of im_combat differ only in the receiver type before the cast.
 * Both end up as the same findViewByIdCached call.
 */
inline val Activity.im_combat: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.im_combat, ImageView::class.java)
    }

inline val Fragment.im_combat: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.im_combat, ImageView::class.java)
    }

@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_combat: FakeBoldTextView get() = findViewByIdCached(this, R.id.tv_combat, FakeBoldTextView::class.java)

inline val Activity.tv_combat: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_combat, FakeBoldTextView::class.java)
    }

inline val Fragment.tv_combat: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_combat, FakeBoldTextView::class.java)
    }

/**
 * Adding a view to this layout means adding all three forms, with the same id and class argument
 * in each.
 */
@Suppress("NOTHING_TO_INLINE")
private inline val AndroidExtensionsBase.tv_combat_info: FakeBoldTextView get() = findViewByIdCached(this, R.id.tv_combat_info, FakeBoldTextView::class.java)

inline val Activity.tv_combat_info: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_combat_info, FakeBoldTextView::class.java)
    }

/**
 * Reading this from a fragment or activity runs the cast and lookup in full at that point. Nothing
 * is evaluated when the file loads.
 */
inline val Fragment.tv_combat_info: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_combat_info, FakeBoldTextView::class.java)
    }
