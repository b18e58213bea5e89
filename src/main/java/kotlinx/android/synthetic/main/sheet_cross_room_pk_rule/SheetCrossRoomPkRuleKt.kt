/*
 * Exposes the rule sheet's widgets as typed properties on Activity and Fragment receivers. Each
 * public getter casts its receiver to AndroidExtensionsBase with as, so reading one on a receiver
 * that is not that type throws ClassCastException. The getter then calls findViewByIdCached on
 * that base, passing the base again as the first argument, together with the R.id constant and the
 * expected class. Every widget repeats the same lookup three times: as a private
 * AndroidExtensionsBase property and as public Activity and Fragment ones.
 */
package kotlinx.android.synthetic.main.sheet_cross_room_pk_rule

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.RoundClipFrameLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This reuses dim_view's id from the View-receiver property in the sheet_cross_room_pk.view
 * package. The two are distinguished by receiver type and import alone.
 */
private val AndroidExtensionsBase.dim_view: View
    get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

public val Activity.dim_view: View
    get() {
        // The cast is the only link between the Activity and the lookup. It throws rather than
        // yielding null when the Activity is not an AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

public val Fragment.dim_view: View
    get() {
        // For a Fragment, the Fragment itself must be the AndroidExtensionsBase, since the cast is
        // applied to this and not to its host Activity.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    }

/**
 * The class is written fully qualified but is the same imported type the property declares, so the
 * returned view needs no further cast.
 */
private val AndroidExtensionsBase.layout_sheet_dialog: RoundClipFrameLayout
    get() = findViewByIdCached(this, R.id.layout_sheet_dialog,
            com.global.live.widget.fillet.RoundClipFrameLayout::class.java)

public val Activity.layout_sheet_dialog: RoundClipFrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog,
                com.global.live.widget.fillet.RoundClipFrameLayout::class.java)
    }

public val Fragment.layout_sheet_dialog: RoundClipFrameLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.layout_sheet_dialog,
                com.global.live.widget.fillet.RoundClipFrameLayout::class.java)
    }

private val AndroidExtensionsBase.iv_back: RtlImageView
    get() = findViewByIdCached(this, R.id.iv_back, com.global.live.widget.RtlImageView::class.java)

public val Activity.iv_back: RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_back, com.global.live.widget.RtlImageView::class.java)
    }

public val Fragment.iv_back: RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_back, com.global.live.widget.RtlImageView::class.java)
    }

private val AndroidExtensionsBase.tv_title: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_title, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_title: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_title, com.global.live.widget.FakeBoldTextView::class.java)
    }

public val Fragment.tv_title: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_title, com.global.live.widget.FakeBoldTextView::class.java)
    }

/**
 * tv_rule is looked up as a plain TextView, unlike tv_title, so only TextView members are
 * available without casting.
 */
private val AndroidExtensionsBase.tv_rule: TextView
    get() = findViewByIdCached(this, R.id.tv_rule, android.widget.TextView::class.java)

public val Activity.tv_rule: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_rule, android.widget.TextView::class.java)
    }

public val Fragment.tv_rule: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_rule, android.widget.TextView::class.java)
    }
