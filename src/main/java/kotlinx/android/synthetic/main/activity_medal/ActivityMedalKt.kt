/*
 * Binds the medal screen's five views to typed properties on Activity and Fragment, each resolving
 * its id through com.global.live.R. The lookup goes through a private inline AndroidExtensionsBase
 * accessor that calls findViewByIdCached, behind public getters that cast the receiver to
 * AndroidExtensionsBase first.
 */
package kotlinx.android.synthetic.main.activity_medal

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * indicator and viewpager here read com.global.live.R ids, while the same-named properties in
 * activity_live_shop read com.global.live.app.R ids, so the import picks the id.
 */
private inline val AndroidExtensionsBase.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = findViewByIdCached(this, com.global.live.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val Activity.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

public val Fragment.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = (this as AndroidExtensionsBase).indicator

/**
 * iv_arrow_left is typed RtlImageView, whereas iv_arrow_right below is a plain ImageView, so only
 * the left arrow exposes RtlImageView members.
 */
private inline val AndroidExtensionsBase.iv_arrow_left: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_arrow_left, com.global.live.widget.RtlImageView::class.java)

public val Activity.iv_arrow_left: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_arrow_left

public val Fragment.iv_arrow_left: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_arrow_left

/**
 * The property hands back the SmartRefreshLayout class from the com.scwang smart refresh library,
 * so refresh behaviour is driven through that library's API on the returned view.
 */
private inline val AndroidExtensionsBase.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewByIdCached(this, com.global.live.R.id.smartRefreshLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java)

public val Activity.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefreshLayout

public val Fragment.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).smartRefreshLayout

private inline val AndroidExtensionsBase.viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewByIdCached(this, com.global.live.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)

public val Activity.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

public val Fragment.viewpager: androidx.viewpager.widget.ViewPager
    get() = (this as AndroidExtensionsBase).viewpager

/**
 * This is declared after viewpager rather than next to iv_arrow_left; the order of the
 * declarations has no effect on the lookups.
 */
private inline val AndroidExtensionsBase.iv_arrow_right: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_arrow_right, android.widget.ImageView::class.java)

public val Activity.iv_arrow_right: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_arrow_right

public val Fragment.iv_arrow_right: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_arrow_right
