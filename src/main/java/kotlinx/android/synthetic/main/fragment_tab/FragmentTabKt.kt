/*
 * Gives Activity and Fragment receivers typed access to a ViewPager, a FrameLayout, a
 * MagicIndicator and a plain View, all by id from com.global.live.R. Each private inline getter on
 * AndroidExtensionsBase calls findViewByIdCached with the id and target class. The public getters
 * cast the receiver to AndroidExtensionsBase before delegating, so they throw ClassCastException
 * on hosts that lack it.
 */
package kotlinx.android.synthetic.main.fragment_tab

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewByIdCached(this, com.global.live.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

public val Activity.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

private inline val AndroidExtensionsBase.fl_tab_indicator: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_tab_indicator, android.widget.FrameLayout::class.java)

public val Activity.fl_tab_indicator: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_tab_indicator

public val Fragment.fl_tab_indicator: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_tab_indicator

/**
 * The class argument is the project's MagicIndicator from com.global.live.widget.indicator,
 * matching the declared type, so the result needs no cast.
 */
private inline val AndroidExtensionsBase.indicatorTab: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.R.id.indicatorTab, com.global.live.widget.indicator.MagicIndicator::class.java)

public val Activity.indicatorTab: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicatorTab

public val Fragment.indicatorTab: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicatorTab

/**
 * view_end is typed as plain View, so only base View methods are available without a further cast.
 */
private inline val AndroidExtensionsBase.view_end: android.view.View
    get() = findViewByIdCached(this, com.global.live.R.id.view_end, android.view.View::class.java)

public val Activity.view_end: android.view.View
    get() = (this as AndroidExtensionsBase).view_end

public val Fragment.view_end: android.view.View
    get() = (this as AndroidExtensionsBase).view_end
