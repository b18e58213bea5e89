/*
 * Gives Activity and Fragment receivers typed access to eleven views by resource ID, with one
 * private getter and two public extension properties for each view. Each public getter casts its
 * receiver to AndroidExtensionsBase and hands off to the private inline getter. That getter calls
 * findViewByIdCached with the base, the resource ID and the expected widget class. Because the
 * cast uses plain as, these properties work only on activities and fragments that implement
 * AndroidExtensionsBase. Reading them on any other receiver throws ClassCastException instead of
 * returning null.
 */
package kotlinx.android.synthetic.main.activity_follow

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.global.live.app.R
import com.global.live.widget.CleanableEditText
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this body is copied into the two public getters below, so the ID and
 * class argument appear only here. Changing a widget's type means updating all three declarations
 * for that view together.
 */
private inline val AndroidExtensionsBase.iv_arrow_left: RtlImageView
    get() = findViewByIdCached(this, R.id.iv_arrow_left, RtlImageView::class.java)

/**
 * The Activity and Fragment variants differ only in receiver type, and both end up in the same
 * private getter with the receiver as the AndroidExtensionsBase.
 */
public val Activity.iv_arrow_left: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_arrow_left

public val Fragment.iv_arrow_left: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_arrow_left

private inline val AndroidExtensionsBase.tv_title: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)

public val Activity.tv_title: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.layout_search: FilletLayout
    get() = findViewByIdCached(this, R.id.layout_search, FilletLayout::class.java)

public val Activity.layout_search: FilletLayout
    get() = (this as AndroidExtensionsBase).layout_search

public val Fragment.layout_search: FilletLayout
    get() = (this as AndroidExtensionsBase).layout_search

/**
 * Typed as CleanableEditText rather than a plain EditText, so callers reach that widget's own API
 * without casting. The class literal passed to the lookup matches the declared property type.
 */
private inline val AndroidExtensionsBase.et_search: CleanableEditText
    get() = findViewByIdCached(this, R.id.et_search, CleanableEditText::class.java)

public val Activity.et_search: CleanableEditText
    get() = (this as AndroidExtensionsBase).et_search

public val Fragment.et_search: CleanableEditText
    get() = (this as AndroidExtensionsBase).et_search

private inline val AndroidExtensionsBase.tv_cancel: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_cancel, FakeBoldTextView::class.java)

public val Activity.tv_cancel: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_cancel

private inline val AndroidExtensionsBase.layout_tabs: LinearLayout
    get() = findViewByIdCached(this, R.id.layout_tabs, LinearLayout::class.java)

public val Activity.layout_tabs: LinearLayout
    get() = (this as AndroidExtensionsBase).layout_tabs

public val Fragment.layout_tabs: LinearLayout
    get() = (this as AndroidExtensionsBase).layout_tabs

private inline val AndroidExtensionsBase.indicator: MagicIndicator
    get() = findViewByIdCached(this, R.id.indicator, MagicIndicator::class.java)

public val Activity.indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * This is the androidx.viewpager ViewPager class. The view behind R.id.viewpager must be of that
 * class for the typed result to hold.
 */
private inline val AndroidExtensionsBase.viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.viewpager, ViewPager::class.java)

public val Activity.viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

private inline val AndroidExtensionsBase.layout_search_result: FrameLayout
    get() = findViewByIdCached(this, R.id.layout_search_result, FrameLayout::class.java)

public val Activity.layout_search_result: FrameLayout
    get() = (this as AndroidExtensionsBase).layout_search_result

public val Fragment.layout_search_result: FrameLayout
    get() = (this as AndroidExtensionsBase).layout_search_result

private inline val AndroidExtensionsBase.rv_selected: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_selected, RecyclerView::class.java)

public val Activity.rv_selected: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_selected

public val Fragment.rv_selected: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_selected

private inline val AndroidExtensionsBase.btn_send: FilletTextView
    get() = findViewByIdCached(this, R.id.btn_send, FilletTextView::class.java)

public val Activity.btn_send: FilletTextView
    get() = (this as AndroidExtensionsBase).btn_send

/**
 * Like the other Fragment properties, this reads through the fragment itself as the
 * AndroidExtensionsBase, not through its host activity. Activity and fragment reads for the same
 * ID are therefore separate calls with different bases.
 */
public val Fragment.btn_send: FilletTextView
    get() = (this as AndroidExtensionsBase).btn_send
