/*
 * Makes the ludo rank screen's eleven views readable as typed properties of an Activity or
 * Fragment, with every id taken from com.global.base.R. Each private inline accessor on
 * AndroidExtensionsBase sends the receiver, the id and the view class to findViewByIdCached. The
 * paired public properties first cast their receiver to AndroidExtensionsBase, which throws
 * ClassCastException on a host that does not implement it.
 */
package kotlinx.android.synthetic.main.activity_ludo_rank

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This has the same name as iv_close in activity_live_shop but is backed by
 * com.global.base.R.id.iv_close, so a file importing both packages has to qualify which one it
 * means.
 */
private inline val AndroidExtensionsBase.iv_close: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.base.R.id.iv_close, android.widget.ImageView::class.java)

public val Activity.iv_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_close

/**
 * iv_ludo_match_bg, iv_ludo_vs, iv_wait_bg and iv_wait_light are all plain ImageView. A mixed-up
 * id among them still compiles and matches the class argument; only the image that gets changed is
 * different.
 */
private inline val AndroidExtensionsBase.iv_ludo_match_bg: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.base.R.id.iv_ludo_match_bg, android.widget.ImageView::class.java)

public val Activity.iv_ludo_match_bg: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_ludo_match_bg

public val Fragment.iv_ludo_match_bg: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_ludo_match_bg

private inline val AndroidExtensionsBase.iv_ludo_vs: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.base.R.id.iv_ludo_vs, android.widget.ImageView::class.java)

public val Activity.iv_ludo_vs: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_ludo_vs

public val Fragment.iv_ludo_vs: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_ludo_vs

private inline val AndroidExtensionsBase.iv_wait_bg: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.base.R.id.iv_wait_bg, android.widget.ImageView::class.java)

public val Activity.iv_wait_bg: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_wait_bg

public val Fragment.iv_wait_bg: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_wait_bg

private inline val AndroidExtensionsBase.iv_wait_light: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.base.R.id.iv_wait_light, android.widget.ImageView::class.java)

public val Activity.iv_wait_light: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_wait_light

public val Fragment.iv_wait_light: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_wait_light

/**
 * The property name and the R.id field share the spelling ll_cancle. The R.id reference compiles
 * only while the layout id keeps exactly that name.
 */
private inline val AndroidExtensionsBase.ll_cancle: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.base.R.id.ll_cancle, android.widget.LinearLayout::class.java)

/**
 * The Activity getter is not inline itself, but it expands the private accessor, so editing the
 * accessor changes both this and the Fragment getter.
 */
public val Activity.ll_cancle: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_cancle

public val Fragment.ll_cancle: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_cancle

/**
 * ll_content is returned as LinearLayout, the same type as ll_cancle, so the class argument cannot
 * catch an exchange of these two ids.
 */
private inline val AndroidExtensionsBase.ll_content: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.base.R.id.ll_content, android.widget.LinearLayout::class.java)

public val Activity.ll_content: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

/**
 * tv_cancel is a FakeBoldTextView, while tv_wait_declear and tv_wait_time below are plain
 * TextView, so FakeBoldTextView members are reachable only through this property.
 */
private inline val AndroidExtensionsBase.tv_cancel: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.base.R.id.tv_cancel, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_cancel: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_cancel

private inline val AndroidExtensionsBase.tv_wait_declear: android.widget.TextView
    get() = findViewByIdCached(this, com.global.base.R.id.tv_wait_declear, android.widget.TextView::class.java)

public val Activity.tv_wait_declear: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_wait_declear

public val Fragment.tv_wait_declear: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_wait_declear

/**
 * Like every property here, this re-runs the lookup on each read; a caller touching it repeatedly
 * can keep the returned view in a local instead.
 */
private inline val AndroidExtensionsBase.tv_wait_time: android.widget.TextView
    get() = findViewByIdCached(this, com.global.base.R.id.tv_wait_time, android.widget.TextView::class.java)

public val Activity.tv_wait_time: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_wait_time

public val Fragment.tv_wait_time: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_wait_time

/**
 * wiv_bg is the only WebImageView in this layout; its class argument and return type must stay in
 * step with the view declared in the layout.
 */
private inline val AndroidExtensionsBase.wiv_bg: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.base.R.id.wiv_bg, com.global.live.widget.WebImageView::class.java)

public val Activity.wiv_bg: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_bg

public val Fragment.wiv_bg: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_bg
