/*
 * Exposes the views of one layout as extension properties on Activity and Fragment, each resolving
 * a fixed R.id from com.global.base. Each public getter first casts its receiver to
 * AndroidExtensionsBase. It then calls that object's findViewByIdCached with the same object, the
 * id and the expected class, and casts the result to a non-null type. The Activity or Fragment
 * must therefore implement AndroidExtensionsBase, or the first cast throws. Each view has three
 * getters issuing the same call: a private one on AndroidExtensionsBase and public ones on
 * Activity and Fragment.
 */
package kotlinx.android.synthetic.main.fragment_live_tab

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.global.base.R
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.widget.EmptyView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The private form is for receivers already typed as AndroidExtensionsBase. It calls
 * findViewByIdCached on itself, so it needs no receiver cast.
 */
private val AndroidExtensionsBase.fl_live_root:FrameLayout
 get() {
    return findViewByIdCached(this,R.id.fl_live_root,FrameLayout::class.java) as FrameLayout
}
/**
 * The unchecked receiver cast is the precondition for every public getter here: an Activity that
 * does not implement AndroidExtensionsBase fails with ClassCastException before any lookup runs.
 * If the lookup returns null, the final cast to a non-null type throws.
 */
val Activity.fl_live_root:FrameLayout
 get() {
    val base = this as AndroidExtensionsBase
    // The receiver is used twice, both as the object whose method runs and as that method's first
    // argument. Whatever findViewByIdCached keeps is therefore held by the Activity or Fragment
    // itself.
    return base.findViewByIdCached(base,R.id.fl_live_root,FrameLayout::class.java) as FrameLayout
}
/**
 * Same steps as the Activity form. The Fragment object itself is cast and passed, not the view it
 * has inflated.
 */
val Fragment.fl_live_root:FrameLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.fl_live_root,FrameLayout::class.java) as FrameLayout
}
private val AndroidExtensionsBase.live_refresh_layout:SmartRefreshLayout
 get() {
    return findViewByIdCached(this,R.id.live_refresh_layout,SmartRefreshLayout::class.java) as SmartRefreshLayout
}
val Activity.live_refresh_layout:SmartRefreshLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.live_refresh_layout,SmartRefreshLayout::class.java) as SmartRefreshLayout
}
val Fragment.live_refresh_layout:SmartRefreshLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.live_refresh_layout,SmartRefreshLayout::class.java) as SmartRefreshLayout
}
private val AndroidExtensionsBase.live_appbar:AppBarLayout
 get() {
    return findViewByIdCached(this,R.id.live_appbar,AppBarLayout::class.java) as AppBarLayout
}
val Activity.live_appbar:AppBarLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.live_appbar,AppBarLayout::class.java) as AppBarLayout
}
val Fragment.live_appbar:AppBarLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.live_appbar,AppBarLayout::class.java) as AppBarLayout
}
/**
 * Typed as FrameLayout, so callers get ViewGroup methods such as adding or removing children
 * without a further cast.
 */
private val AndroidExtensionsBase.fl_my_attention_container:FrameLayout
 get() {
    return findViewByIdCached(this,R.id.fl_my_attention_container,FrameLayout::class.java) as FrameLayout
}
val Activity.fl_my_attention_container:FrameLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.fl_my_attention_container,FrameLayout::class.java) as FrameLayout
}
val Fragment.fl_my_attention_container:FrameLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.fl_my_attention_container,FrameLayout::class.java) as FrameLayout
}
/**
 * The cast is to FakeBoldTextView exactly, so a plain TextView under this id would raise
 * ClassCastException.
 */
private val AndroidExtensionsBase.tv_live_recommended:FakeBoldTextView
 get() {
    return findViewByIdCached(this,R.id.tv_live_recommended,FakeBoldTextView::class.java) as FakeBoldTextView
}
val Activity.tv_live_recommended:FakeBoldTextView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.tv_live_recommended,FakeBoldTextView::class.java) as FakeBoldTextView
}
val Fragment.tv_live_recommended:FakeBoldTextView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.tv_live_recommended,FakeBoldTextView::class.java) as FakeBoldTextView
}
/**
 * This getter and those for iv_country, fl_country_2, iv_country_2, view_nav_2 and iv_arrow_home
 * use the same R.id values as the View getters of the hot-tab layout file. If both layouts are
 * inflated under one receiver, the lookup decides which view with that id is returned; these
 * getters do not.
 */
