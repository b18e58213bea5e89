/*
 * Exposes the views of the microphone-parent layout as extension properties on Activity and
 * Fragment: host row, link container, flow layout, countdown, progress-bar markers, center
 * guideline and left and right seat rows. Each view has one private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with its R.id and expected class. Two public
 * getters then cast the Activity or Fragment to AndroidExtensionsBase and delegate to that getter.
 * No state is held in this file; whether results are reused is up to findViewByIdCached and the
 * receiver.
 */
package kotlinx.android.synthetic.main.layout_microphone_parent

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.ui.live.mic.PkCountdownView
import com.global.live.widget.FlowLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below,
 * and only the Activity and Fragment forms are visible outside this file. The class argument sets
 * the type the lookup returns.
 */
private inline val AndroidExtensionsBase.`ll_microphone_host`
        get() = findViewByIdCached(this, R.id.ll_microphone_host, LinearLayout::class.java)

/**
 * The receiver must implement AndroidExtensionsBase. If an Activity does not, this cast throws
 * ClassCastException on first access.
 */
val Activity.`ll_microphone_host`
        get() = (this as AndroidExtensionsBase).`ll_microphone_host`

/**
 * Same cast rule as the Activity form, so a Fragment outside AndroidExtensionsBase fails here,
 * before any lookup runs.
 */
val Fragment.`ll_microphone_host`
        get() = (this as AndroidExtensionsBase).`ll_microphone_host`

private inline val AndroidExtensionsBase.`fl_cp_link_container`
        get() = findViewByIdCached(this, R.id.fl_cp_link_container, FrameLayout::class.java)

val Activity.`fl_cp_link_container`
        get() = (this as AndroidExtensionsBase).`fl_cp_link_container`

val Fragment.`fl_cp_link_container`
        get() = (this as AndroidExtensionsBase).`fl_cp_link_container`

private inline val AndroidExtensionsBase.`fl_god`
        get() = findViewByIdCached(this, R.id.fl_god, FlowLayout::class.java)

val Activity.`fl_god`
        get() = (this as AndroidExtensionsBase).`fl_god`

val Fragment.`fl_god`
        get() = (this as AndroidExtensionsBase).`fl_god`

/**
 * Typed as PkCountdownView, so callers reach that class's own members without casting.
 */
private inline val AndroidExtensionsBase.`ll_pk_countdown`
        get() = findViewByIdCached(this, R.id.ll_pk_countdown, PkCountdownView::class.java)

val Activity.`ll_pk_countdown`
        get() = (this as AndroidExtensionsBase).`ll_pk_countdown`

val Fragment.`ll_pk_countdown`
        get() = (this as AndroidExtensionsBase).`ll_pk_countdown`

private inline val AndroidExtensionsBase.`view_progress_bar_top`
        get() = findViewByIdCached(this, R.id.view_progress_bar_top, View::class.java)

val Activity.`view_progress_bar_top`
        get() = (this as AndroidExtensionsBase).`view_progress_bar_top`

val Fragment.`view_progress_bar_top`
        get() = (this as AndroidExtensionsBase).`view_progress_bar_top`

private inline val AndroidExtensionsBase.`view_progress_bar_anchor`
        get() = findViewByIdCached(this, R.id.view_progress_bar_anchor, View::class.java)

val Activity.`view_progress_bar_anchor`
        get() = (this as AndroidExtensionsBase).`view_progress_bar_anchor`

val Fragment.`view_progress_bar_anchor`
        get() = (this as AndroidExtensionsBase).`view_progress_bar_anchor`

private inline val AndroidExtensionsBase.`guideline_pk_center`
        get() = findViewByIdCached(this, R.id.guideline_pk_center, Guideline::class.java)

val Activity.`guideline_pk_center`
        get() = (this as AndroidExtensionsBase).`guideline_pk_center`

val Fragment.`guideline_pk_center`
        get() = (this as AndroidExtensionsBase).`guideline_pk_center`

/**
 * The left and right seat rows share the LinearLayout type and differ only in their R.id, so
 * swapping the two ids would still compile and would silently swap the views.
 */
private inline val AndroidExtensionsBase.`ll_bossSeatViewLeft`
        get() = findViewByIdCached(this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java)

val Activity.`ll_bossSeatViewLeft`
        get() = (this as AndroidExtensionsBase).`ll_bossSeatViewLeft`

val Fragment.`ll_bossSeatViewLeft`
        get() = (this as AndroidExtensionsBase).`ll_bossSeatViewLeft`

private inline val AndroidExtensionsBase.`ll_bossSeatViewRight`
        get() = findViewByIdCached(this, R.id.ll_bossSeatViewRight, LinearLayout::class.java)

val Activity.`ll_bossSeatViewRight`
        get() = (this as AndroidExtensionsBase).`ll_bossSeatViewRight`

val Fragment.`ll_bossSeatViewRight`
        get() = (this as AndroidExtensionsBase).`ll_bossSeatViewRight`
