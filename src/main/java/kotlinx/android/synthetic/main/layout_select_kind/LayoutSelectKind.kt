/*
 * Exposes three widgets of one layout as typed properties on Activity and Fragment, with ids taken
 * from com.global.base.R. Each id gets a private getter on AndroidExtensionsBase and public
 * Activity and Fragment getters. The public getters cast their receiver to AndroidExtensionsBase
 * and make the same findViewByIdCached call with the receiver, the id and the expected class.
 */
package kotlinx.android.synthetic.main.layout_select_kind

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.base.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * this@fll_countries names the extension receiver, so the lookup runs against the object the
 * property is read on, and the private getter can only be reached from within this file.
 */
private val AndroidExtensionsBase.fll_countries: FilletLinearLayout
	get() = findViewByIdCached(this@fll_countries, R.id.fll_countries, FilletLinearLayout::class.java)
/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such Activities may read these properties.
 */
val Activity.fll_countries: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@fll_countries, R.id.fll_countries, FilletLinearLayout::class.java)
val Fragment.fll_countries: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@fll_countries, R.id.fll_countries, FilletLinearLayout::class.java)

private val AndroidExtensionsBase.wiv_countries_cover: AppCompatImageView
	get() = findViewByIdCached(this@wiv_countries_cover, R.id.wiv_countries_cover, AppCompatImageView::class.java)
val Activity.wiv_countries_cover: AppCompatImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@wiv_countries_cover, R.id.wiv_countries_cover, AppCompatImageView::class.java)
val Fragment.wiv_countries_cover: AppCompatImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@wiv_countries_cover, R.id.wiv_countries_cover, AppCompatImageView::class.java)

private val AndroidExtensionsBase.tv_countries_title: FakeBoldTextView
	get() = findViewByIdCached(this@tv_countries_title, R.id.tv_countries_title, FakeBoldTextView::class.java)
val Activity.tv_countries_title: FakeBoldTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@tv_countries_title, R.id.tv_countries_title, FakeBoldTextView::class.java)
val Fragment.tv_countries_title: FakeBoldTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@tv_countries_title, R.id.tv_countries_title, FakeBoldTextView::class.java)
