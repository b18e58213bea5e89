/*
 * Exposes the big-gift win-prize layout's views as typed properties on Activity and Fragment
 * hosts. Each public getter casts its host to AndroidExtensionsBase and forwards to a private
 * inline getter. That getter calls findViewByIdCached with the host, a resource id and the
 * expected view class. A host that does not implement AndroidExtensionsBase throws
 * ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.view_lucky_big_gift_win_prize

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.pag.PAGPlayerView
import com.global.live.widget.user.GradientHorizenTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Accessing [View]s from R.id
 *
 * This file contains simple methods to access [Activity]
 * and [Fragment] views from corresponding synthetic extensions
 */


private inline val AndroidExtensionsBase.pag_bg: PAGPlayerView
    get() = findViewByIdCached(this, R.id.pag_bg, PAGPlayerView::class.java)

/**
 * The private getter is inline, so its lookup call is copied into this getter and into the
 * Fragment one rather than being called.
 */
val Activity.pag_bg: PAGPlayerView
    get() = (this as AndroidExtensionsBase).pag_bg

val Fragment.pag_bg: PAGPlayerView
    get() = (this as AndroidExtensionsBase).pag_bg

/**
 * R.id.tv_time is a single shared id constant, so the tv_time getters in other layout packages
 * look up the same id with their own declared type.
 */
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
