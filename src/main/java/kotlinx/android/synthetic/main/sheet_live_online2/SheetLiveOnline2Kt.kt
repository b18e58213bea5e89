/*
 * Gives Activity and Fragment code typed access to the views of the sheet_live_online2 layout
 * through findViewByIdCached on AndroidExtensionsBase. Every public property uses a hard `as` cast
 * on its receiver, so reading one from a host that is not an AndroidExtensionsBase throws
 * ClassCastException instead of returning null. The getters are inline, so their bodies are copied
 * into each caller and may only reach public members such as R.id and findViewByIdCached. The
 * private AndroidExtensionsBase variants do the same lookup for a receiver that already has the
 * base type.
 */
package kotlinx.android.synthetic.main.sheet_live_online2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.global.live.room.R
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.dim_view: View
  inline get() = this.findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * The Activity and Fragment versions differ only in receiver type and resolve the same
 * R.id.dim_view. The cast object is passed both as the receiver and as the first argument of
 * findViewByIdCached.
 */
public inline val Activity.dim_view: View
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: View = base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    return view
  }

/**
 * The cast applies to the Fragment itself, not its host Activity. The Fragment class is therefore
 * the one that must be an AndroidExtensionsBase.
 */
public inline val Fragment.dim_view: View
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: View = base.findViewByIdCached(base, R.id.dim_view, View::class.java)
    return view
  }

/**
 * This returns FilletLinearLayout, unlike the FrameLayout returned for the same id by the
 * sheet_live_invite_pk view properties.
 */
private val AndroidExtensionsBase.layout_sheet_dialog: FilletLinearLayout
  inline get() = this.findViewByIdCached(this, R.id.layout_sheet_dialog, FilletLinearLayout::class.java)

public inline val Activity.layout_sheet_dialog: FilletLinearLayout
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: FilletLinearLayout = base.findViewByIdCached(base, R.id.layout_sheet_dialog, FilletLinearLayout::class.java)
    return view
  }

public inline val Fragment.layout_sheet_dialog: FilletLinearLayout
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: FilletLinearLayout = base.findViewByIdCached(base, R.id.layout_sheet_dialog, FilletLinearLayout::class.java)
    return view
  }

private val AndroidExtensionsBase.fl_indicator_container: FrameLayout
  inline get() = this.findViewByIdCached(this, R.id.fl_indicator_container, FrameLayout::class.java)

public inline val Activity.fl_indicator_container: FrameLayout
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: FrameLayout = base.findViewByIdCached(base, R.id.fl_indicator_container, FrameLayout::class.java)
    return view
  }

public inline val Fragment.fl_indicator_container: FrameLayout
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: FrameLayout = base.findViewByIdCached(base, R.id.fl_indicator_container, FrameLayout::class.java)
    return view
  }

/**
 * The indicator and viewpager2 are looked up separately and nothing here links them. Any pairing
 * of tabs to pages happens in the caller.
 */
private val AndroidExtensionsBase.indicator: MagicIndicator
  inline get() = this.findViewByIdCached(this, R.id.indicator, MagicIndicator::class.java)

public inline val Activity.indicator: MagicIndicator
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: MagicIndicator = base.findViewByIdCached(base, R.id.indicator, MagicIndicator::class.java)
    return view
  }

public inline val Fragment.indicator: MagicIndicator
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: MagicIndicator = base.findViewByIdCached(base, R.id.indicator, MagicIndicator::class.java)
    return view
  }

/**
 * Because the type is plain View, callers get only View members unless they cast.
 */
private val AndroidExtensionsBase.v_indicator_divider: View
  inline get() = this.findViewByIdCached(this, R.id.v_indicator_divider, View::class.java)

public inline val Activity.v_indicator_divider: View
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: View = base.findViewByIdCached(base, R.id.v_indicator_divider, View::class.java)
    return view
  }

public inline val Fragment.v_indicator_divider: View
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: View = base.findViewByIdCached(base, R.id.v_indicator_divider, View::class.java)
    return view
  }

/**
 * Because the type is AppCompatImageView, callers use that class's API without a cast of their
 * own.
 */
private val AndroidExtensionsBase.iv_rule: AppCompatImageView
  inline get() = this.findViewByIdCached(this, R.id.iv_rule, AppCompatImageView::class.java)

public inline val Activity.iv_rule: AppCompatImageView
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: AppCompatImageView = base.findViewByIdCached(base, R.id.iv_rule, AppCompatImageView::class.java)
    return view
  }

public inline val Fragment.iv_rule: AppCompatImageView
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: AppCompatImageView = base.findViewByIdCached(base, R.id.iv_rule, AppCompatImageView::class.java)
    return view
  }

/**
 * Each read repeats the cast and the findViewByIdCached call, because the inline getter stores
 * nothing itself. Callers that use the pager many times can keep it in a local.
 */
private val AndroidExtensionsBase.viewpager2: ViewPager2
  inline get() = this.findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java)

public inline val Activity.viewpager2: ViewPager2
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: ViewPager2 = base.findViewByIdCached(base, R.id.viewpager2, ViewPager2::class.java)
    return view
  }

public inline val Fragment.viewpager2: ViewPager2
  inline get() {
    val base: AndroidExtensionsBase = this as AndroidExtensionsBase
    val view: ViewPager2 = base.findViewByIdCached(base, R.id.viewpager2, ViewPager2::class.java)
    return view
  }