private val AndroidExtensionsBase.ll_country:FilletLinearLayout
 get() {
    return findViewByIdCached(this,R.id.ll_country,FilletLinearLayout::class.java) as FilletLinearLayout
}
val Activity.ll_country:FilletLinearLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.ll_country,FilletLinearLayout::class.java) as FilletLinearLayout
}
val Fragment.ll_country:FilletLinearLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.ll_country,FilletLinearLayout::class.java) as FilletLinearLayout
}
private val AndroidExtensionsBase.iv_country:AppCompatImageView
 get() {
    return findViewByIdCached(this,R.id.iv_country,AppCompatImageView::class.java) as AppCompatImageView
}
val Activity.iv_country:AppCompatImageView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.iv_country,AppCompatImageView::class.java) as AppCompatImageView
}
val Fragment.iv_country:AppCompatImageView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.iv_country,AppCompatImageView::class.java) as AppCompatImageView
}
private val AndroidExtensionsBase.fl_country_2:FrameLayout
 get() {
    return findViewByIdCached(this,R.id.fl_country_2,FrameLayout::class.java) as FrameLayout
}
val Activity.fl_country_2:FrameLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.fl_country_2,FrameLayout::class.java) as FrameLayout
}
val Fragment.fl_country_2:FrameLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.fl_country_2,FrameLayout::class.java) as FrameLayout
}
private val AndroidExtensionsBase.iv_country_2:AppCompatImageView
 get() {
    return findViewByIdCached(this,R.id.iv_country_2,AppCompatImageView::class.java) as AppCompatImageView
}
val Activity.iv_country_2:AppCompatImageView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.iv_country_2,AppCompatImageView::class.java) as AppCompatImageView
}
val Fragment.iv_country_2:AppCompatImageView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.iv_country_2,AppCompatImageView::class.java) as AppCompatImageView
}
/**
 * Typed as plain View, so the final cast rejects only null, not a widget of an unexpected class.
 */
private val AndroidExtensionsBase.view_nav_2:View
 get() {
    return findViewByIdCached(this,R.id.view_nav_2,View::class.java) as View
}
val Activity.view_nav_2:View
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.view_nav_2,View::class.java) as View
}
val Fragment.view_nav_2:View
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.view_nav_2,View::class.java) as View
}
private val AndroidExtensionsBase.iv_arrow_home:ImageView
 get() {
    return findViewByIdCached(this,R.id.iv_arrow_home,ImageView::class.java) as ImageView
}
val Activity.iv_arrow_home:ImageView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.iv_arrow_home,ImageView::class.java) as ImageView
}
val Fragment.iv_arrow_home:ImageView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.iv_arrow_home,ImageView::class.java) as ImageView
}
/**
 * If the view under this id is not a BaseLoadLayout, the cast raises ClassCastException instead of
 * returning null.
 */
private val AndroidExtensionsBase.rv_live_list:BaseLoadLayout
 get() {
    return findViewByIdCached(this,R.id.rv_live_list,BaseLoadLayout::class.java) as BaseLoadLayout
}
val Activity.rv_live_list:BaseLoadLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.rv_live_list,BaseLoadLayout::class.java) as BaseLoadLayout
}
val Fragment.rv_live_list:BaseLoadLayout
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.rv_live_list,BaseLoadLayout::class.java) as BaseLoadLayout
}
/**
 * The three getters for each view share no code. Changing an id or class, or adding a view, means
 * editing the private, Activity and Fragment forms together so they stay consistent.
 */
private val AndroidExtensionsBase.live_empty:EmptyView
 get() {
    return findViewByIdCached(this,R.id.live_empty,EmptyView::class.java) as EmptyView
}
val Activity.live_empty:EmptyView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.live_empty,EmptyView::class.java) as EmptyView
}
/**
 * As with every Fragment getter here, reading this from a Fragment that does not implement
 * AndroidExtensionsBase throws at the receiver cast.
 */
val Fragment.live_empty:EmptyView
 get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.live_empty,EmptyView::class.java) as EmptyView
}
