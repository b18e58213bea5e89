/*
 * Exposes the views of the video link-mic settings sheet as extension properties on Activity and
 * Fragment: the title bar, the allow-apply switch, and the three scope choices with their icons.
 * Each public getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with
 * that same object as both owner and source, plus the view id and expected class. The cast is a
 * precondition: an Activity or Fragment that does not implement AndroidExtensionsBase fails with
 * ClassCastException on first access. Each property also has a private AndroidExtensionsBase
 * variant that makes the same call without the cast.
 */
package kotlinx.android.synthetic.main.sheet_video_link_mic_settings

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.AppSwitch
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private receiver form: the receiver already has the AndroidExtensionsBase type, so no cast is
 * needed, and the same object is passed twice to findViewByIdCached.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog: ConstraintLayout
        get() = this.findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

/**
 * Activity form, public so activity code can read layout_sheet_dialog directly. The same name also
 * exists as a View extension in another package, so the receiver type and the imports decide which
 * lookup runs.
 */
inline val Activity.layout_sheet_dialog: ConstraintLayout
        get() {
            // This is a plain cast, not a safe cast (as?), so a receiver lacking the interface
            // throws here instead of yielding null. That matches the non-null ConstraintLayout
            // return type.
            val base = this as AndroidExtensionsBase
            // The id selects the view and the Class argument tells findViewByIdCached which type
            // to return, so the id and class must agree with the widget the layout declares.
            return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
        }

/**
 * Mirrors the Activity form line for line, with only the receiver type changed. The Fragment
 * itself, not its host Activity, must implement AndroidExtensionsBase for this cast to succeed.
 */
inline val Fragment.layout_sheet_dialog: ConstraintLayout
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.layout_sheet_dialog, ConstraintLayout::class.java)
        }

private inline val AndroidExtensionsBase.tv_title: TextView
        get() = this.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

inline val Activity.tv_title: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_title, TextView::class.java)
        }

inline val Fragment.tv_title: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_title, TextView::class.java)
        }

/**
 * Declared as RtlImageView rather than ImageView, so callers get that widget's own members without
 * casting. If the layout widget type changes, all three class arguments for iv_back must change
 * with it.
 */
private inline val AndroidExtensionsBase.iv_back: RtlImageView
        get() = this.findViewByIdCached(this, R.id.iv_back, RtlImageView::class.java)

inline val Activity.iv_back: RtlImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_back, RtlImageView::class.java)
        }

inline val Fragment.iv_back: RtlImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_back, RtlImageView::class.java)
        }

/**
 * Typed as plain View, so only generic View members are available on the separator.
 */
private inline val AndroidExtensionsBase.view_title_separator: View
        get() = this.findViewByIdCached(this, R.id.view_title_separator, View::class.java)

inline val Activity.view_title_separator: View
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.view_title_separator, View::class.java)
        }

inline val Fragment.view_title_separator: View
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.view_title_separator, View::class.java)
        }

private inline val AndroidExtensionsBase.tv_allow_apply: TextView
        get() = this.findViewByIdCached(this, R.id.tv_allow_apply, TextView::class.java)

inline val Activity.tv_allow_apply: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_allow_apply, TextView::class.java)
        }

inline val Fragment.tv_allow_apply: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_allow_apply, TextView::class.java)
        }

/**
 * Returned as AppSwitch, giving callers that widget's API directly without a cast.
 */
private inline val AndroidExtensionsBase.switch_allow_apply: AppSwitch
        get() = this.findViewByIdCached(this, R.id.switch_allow_apply, AppSwitch::class.java)

inline val Activity.switch_allow_apply: AppSwitch
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.switch_allow_apply, AppSwitch::class.java)
        }

inline val Fragment.switch_allow_apply: AppSwitch
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.switch_allow_apply, AppSwitch::class.java)
        }

/**
 * Like every property here, reading this runs the lookup again, because the inline getter expands
 * at each use and stores nothing itself.
 */
private inline val AndroidExtensionsBase.tv_scope_title: TextView
        get() = this.findViewByIdCached(this, R.id.tv_scope_title, TextView::class.java)

inline val Activity.tv_scope_title: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_scope_title, TextView::class.java)
        }

inline val Fragment.tv_scope_title: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_scope_title, TextView::class.java)
        }

/**
 * The scope choices come as paired properties, a TextView label and an ImageView icon for each
 * option (all audiences, fans only, agency members), and each pair uses two distinct ids.
 */
private inline val AndroidExtensionsBase.tv_all_audiences: TextView
        get() = this.findViewByIdCached(this, R.id.tv_all_audiences, TextView::class.java)

inline val Activity.tv_all_audiences: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_all_audiences, TextView::class.java)
        }

inline val Fragment.tv_all_audiences: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_all_audiences, TextView::class.java)
        }

/**
 * Icon half of the all-audiences pair, using the same three-form pattern as its label.
 */
private inline val AndroidExtensionsBase.iv_all_audiences: ImageView
        get() = this.findViewByIdCached(this, R.id.iv_all_audiences, ImageView::class.java)

inline val Activity.iv_all_audiences: ImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_all_audiences, ImageView::class.java)
        }

inline val Fragment.iv_all_audiences: ImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_all_audiences, ImageView::class.java)
        }

/**
 * Label of the fans-only pair, resolved from the receiver's AndroidExtensionsBase lookup like the
 * others.
 */
private inline val AndroidExtensionsBase.tv_fans_only: TextView
        get() = this.findViewByIdCached(this, R.id.tv_fans_only, TextView::class.java)

inline val Activity.tv_fans_only: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_fans_only, TextView::class.java)
        }

inline val Fragment.tv_fans_only: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_fans_only, TextView::class.java)
        }

/**
 * Icon of the fans-only pair; it is typed ImageView, so a layout change to another widget class
 * must be reflected in the class argument here.
 */
private inline val AndroidExtensionsBase.iv_fans_only: ImageView
        get() = this.findViewByIdCached(this, R.id.iv_fans_only, ImageView::class.java)

inline val Activity.iv_fans_only: ImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_fans_only, ImageView::class.java)
        }

inline val Fragment.iv_fans_only: ImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_fans_only, ImageView::class.java)
        }

/**
 * Label of the agency-members pair, the last scope option.
 */
private inline val AndroidExtensionsBase.tv_agency_members: TextView
        get() = this.findViewByIdCached(this, R.id.tv_agency_members, TextView::class.java)

inline val Activity.tv_agency_members: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_agency_members, TextView::class.java)
        }

inline val Fragment.tv_agency_members: TextView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.tv_agency_members, TextView::class.java)
        }

/**
 * Icon of the agency-members pair, private form without the cast.
 */
private inline val AndroidExtensionsBase.iv_agency_members: ImageView
        get() = this.findViewByIdCached(this, R.id.iv_agency_members, ImageView::class.java)

inline val Activity.iv_agency_members: ImageView
        get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_agency_members, ImageView::class.java)
        }

/**
 * Last Fragment form. Each of the thirteen ids here appears in three properties (private,
 * Activity, Fragment), so renaming an id or changing its widget type means editing all three.
 */
inline val Fragment.iv_agency_members: ImageView
        get() {
            // The cast applies to the Fragment receiver here as well, so calling this from a
            // Fragment that does not implement AndroidExtensionsBase throws before any lookup
            // happens.
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.iv_agency_members, ImageView::class.java)
        }
