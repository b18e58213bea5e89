/*
 * Gives Activity and Fragment hosts typed access to the lucky-gift win-prize layout's views.
 * Public getters cast the host to AndroidExtensionsBase, so a host without that type throws
 * ClassCastException. They then delegate to private inline getters, which call findViewByIdCached
 * with the host, the id and the expected class. tv_time, tv_total and tv_add share names with the
 * big-gift package, so importing both packages by name makes those properties ambiguous.
 */
package kotlinx.android.synthetic.main.view_lucky_gift_win_prize

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.pag.RtlPAGPlayerView
import com.global.live.widget.user.GradientHorizenTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Accessing [View]s from R.id
 *
 * This file contains simple methods to access [Activity]
 * and [Fragment] views from corresponding synthetic extensions
 */


private inline val AndroidExtensionsBase.pag_box: RtlPAGPlayerView
    get() = findViewByIdCached(this, R.id.pag_box, RtlPAGPlayerView::class.java)

/**
 * pag_box is declared as RtlPAGPlayerView, whereas the big-gift layout's pag_bg getter expects
 * PAGPlayerView.
 */
val Activity.pag_box: RtlPAGPlayerView
    get() = (this as AndroidExtensionsBase).pag_box

val Fragment.pag_box: RtlPAGPlayerView
    get() = (this as AndroidExtensionsBase).pag_box

/**
 * Declared as plain View and looked up with View::class.java, so callers need their own cast to
 * reach any subclass methods.
 */
private inline val AndroidExtensionsBase.iv_head: View
    get() = findViewByIdCached(this, R.id.iv_head, View::class.java)

val Activity.iv_head: View
    get() = (this as AndroidExtensionsBase).iv_head

val Fragment.iv_head: View
    get() = (this as AndroidExtensionsBase).iv_head

private inline val AndroidExtensionsBase.tv_time: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_time, AppCompatTextView::class.java)

val Activity.tv_time: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_time

val Fragment.tv_time: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tv_time

private inline val AndroidExtensionsBase.tv_total: GradientHorizenTextView
    get() = findViewByIdCached(this, R.id.tv_total, GradientHorizenTextView::class.java)

val Activity.tv_total: GradientHorizenTextView
    get() = (this as AndroidExtensionsBase).tv_total

val Fragment.tv_total: GradientHorizenTextView
    get() = (this as AndroidExtensionsBase).tv_total

private inline val AndroidExtensionsBase.tv_add: GradientVerticalTextView
    get() = findViewByIdCached(this, R.id.tv_add, GradientVerticalTextView::class.java)

val Activity.tv_add: GradientVerticalTextView
    get() = (this as AndroidExtensionsBase).tv_add

val Fragment.tv_add: GradientVerticalTextView
    get() = (this as AndroidExtensionsBase).tv_add
