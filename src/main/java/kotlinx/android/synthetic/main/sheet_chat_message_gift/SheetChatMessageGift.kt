/*
 * For the sheet_chat_message_gift layout, declares one private AndroidExtensionsBase getter per
 * view id, plus two public inline getters, one for Activity and one for Fragment. The public
 * getters cast the receiver to AndroidExtensionsBase and call findViewByIdCached with the
 * receiver, an id from com.global.live.app.R and the expected class. The host must implement
 * AndroidExtensionsBase, or the cast throws ClassCastException. Ids such as dim_view,
 * layout_sheet_dialog and tv_title also appear in other packages with other R classes or types, so
 * the import decides which lookup runs.
 */
package kotlinx.android.synthetic.main.sheet_chat_message_gift

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.WebImageView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

//kotlinx.android.synthetic.main.sheet_chat_message_gift.SheetChatMessageGift kt
private val AndroidExtensionsBase.dim_view get() =  findViewByIdCached(this, R.id.dim_view, View::class.java)
/**
 * This has the same name and receiver types as the capture-share message getters. Importing both
 * packages into one file would make calls ambiguous, so import only one package or alias the name.
 */
inline val Activity.dim_view get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dim_view, View::class.java)
inline val Fragment.dim_view get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dim_view, View::class.java)
/**
 * FrameLayout here, while the capture-share sheets type the same id as ConstraintLayout. Code
 * moved between sheets must use the type that matches its own layout.
 */
private val AndroidExtensionsBase.layout_sheet_dialog get() =  findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)
inline val Activity.layout_sheet_dialog get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)
inline val Fragment.layout_sheet_dialog get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_sheet_dialog, FrameLayout::class.java)
private val AndroidExtensionsBase.ll_bg get() =  findViewByIdCached(this, R.id.ll_bg, LinearLayout::class.java)
inline val Activity.ll_bg get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bg, LinearLayout::class.java)
inline val Fragment.ll_bg get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bg, LinearLayout::class.java)
/**
 * The three background images share RtlImageView and differ only in id. Swapping two ids still
 * compiles but returns a different image.
 */
private val AndroidExtensionsBase.iv_bg_top get() =  findViewByIdCached(this, R.id.iv_bg_top, RtlImageView::class.java)
inline val Activity.iv_bg_top get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_top, RtlImageView::class.java)
inline val Fragment.iv_bg_top get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_top, RtlImageView::class.java)
private val AndroidExtensionsBase.iv_bg_mid get() =  findViewByIdCached(this, R.id.iv_bg_mid, RtlImageView::class.java)
inline val Activity.iv_bg_mid get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_mid, RtlImageView::class.java)
inline val Fragment.iv_bg_mid get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_mid, RtlImageView::class.java)
private val AndroidExtensionsBase.iv_bg_bottom get() =  findViewByIdCached(this, R.id.iv_bg_bottom, RtlImageView::class.java)
inline val Activity.iv_bg_bottom get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_bottom, RtlImageView::class.java)
inline val Fragment.iv_bg_bottom get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_bg_bottom, RtlImageView::class.java)
/**
 * cl_content is the only getter typed as ConstraintLayout in this file.
 */
private val AndroidExtensionsBase.cl_content get() =  findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)
inline val Activity.cl_content get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)
inline val Fragment.cl_content get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)
private val AndroidExtensionsBase.iv_light get() =  findViewByIdCached(this, R.id.iv_light, RtlImageView::class.java)
inline val Activity.iv_light get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_light, RtlImageView::class.java)
inline val Fragment.iv_light get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_light, RtlImageView::class.java)
/**
 * tv_title uses this module's R, not com.global.base.R as the capture-share guide does, so the two
 * ids need not hold the same value.
 */
private val AndroidExtensionsBase.tv_title get() =  findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)
inline val Activity.tv_title get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)
inline val Fragment.tv_title get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)
/**
 * WebImageView is the class passed, so callers get that type without a cast of their own.
 */
private val AndroidExtensionsBase.iv_gift get() =  findViewByIdCached(this, R.id.iv_gift, WebImageView::class.java)
inline val Activity.iv_gift get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_gift, WebImageView::class.java)
inline val Fragment.iv_gift get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_gift, WebImageView::class.java)
/**
 * This is a FilletTextView, not a FakeBoldTextView like the other text views in this file. Keep
 * the class argument in step with the layout if the view changes.
 */
private val AndroidExtensionsBase.tv_name_tag get() =  findViewByIdCached(this, R.id.tv_name_tag, FilletTextView::class.java)
inline val Activity.tv_name_tag get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_name_tag, FilletTextView::class.java)
inline val Fragment.tv_name_tag get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_name_tag, FilletTextView::class.java)
private val AndroidExtensionsBase.tv_content get() =  findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)
inline val Activity.tv_content get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)
inline val Fragment.tv_content get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, FakeBoldTextView::class.java)
/**
 * tv_later and tv_use share a type and differ only by id, so the id alone tells the two getters
 * apart.
 */
private val AndroidExtensionsBase.tv_later get() =  findViewByIdCached(this, R.id.tv_later, FakeBoldTextView::class.java)
inline val Activity.tv_later get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_later, FakeBoldTextView::class.java)
inline val Fragment.tv_later get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_later, FakeBoldTextView::class.java)
private val AndroidExtensionsBase.tv_use get() =  findViewByIdCached(this, R.id.tv_use, FakeBoldTextView::class.java)
inline val Activity.tv_use get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_use, FakeBoldTextView::class.java)
/**
 * Inline bodies are copied into each caller, so changing a class or id here also needs the callers
 * recompiled.
 */
inline val Fragment.tv_use get() =  (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_use, FakeBoldTextView::class.java)
