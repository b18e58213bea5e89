/*
 * Gives any View typed access to the child views of one layout through read-only extension
 * properties, each resolving a fixed R.id from com.global.base. Every getter passes the receiver
 * view, the id and the expected class to KaceViewUtils.findViewById, then casts the answer to a
 * non-null type. A missing view, or a view of another class, therefore makes the read throw
 * instead of returning null. The getters hold no state and need no call order; the only
 * requirement is that the receiver is a view the lookup can search for these ids.
 */
package kotlinx.android.synthetic.main.fragment_hot_tab.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.global.base.R
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.widget.EmptyView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.KaceViewUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Read this on the layout's root or on an ancestor view. Nothing here keeps the found view, so
 * each read calls KaceViewUtils again; store the result in a local if you use it repeatedly.
 */
val View.fl_hot_root:FrameLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.fl_hot_root,FrameLayout::class.java) as FrameLayout
}
val View.hot_refreshLayout:SmartRefreshLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.hot_refreshLayout,SmartRefreshLayout::class.java) as SmartRefreshLayout
}
val View.ch_header_refresh:ClassicsHeader
get() {
    return KaceViewUtils.findViewById(this,R.id.ch_header_refresh,ClassicsHeader::class.java) as ClassicsHeader
}
val View.appbar:AppBarLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.appbar,AppBarLayout::class.java) as AppBarLayout
}
/**
 * Typed as plain View, so any view with this id passes the cast. Callers must narrow it themselves
 * before using layout-specific methods.
 */
val View.include_my_attention:View
get() {
    return KaceViewUtils.findViewById(this,R.id.include_my_attention,View::class.java) as View
}
val View.cl_list_switch:RelativeLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.cl_list_switch,RelativeLayout::class.java) as RelativeLayout
}
/**
 * The cast is to FakeBoldTextView exactly, so an ordinary TextView placed under this id would
 * raise ClassCastException.
 */
val View.tv_recommended:FakeBoldTextView
get() {
    return KaceViewUtils.findViewById(this,R.id.tv_recommended,FakeBoldTextView::class.java) as FakeBoldTextView
}
val View.iv_list_switch:AppCompatImageView
get() {
    return KaceViewUtils.findViewById(this,R.id.iv_list_switch,AppCompatImageView::class.java) as AppCompatImageView
}
val View.ll_country:FilletLinearLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.ll_country,FilletLinearLayout::class.java) as FilletLinearLayout
}
val View.iv_country:AppCompatImageView
get() {
    return KaceViewUtils.findViewById(this,R.id.iv_country,AppCompatImageView::class.java) as AppCompatImageView
}
val View.fl_country_2:FrameLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.fl_country_2,FrameLayout::class.java) as FrameLayout
}
val View.iv_country_2:AppCompatImageView
get() {
    return KaceViewUtils.findViewById(this,R.id.iv_country_2,AppCompatImageView::class.java) as AppCompatImageView
}
val View.view_nav_2:View
get() {
    return KaceViewUtils.findViewById(this,R.id.view_nav_2,View::class.java) as View
}
val View.iv_arrow_home:ImageView
get() {
    return KaceViewUtils.findViewById(this,R.id.iv_arrow_home,ImageView::class.java) as ImageView
}
/**
 * The cast expects BaseLoadLayout. A view of another class under this id raises
 * ClassCastException, and a null result fails the non-null cast.
 */
val View.rv_recommended:BaseLoadLayout
get() {
    return KaceViewUtils.findViewById(this,R.id.rv_recommended,BaseLoadLayout::class.java) as BaseLoadLayout
}
val View.layout_empty:EmptyView
get() {
    return KaceViewUtils.findViewById(this,R.id.layout_empty,EmptyView::class.java) as EmptyView
}
