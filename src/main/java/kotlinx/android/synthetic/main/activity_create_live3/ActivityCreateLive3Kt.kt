/*
 * Gives Activity and Fragment receivers typed properties for eight views, each found by an id from
 * com.global.live.room.R. Every view has one private inline getter on AndroidExtensionsBase, which
 * calls findViewByIdCached with the receiver, the id and the expected widget class. The public
 * Activity and Fragment getters only cast the receiver to AndroidExtensionsBase and hand off to
 * that getter. No property has a backing field, so nothing is stored in this file.
 */
package kotlinx.android.synthetic.main.activity_create_live3

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is copied into the Activity and Fragment getters below, so
 * each id and class pair is written once per view. The Class argument fixes the returned type as
 * ViewPager2.
 */
private inline val AndroidExtensionsBase.viewPager: ViewPager2
    get() = findViewByIdCached(this, com.global.live.room.R.id.viewPager, ViewPager2::class.java)

/**
 * The as cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here on first access.
 */
public val Activity.viewPager: ViewPager2
    get() = (this as AndroidExtensionsBase).viewPager

/**
 * The same rule holds for fragments: the Fragment itself must implement AndroidExtensionsBase. It
 * asks for the same id as the Activity version.
 */
public val Fragment.viewPager: ViewPager2
    get() = (this as AndroidExtensionsBase).viewPager

private inline val AndroidExtensionsBase.create_tabs: LinearLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.create_tabs, LinearLayout::class.java)

public val Activity.create_tabs: LinearLayout
    get() = (this as AndroidExtensionsBase).create_tabs

public val Fragment.create_tabs: LinearLayout
    get() = (this as AndroidExtensionsBase).create_tabs

private inline val AndroidExtensionsBase.tab_live: FrameLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.tab_live, FrameLayout::class.java)

public val Activity.tab_live: FrameLayout
    get() = (this as AndroidExtensionsBase).tab_live

public val Fragment.tab_live: FrameLayout
    get() = (this as AndroidExtensionsBase).tab_live

private inline val AndroidExtensionsBase.label_live: TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.label_live, TextView::class.java)

public val Activity.label_live: TextView
    get() = (this as AndroidExtensionsBase).label_live

public val Fragment.label_live: TextView
    get() = (this as AndroidExtensionsBase).label_live

/**
 * This view is typed as plain View, so callers get no widget-specific members. Changing the type
 * means changing the Class argument along with it.
 */
private inline val AndroidExtensionsBase.indicator_live: View
    get() = findViewByIdCached(this, com.global.live.room.R.id.indicator_live, View::class.java)

public val Activity.indicator_live: View
    get() = (this as AndroidExtensionsBase).indicator_live

public val Fragment.indicator_live: View
    get() = (this as AndroidExtensionsBase).indicator_live

private inline val AndroidExtensionsBase.tab_party: FrameLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.tab_party, FrameLayout::class.java)

public val Activity.tab_party: FrameLayout
    get() = (this as AndroidExtensionsBase).tab_party

public val Fragment.tab_party: FrameLayout
    get() = (this as AndroidExtensionsBase).tab_party

private inline val AndroidExtensionsBase.label_party: TextView
    get() = findViewByIdCached(this, com.global.live.room.R.id.label_party, TextView::class.java)

public val Activity.label_party: TextView
    get() = (this as AndroidExtensionsBase).label_party

public val Fragment.label_party: TextView
    get() = (this as AndroidExtensionsBase).label_party

private inline val AndroidExtensionsBase.indicator_party: View
    get() = findViewByIdCached(this, com.global.live.room.R.id.indicator_party, View::class.java)

public val Activity.indicator_party: View
    get() = (this as AndroidExtensionsBase).indicator_party

public val Fragment.indicator_party: View
    get() = (this as AndroidExtensionsBase).indicator_party
