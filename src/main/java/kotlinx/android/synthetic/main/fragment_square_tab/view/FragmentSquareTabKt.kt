/*
 * Gives any View typed, read-only extension properties, each of which passes the receiver, one id
 * from R and an expected view class to KaceViewUtils.findViewById and returns the result. Nothing
 * is stored in this file, so every read calls the lookup again, and callers that use a view often
 * can keep the returned reference. The JvmName annotation makes Java callers reach these getters
 * through a class named FragmentSquareTabKt.
 */
@file:JvmName("FragmentSquareTabKt")

package kotlinx.android.synthetic.main.fragment_square_tab.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.global.base.R
import com.global.live.widget.ImgCardView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.indicator.MagicIndicator
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.KaceViewUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The class argument sets the property's return type, so the id and the class given here must
 * match the view that sits under that id.
 */
public val View.smartRefresh: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.smartRefresh, SmartRefreshLayout::class.java)

public val View.classicsHeader: ClassicsHeader
    get() = KaceViewUtils.findViewById(this, R.id.classicsHeader, ClassicsHeader::class.java)

public val View.coordinator_layout: CoordinatorLayout
    get() = KaceViewUtils.findViewById(this, R.id.coordinator_layout, CoordinatorLayout::class.java)

public val View.appbar: AppBarLayout
    get() = KaceViewUtils.findViewById(this, R.id.appbar, AppBarLayout::class.java)

public val View.view_appbar_top: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.view_appbar_top, LinearLayout::class.java)

public val View.view_enter_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.view_enter_container, FrameLayout::class.java)

public val View.fl_indicator: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_indicator, LinearLayout::class.java)

public val View.indicator: MagicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.indicator, MagicIndicator::class.java)

/**
 * This property is typed as plain View, so callers get only View members unless they cast.
 */
public val View.view_nav_1: View
    get() = KaceViewUtils.findViewById(this, R.id.view_nav_1, View::class.java)

public val View.ll_country: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_country, FilletLinearLayout::class.java)

/**
 * img_view and img_view_2 share the ImgCardView type but use separate ids, so each returns its own
 * view.
 */
public val View.img_view: ImgCardView
    get() = KaceViewUtils.findViewById(this, R.id.img_view, ImgCardView::class.java)

public val View.fl_country_2: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_country_2, FrameLayout::class.java)

public val View.img_view_2: ImgCardView
    get() = KaceViewUtils.findViewById(this, R.id.img_view_2, ImgCardView::class.java)

public val View.view_nav_2: View
    get() = KaceViewUtils.findViewById(this, R.id.view_nav_2, View::class.java)

public val View.iv_arrow_home: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_arrow_home, ImageView::class.java)

/**
 * Changing the declared type here also changes the return type that Java callers of
 * FragmentSquareTabKt see for this getter.
 */
public val View.viewpager: ViewPager
    get() = KaceViewUtils.findViewById(this, R.id.viewpager, ViewPager::class.java)
