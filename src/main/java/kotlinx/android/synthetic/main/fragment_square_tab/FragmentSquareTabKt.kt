package kotlinx.android.synthetic.main.fragment_square_tab

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.global.base.R
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.indicator.MagicIndicator
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * smartRefresh = class com.scwang.smart.refresh.layout.SmartRefreshLayout
 */
private val AndroidExtensionsBase.smartRefresh: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.smartRefresh, SmartRefreshLayout::class.java)

/**
 * smartRefresh = class com.scwang.smart.refresh.layout.SmartRefreshLayout
 */
val Activity.smartRefresh: SmartRefreshLayout get() = (this@smartRefresh as AndroidExtensionsBase).smartRefresh

/**
 * smartRefresh = class com.scwang.smart.refresh.layout.SmartRefreshLayout
 */
val Fragment.smartRefresh: SmartRefreshLayout get() = (this@smartRefresh as AndroidExtensionsBase).smartRefresh

/**
 * classicsHeader = class com.scwang.smart.refresh.header.ClassicsHeader
 */
private val AndroidExtensionsBase.classicsHeader: ClassicsHeader
    get() = findViewByIdCached(this, R.id.classicsHeader, ClassicsHeader::class.java)

/**
 * classicsHeader = class com.scwang.smart.refresh.header.ClassicsHeader
 */
val Activity.classicsHeader: ClassicsHeader get() = (this@classicsHeader as AndroidExtensionsBase).classicsHeader

/**
 * classicsHeader = class com.scwang.smart.refresh.header.ClassicsHeader
 */
val Fragment.classicsHeader: ClassicsHeader get() = (this@classicsHeader as AndroidExtensionsBase).classicsHeader

/**
 * coordinator_layout = class androidx.coordinatorlayout.widget.CoordinatorLayout
 */
private val AndroidExtensionsBase.coordinator_layout: CoordinatorLayout
    get() = findViewByIdCached(this, R.id.coordinator_layout, CoordinatorLayout::class.java)

/**
 * coordinator_layout = class androidx.coordinatorlayout.widget.CoordinatorLayout
 */
val Activity.coordinator_layout: CoordinatorLayout get() = (this@coordinator_layout as AndroidExtensionsBase).coordinator_layout

/**
 * coordinator_layout = class androidx.coordinatorlayout.widget.CoordinatorLayout
 */
val Fragment.coordinator_layout: CoordinatorLayout get() = (this@coordinator_layout as AndroidExtensionsBase).coordinator_layout

/**
 * appbar = class com.google.android.material.appbar.AppBarLayout
 */
private val AndroidExtensionsBase.appbar: AppBarLayout
    get() = findViewByIdCached(this, R.id.appbar, AppBarLayout::class.java)

/**
 * appbar = class com.google.android.material.appbar.AppBarLayout
 */
val Activity.appbar: AppBarLayout get() = (this@appbar as AndroidExtensionsBase).appbar

/**
 * appbar = class com.google.android.material.appbar.AppBarLayout
 */
val Fragment.appbar: AppBarLayout get() = (this@appbar as AndroidExtensionsBase).appbar

/**
 * view_appbar_top = class android.widget.LinearLayout
 */
private val AndroidExtensionsBase.view_appbar_top: LinearLayout
    get() = findViewByIdCached(this, R.id.view_appbar_top, LinearLayout::class.java)

/**
 * view_appbar_top = class android.widget.LinearLayout
 */
val Activity.view_appbar_top: LinearLayout get() = (this@view_appbar_top as AndroidExtensionsBase).view_appbar_top

/**
 * view_appbar_top = class android.widget.LinearLayout
 */
val Fragment.view_appbar_top: LinearLayout get() = (this@view_appbar_top as AndroidExtensionsBase).view_appbar_top

/**
 * view_enter_container = class android.widget.FrameLayout
 */
private val AndroidExtensionsBase.view_enter_container: FrameLayout
    get() = findViewByIdCached(this, R.id.view_enter_container, FrameLayout::class.java)

/**
 * view_enter_container = class android.widget.FrameLayout
 */
val Activity.view_enter_container: FrameLayout get() = (this@view_enter_container as AndroidExtensionsBase).view_enter_container

/**
 * view_enter_container = class android.widget.FrameLayout
 */
val Fragment.view_enter_container: FrameLayout get() = (this@view_enter_container as AndroidExtensionsBase).view_enter_container

/**
 * fl_indicator = class android.widget.LinearLayout
 */
private val AndroidExtensionsBase.fl_indicator: LinearLayout
    get() = findViewByIdCached(this, R.id.fl_indicator, LinearLayout::class.java)

/**
 * fl_indicator = class android.widget.LinearLayout
 */
val Activity.fl_indicator: LinearLayout get() = (this@fl_indicator as AndroidExtensionsBase).fl_indicator

/**
 * fl_indicator = class android.widget.LinearLayout
 */
val Fragment.fl_indicator: LinearLayout get() = (this@fl_indicator as AndroidExtensionsBase).fl_indicator

/**
 * indicator = class com.global.live.widget.indicator.MagicIndicator
 */
private val AndroidExtensionsBase.indicator: MagicIndicator
    get() = findViewByIdCached(this, R.id.indicator, MagicIndicator::class.java)

