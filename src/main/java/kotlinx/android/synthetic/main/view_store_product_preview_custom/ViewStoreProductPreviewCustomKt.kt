/*
 * Gives an Activity or Fragment typed access to the six children of the custom preview layout: a
 * title, a scroll container, two LinearLayouts and two buttons. Every public getter casts its
 * receiver to AndroidExtensionsBase and requests a cached lookup by resource ID, passing that
 * receiver as the first argument. Each view has three getters, a private one on
 * AndroidExtensionsBase and public ones for Activity and Fragment, all using the same ID and
 * class.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_custom

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Same lookup as the public getters, but on a receiver already typed as AndroidExtensionsBase, so
 * no cast is needed.
 */
private val AndroidExtensionsBase.tv_custom_title: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_custom_title, FakeBoldTextView::class.java)

public val Activity.tv_custom_title: FakeBoldTextView
    get() {
        // Casting with as throws ClassCastException when this Activity does not implement
        // AndroidExtensionsBase.
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_custom_title, FakeBoldTextView::class.java)
    }


public val Fragment.tv_custom_title: FakeBoldTextView
    get() {
        // For a Fragment the same cast applies, so the Fragment subclass itself, not its host
        // Activity, must implement AndroidExtensionsBase.
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_custom_title, FakeBoldTextView::class.java)
    }


/**
 * Typed as NestedScrollView; the class literal passed here must match the type the getter
 * declares.
 */
private val AndroidExtensionsBase.scroll_content: NestedScrollView
    get() = findViewByIdCached(this, R.id.scroll_content, NestedScrollView::class.java)

public val Activity.scroll_content: NestedScrollView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scroll_content, NestedScrollView::class.java)
    }


public val Fragment.scroll_content: NestedScrollView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scroll_content, NestedScrollView::class.java)
    }


private val AndroidExtensionsBase.ll_groups: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_groups, LinearLayout::class.java)

public val Activity.ll_groups: LinearLayout
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_groups, LinearLayout::class.java)
    }


public val Fragment.ll_groups: LinearLayout
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_groups, LinearLayout::class.java)
    }


/**
 * fl_button is requested and returned as a LinearLayout, like ll_groups; changing its view type
 * means changing both the declared type and the class literal in all three getters.
 */
private val AndroidExtensionsBase.fl_button: LinearLayout
    get() = findViewByIdCached(this, R.id.fl_button, LinearLayout::class.java)

public val Activity.fl_button: LinearLayout
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_button, LinearLayout::class.java)
    }


public val Fragment.fl_button: LinearLayout
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.fl_button, LinearLayout::class.java)
    }


/**
 * btn_send and btn_buy use different classes, FilletTextView and FilletLabelTextView, so each
 * getter passes its own class literal.
 */
private val AndroidExtensionsBase.btn_send: FilletTextView
    get() = findViewByIdCached(this, R.id.btn_send, FilletTextView::class.java)

public val Activity.btn_send: FilletTextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_send, FilletTextView::class.java)
    }


public val Fragment.btn_send: FilletTextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_send, FilletTextView::class.java)
    }


private val AndroidExtensionsBase.btn_buy: FilletLabelTextView
    get() = findViewByIdCached(this, R.id.btn_buy, FilletLabelTextView::class.java)

public val Activity.btn_buy: FilletLabelTextView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_buy, FilletLabelTextView::class.java)
    }


public val Fragment.btn_buy: FilletLabelTextView
    get() {
        // Each read goes back through findViewByIdCached rather than a field on the Fragment,
        // since extension properties cannot hold state.
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_buy, FilletLabelTextView::class.java)
    }
