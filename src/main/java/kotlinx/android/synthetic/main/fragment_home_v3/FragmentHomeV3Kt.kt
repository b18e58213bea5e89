/*
 * Exposes fourteen views of the home layout as properties on Activity and Fragment. For each id, a
 * private property on AndroidExtensionsBase calls findViewByIdCached with the receiver, the id and
 * the expected class. Two public properties then cast an Activity or Fragment receiver to
 * AndroidExtensionsBase and delegate to that private getter. So every read passes through the same
 * private getter, whichever public property starts it. Any receiver that does not implement
 * AndroidExtensionsBase makes these public getters throw ClassCastException.
 */
@file:JvmName("FragmentHomeV3Kt")

package kotlinx.android.synthetic.main.fragment_home_v3

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.global.base.R
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private, so only the Activity and Fragment wrappers below reach the lookup. It
 * passes the receiver itself as the first argument, along with the id and ConstraintLayout as the
 * result type.
 */
private val AndroidExtensionsBase.cl_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * The cast is checked only at runtime. An Activity that does not implement AndroidExtensionsBase
 * fails here with ClassCastException before any lookup runs.
 */
public val Activity.cl_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_root

/**
 * The Fragment wrapper uses the same cast. Because the receiver types differ, the Activity and
 * Fragment properties can share the name cl_root without clashing.
 */
public val Fragment.cl_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_root

private val AndroidExtensionsBase.fl_head_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_head_container, FrameLayout::class.java)

public val Activity.fl_head_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_head_container

public val Fragment.fl_head_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_head_container

private val AndroidExtensionsBase.iv_head_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_head_bg, ImageView::class.java)

public val Activity.iv_head_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_head_bg

public val Fragment.iv_head_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_head_bg

private val AndroidExtensionsBase.iv_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

public val Activity.iv_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_bg

public val Fragment.iv_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_bg

private val AndroidExtensionsBase.cl_header: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_header, ConstraintLayout::class.java)

public val Activity.cl_header: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_header

public val Fragment.cl_header: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_header

private val AndroidExtensionsBase.fl_tab_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_tab_container, FrameLayout::class.java)

public val Activity.fl_tab_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_tab_container

public val Fragment.fl_tab_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_tab_container

private val AndroidExtensionsBase.mi_tab: MagicIndicator
    get() = findViewByIdCached(this, R.id.mi_tab, MagicIndicator::class.java)

public val Activity.mi_tab: MagicIndicator
    get() = (this as AndroidExtensionsBase).mi_tab

public val Fragment.mi_tab: MagicIndicator
    get() = (this as AndroidExtensionsBase).mi_tab

/**
 * The result is typed as plain View, so callers who need members of a more specific widget must
 * cast it themselves.
 */
private val AndroidExtensionsBase.view_tab_shadow: View
    get() = findViewByIdCached(this, R.id.view_tab_shadow, View::class.java)

public val Activity.view_tab_shadow: View
    get() = (this as AndroidExtensionsBase).view_tab_shadow

public val Fragment.view_tab_shadow: View
    get() = (this as AndroidExtensionsBase).view_tab_shadow

private val AndroidExtensionsBase.iv_gala: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_gala, AppCompatImageView::class.java)

public val Activity.iv_gala: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_gala

public val Fragment.iv_gala: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_gala

private val AndroidExtensionsBase.iv_cup: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_cup, AppCompatImageView::class.java)

public val Activity.iv_cup: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_cup

public val Fragment.iv_cup: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_cup

private val AndroidExtensionsBase.iv_search: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_search, AppCompatImageView::class.java)

public val Activity.iv_search: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_search

public val Fragment.iv_search: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_search

private val AndroidExtensionsBase.iv_live: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_live, AppCompatImageView::class.java)

public val Activity.iv_live: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_live

public val Fragment.iv_live: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_live

/**
 * Extension properties cannot have backing fields. Each read of this property therefore calls
 * findViewByIdCached again, and nothing in this file keeps the ViewPager between reads.
 */
private val AndroidExtensionsBase.vp_content: ViewPager
    get() = findViewByIdCached(this, R.id.vp_content, ViewPager::class.java)

public val Activity.vp_content: ViewPager
    get() = (this as AndroidExtensionsBase).vp_content

public val Fragment.vp_content: ViewPager
    get() = (this as AndroidExtensionsBase).vp_content

/**
 * The last id follows the same three-property pattern. To add an id, write a private
 * AndroidExtensionsBase getter plus an Activity wrapper and a Fragment wrapper that each cast and
 * delegate. Skipping a wrapper leaves that id unreachable from that receiver type.
 */
private val AndroidExtensionsBase.fl_enter_room_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_enter_room_container, FrameLayout::class.java)

public val Activity.fl_enter_room_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_enter_room_container

public val Fragment.fl_enter_room_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_enter_room_container