/**
 * indicator = class com.global.live.widget.indicator.MagicIndicator
 */
val Activity.indicator: MagicIndicator get() = (this@indicator as AndroidExtensionsBase).indicator

/**
 * indicator = class com.global.live.widget.indicator.MagicIndicator
 */
val Fragment.indicator: MagicIndicator get() = (this@indicator as AndroidExtensionsBase).indicator

/**
 * view_nav_1 = class android.view.View
 */
private val AndroidExtensionsBase.view_nav_1: View
    get() = findViewByIdCached(this, R.id.view_nav_1, View::class.java)

/**
 * view_nav_1 = class android.view.View
 */
val Activity.view_nav_1: View get() = (this@view_nav_1 as AndroidExtensionsBase).view_nav_1

/**
 * view_nav_1 = class android.view.View
 */
val Fragment.view_nav_1: View get() = (this@view_nav_1 as AndroidExtensionsBase).view_nav_1

/**
 * ll_country = class com.global.live.widget.fillet.FilletLinearLayout
 */
private val AndroidExtensionsBase.ll_country: FilletLinearLayout
    get() = findViewByIdCached(this, R.id.ll_country, FilletLinearLayout::class.java)

/**
 * ll_country = class com.global.live.widget.fillet.FilletLinearLayout
 */
val Activity.ll_country: FilletLinearLayout get() = (this@ll_country as AndroidExtensionsBase).ll_country

/**
 * ll_country = class com.global.live.widget.fillet.FilletLinearLayout
 */
val Fragment.ll_country: FilletLinearLayout get() = (this@ll_country as AndroidExtensionsBase).ll_country

/**
 * img_view = class com.global.live.widget.ImgCardView
 */
private val AndroidExtensionsBase.img_view: ImgCardView
    get() = findViewByIdCached(this, R.id.img_view, ImgCardView::class.java)

/**
 * img_view = class com.global.live.widget.ImgCardView
 */
val Activity.img_view: ImgCardView get() = (this@img_view as AndroidExtensionsBase).img_view

/**
 * img_view = class com.global.live.widget.ImgCardView
 */
val Fragment.img_view: ImgCardView get() = (this@img_view as AndroidExtensionsBase).img_view

/**
 * fl_country_2 = class android.widget.FrameLayout
 */
private val AndroidExtensionsBase.fl_country_2: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_country_2, FrameLayout::class.java)

/**
 * fl_country_2 = class android.widget.FrameLayout
 */
val Activity.fl_country_2: FrameLayout get() = (this@fl_country_2 as AndroidExtensionsBase).fl_country_2

/**
 * fl_country_2 = class android.widget.FrameLayout
 */
val Fragment.fl_country_2: FrameLayout get() = (this@fl_country_2 as AndroidExtensionsBase).fl_country_2

/**
 * img_view_2 = class com.global.live.widget.ImgCardView
 */
private val AndroidExtensionsBase.img_view_2: ImgCardView
    get() = findViewByIdCached(this, R.id.img_view_2, ImgCardView::class.java)

/**
 * img_view_2 = class com.global.live.widget.ImgCardView
 */
val Activity.img_view_2: ImgCardView get() = (this@img_view_2 as AndroidExtensionsBase).img_view_2

/**
 * img_view_2 = class com.global.live.widget.ImgCardView
 */
val Fragment.img_view_2: ImgCardView get() = (this@img_view_2 as AndroidExtensionsBase).img_view_2

/**
 * view_nav_2 = class android.view.View
 */
private val AndroidExtensionsBase.view_nav_2: View
    get() = findViewByIdCached(this, R.id.view_nav_2, View::class.java)

/**
 * view_nav_2 = class android.view.View
 */
val Activity.view_nav_2: View get() = (this@view_nav_2 as AndroidExtensionsBase).view_nav_2

/**
 * view_nav_2 = class android.view.View
 */
val Fragment.view_nav_2: View get() = (this@view_nav_2 as AndroidExtensionsBase).view_nav_2

/**
 * iv_arrow_home = class android.widget.ImageView
 */
private val AndroidExtensionsBase.iv_arrow_home: ImageView
    get() = findViewByIdCached(this, R.id.iv_arrow_home, ImageView::class.java)

/**
 * iv_arrow_home = class android.widget.ImageView
 */
val Activity.iv_arrow_home: ImageView get() = (this@iv_arrow_home as AndroidExtensionsBase).iv_arrow_home

/**
 * iv_arrow_home = class android.widget.ImageView
 */
val Fragment.iv_arrow_home: ImageView get() = (this@iv_arrow_home as AndroidExtensionsBase).iv_arrow_home

/**
 * viewpager = class androidx.viewpager.widget.ViewPager
 */
private val AndroidExtensionsBase.viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.viewpager, ViewPager::class.java)

/**
 * viewpager = class androidx.viewpager.widget.ViewPager
 */
val Activity.viewpager: ViewPager get() = (this@viewpager as AndroidExtensionsBase).viewpager

/**
 * viewpager = class androidx.viewpager.widget.ViewPager
 */
val Fragment.viewpager: ViewPager get() = (this@viewpager as AndroidExtensionsBase).viewpager
