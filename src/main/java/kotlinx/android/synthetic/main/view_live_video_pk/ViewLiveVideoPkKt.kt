/*
 * Exposes the views of one layout, through its R.id constants, as read-only extension properties
 * on Activity and Fragment. Every id gets three declarations: a private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver, the id and a class
 * literal, and two public getters that cast their receiver to AndroidExtensionsBase and delegate
 * to it. No state is kept here, and nothing must be called in any order. A lookup happens on each
 * read of a property, so what comes back depends on findViewByIdCached and on which views the
 * receiver currently holds.
 */
package kotlinx.android.synthetic.main.view_live_video_pk

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.ui.live.mic.PkProgressBarTextView
import com.global.live.ui.live.view.videopk.LiveVideoPKTitleView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being inline, this getter's body is copied into both public getters below, so the private
 * declaration adds no call of its own at run time. The class literal passed alongside the id must
 * match the property's declared type. If FrameLayout is changed here, it has to change in the
 * literal and in both public getters too, or the three declarations stop agreeing.
 */
private inline val AndroidExtensionsBase.host_video_container: FrameLayout
	get() = findViewByIdCached(this, R.id.host_video_container, FrameLayout::class.java)

/**
 * The cast uses plain `as`, not `as?`. An Activity that does not implement AndroidExtensionsBase
 * therefore throws ClassCastException on the first read, rather than yielding null. Every public
 * Activity getter in this file shares that precondition.
 */
public val Activity.host_video_container: FrameLayout
	get() = (this as AndroidExtensionsBase).host_video_container

/**
 * Here the Fragment object itself is cast and handed on, not its host Activity. The lookup
 * therefore goes through whatever the fragment provides as an AndroidExtensionsBase. A fragment
 * that is not one throws ClassCastException, exactly as the Activity variant does.
 */
public val Fragment.host_video_container: FrameLayout
	get() = (this as AndroidExtensionsBase).host_video_container

/**
 * This container and host_video_container form a matched pair of FrameLayouts. Code that places
 * content into one side usually needs the same treatment applied to the other.
 */
private inline val AndroidExtensionsBase.pk_video_container: FrameLayout
	get() = findViewByIdCached(this, R.id.pk_video_container, FrameLayout::class.java)

public val Activity.pk_video_container: FrameLayout
	get() = (this as AndroidExtensionsBase).pk_video_container

public val Fragment.pk_video_container: FrameLayout
	get() = (this as AndroidExtensionsBase).pk_video_container

/**
 * The title view is returned as the concrete LiveVideoPKTitleView type, so callers can reach that
 * class's own members without casting. The type is enforced only through the class literal given
 * to findViewByIdCached.
 */
private inline val AndroidExtensionsBase.view_pk_title: LiveVideoPKTitleView
	get() = findViewByIdCached(this, R.id.view_pk_title, LiveVideoPKTitleView::class.java)

public val Activity.view_pk_title: LiveVideoPKTitleView
	get() = (this as AndroidExtensionsBase).view_pk_title

public val Fragment.view_pk_title: LiveVideoPKTitleView
	get() = (this as AndroidExtensionsBase).view_pk_title

/**
 * The host-side name row starts here and spans this layout, its text, and two image views. Each of
 * these has a pk_ counterpart further down with the same types, so edits to one side normally need
 * mirroring on the other.
 */
private inline val AndroidExtensionsBase.ll_host_name: FilletLinearLayout
	get() = findViewByIdCached(this, R.id.ll_host_name, FilletLinearLayout::class.java)

public val Activity.ll_host_name: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).ll_host_name

public val Fragment.ll_host_name: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).ll_host_name

/**
 * The getter is typed as FilletTextView rather than a plain TextView. Callers get the subclass
 * directly, and any type change must be made in all three declarations for this id.
 */
private inline val AndroidExtensionsBase.tv_host_name: FilletTextView
	get() = findViewByIdCached(this, R.id.tv_host_name, FilletTextView::class.java)

public val Activity.tv_host_name: FilletTextView
	get() = (this as AndroidExtensionsBase).tv_host_name

public val Fragment.tv_host_name: FilletTextView
	get() = (this as AndroidExtensionsBase).tv_host_name

private inline val AndroidExtensionsBase.iv_host_atted: ImageView
	get() = findViewByIdCached(this, R.id.iv_host_atted, ImageView::class.java)

public val Activity.iv_host_atted: ImageView
	get() = (this as AndroidExtensionsBase).iv_host_atted

public val Fragment.iv_host_atted: ImageView
	get() = (this as AndroidExtensionsBase).iv_host_atted

/**
 * The declaration pattern is the same as for iv_host_atted. Only the id and the property name
 * differ, and both ImageView getters read through the same uncached-looking path on each access.
 */
private inline val AndroidExtensionsBase.iv_host_win: ImageView
	get() = findViewByIdCached(this, R.id.iv_host_win, ImageView::class.java)

public val Activity.iv_host_win: ImageView
	get() = (this as AndroidExtensionsBase).iv_host_win

public val Fragment.iv_host_win: ImageView
	get() = (this as AndroidExtensionsBase).iv_host_win

/**
 * This opens the pk-side counterpart of the host name row. Its four properties reuse the host
 * row's types in the same order: FilletLinearLayout, FilletTextView, then two ImageViews.
 */
private inline val AndroidExtensionsBase.ll_pk_name: FilletLinearLayout
	get() = findViewByIdCached(this, R.id.ll_pk_name, FilletLinearLayout::class.java)

public val Activity.ll_pk_name: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).ll_pk_name

public val Fragment.ll_pk_name: FilletLinearLayout
	get() = (this as AndroidExtensionsBase).ll_pk_name

private inline val AndroidExtensionsBase.tv_pk_name: FilletTextView
	get() = findViewByIdCached(this, R.id.tv_pk_name, FilletTextView::class.java)

public val Activity.tv_pk_name: FilletTextView
	get() = (this as AndroidExtensionsBase).tv_pk_name

public val Fragment.tv_pk_name: FilletTextView
	get() = (this as AndroidExtensionsBase).tv_pk_name

private inline val AndroidExtensionsBase.iv_pk_atted: ImageView
	get() = findViewByIdCached(this, R.id.iv_pk_atted, ImageView::class.java)

public val Activity.iv_pk_atted: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_atted

public val Fragment.iv_pk_atted: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_atted

/**
 * This is the last of the pk name-row group. The host and pk rows together account for eight ids,
 * with three declarations each.
 */
private inline val AndroidExtensionsBase.iv_pk_win: ImageView
	get() = findViewByIdCached(this, R.id.iv_pk_win, ImageView::class.java)

public val Activity.iv_pk_win: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_win

public val Fragment.iv_pk_win: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_win

/**
 * This FrameLayout and the two LinearLayouts declared later under ll_boss_seat_view_ are separate
 * ids. Reading one does not resolve the others.
 */
private inline val AndroidExtensionsBase.fl_boss_seat_layout: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_boss_seat_layout, FrameLayout::class.java)

public val Activity.fl_boss_seat_layout: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_boss_seat_layout

public val Fragment.fl_boss_seat_layout: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_boss_seat_layout

/**
 * fl_extend_layout and iv_extend_arrow are adjacent ids that are exposed independently. Nothing in
 * this file ties the arrow's state to the layout's.
 */
private inline val AndroidExtensionsBase.fl_extend_layout: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_extend_layout, FrameLayout::class.java)

public val Activity.fl_extend_layout: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_extend_layout

public val Fragment.fl_extend_layout: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_extend_layout

private inline val AndroidExtensionsBase.iv_extend_arrow: ImageView
	get() = findViewByIdCached(this, R.id.iv_extend_arrow, ImageView::class.java)

public val Activity.iv_extend_arrow: ImageView
	get() = (this as AndroidExtensionsBase).iv_extend_arrow

public val Fragment.iv_extend_arrow: ImageView
	get() = (this as AndroidExtensionsBase).iv_extend_arrow

/**
 * The progress-bar ids come in left and right halves. Each half has a FrameLayout holder, an
 * ImageView and a PkProgressBarTextView, and the two halves are declared with identical types.
 */
private inline val AndroidExtensionsBase.fl_pk_progress_bar_left: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_pk_progress_bar_left, FrameLayout::class.java)

public val Activity.fl_pk_progress_bar_left: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_progress_bar_left

public val Fragment.fl_pk_progress_bar_left: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_progress_bar_left

private inline val AndroidExtensionsBase.iv_progress_bar_left: ImageView
	get() = findViewByIdCached(this, R.id.iv_progress_bar_left, ImageView::class.java)

public val Activity.iv_progress_bar_left: ImageView
	get() = (this as AndroidExtensionsBase).iv_progress_bar_left

public val Fragment.iv_progress_bar_left: ImageView
	get() = (this as AndroidExtensionsBase).iv_progress_bar_left

private inline val AndroidExtensionsBase.fl_pk_progress_bar_right: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_pk_progress_bar_right, FrameLayout::class.java)

public val Activity.fl_pk_progress_bar_right: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_progress_bar_right

public val Fragment.fl_pk_progress_bar_right: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_progress_bar_right

private inline val AndroidExtensionsBase.iv_progress_bar_right: ImageView
	get() = findViewByIdCached(this, R.id.iv_progress_bar_right, ImageView::class.java)

public val Activity.iv_progress_bar_right: ImageView
	get() = (this as AndroidExtensionsBase).iv_progress_bar_right

public val Fragment.iv_progress_bar_right: ImageView
	get() = (this as AndroidExtensionsBase).iv_progress_bar_right

/**
 * Left and right boss-seat views are both typed as LinearLayout. This differs from
 * fl_boss_seat_layout, which is a FrameLayout, so a caller must not treat the three as
 * interchangeable.
 */
private inline val AndroidExtensionsBase.ll_boss_seat_view_left: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_boss_seat_view_left, LinearLayout::class.java)

public val Activity.ll_boss_seat_view_left: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_boss_seat_view_left

public val Fragment.ll_boss_seat_view_left: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_boss_seat_view_left

private inline val AndroidExtensionsBase.ll_boss_seat_view_right: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_boss_seat_view_right, LinearLayout::class.java)

public val Activity.ll_boss_seat_view_right: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_boss_seat_view_right

public val Fragment.ll_boss_seat_view_right: LinearLayout
	get() = (this as AndroidExtensionsBase).ll_boss_seat_view_right

/**
 * The buff views mirror the progress-bar split: a FrameLayout holder plus an ImageView for each
 * side. The left pair is declared here and the right pair at fl_pk_buff_right.
 */
private inline val AndroidExtensionsBase.fl_pk_buff_left: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_pk_buff_left, FrameLayout::class.java)

public val Activity.fl_pk_buff_left: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_buff_left

public val Fragment.fl_pk_buff_left: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_buff_left

private inline val AndroidExtensionsBase.iv_pk_buff_left: ImageView
	get() = findViewByIdCached(this, R.id.iv_pk_buff_left, ImageView::class.java)

public val Activity.iv_pk_buff_left: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_buff_left

public val Fragment.iv_pk_buff_left: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_buff_left

/**
 * Unlike the other text views here, this one is typed as PkProgressBarTextView. Its right-side
 * twin at tv_progress_bar_right has the same type.
 */
private inline val AndroidExtensionsBase.tv_progress_bar_left: PkProgressBarTextView
	get() = findViewByIdCached(this, R.id.tv_progress_bar_left, PkProgressBarTextView::class.java)

public val Activity.tv_progress_bar_left: PkProgressBarTextView
	get() = (this as AndroidExtensionsBase).tv_progress_bar_left

public val Fragment.tv_progress_bar_left: PkProgressBarTextView
	get() = (this as AndroidExtensionsBase).tv_progress_bar_left

/**
 * Property names are kept exactly as the ids are spelled, wiv_ prefix included. Renaming the id in
 * R.id would break this getter, and with it both public accessors.
 */
private inline val AndroidExtensionsBase.wiv_progress_bar_stimulate_left: ImageView
	get() = findViewByIdCached(this, R.id.wiv_progress_bar_stimulate_left, ImageView::class.java)

public val Activity.wiv_progress_bar_stimulate_left: ImageView
	get() = (this as AndroidExtensionsBase).wiv_progress_bar_stimulate_left

public val Fragment.wiv_progress_bar_stimulate_left: ImageView
	get() = (this as AndroidExtensionsBase).wiv_progress_bar_stimulate_left

private inline val AndroidExtensionsBase.fl_pk_buff_right: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_pk_buff_right, FrameLayout::class.java)

public val Activity.fl_pk_buff_right: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_buff_right

public val Fragment.fl_pk_buff_right: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_pk_buff_right

private inline val AndroidExtensionsBase.iv_pk_buff_right: ImageView
	get() = findViewByIdCached(this, R.id.iv_pk_buff_right, ImageView::class.java)

public val Activity.iv_pk_buff_right: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_buff_right

public val Fragment.iv_pk_buff_right: ImageView
	get() = (this as AndroidExtensionsBase).iv_pk_buff_right

/**
 * This declaration is identical in type to tv_progress_bar_left. Only the id differs, so swapping
 * left and right here would silently swap which view callers receive.
 */
private inline val AndroidExtensionsBase.tv_progress_bar_right: PkProgressBarTextView
	get() = findViewByIdCached(this, R.id.tv_progress_bar_right, PkProgressBarTextView::class.java)

public val Activity.tv_progress_bar_right: PkProgressBarTextView
	get() = (this as AndroidExtensionsBase).tv_progress_bar_right

public val Fragment.tv_progress_bar_right: PkProgressBarTextView
	get() = (this as AndroidExtensionsBase).tv_progress_bar_right

private inline val AndroidExtensionsBase.wiv_progress_bar_stimulate_right: ImageView
	get() = findViewByIdCached(this, R.id.wiv_progress_bar_stimulate_right, ImageView::class.java)

public val Activity.wiv_progress_bar_stimulate_right: ImageView
	get() = (this as AndroidExtensionsBase).wiv_progress_bar_stimulate_right

public val Fragment.wiv_progress_bar_stimulate_right: ImageView
	get() = (this as AndroidExtensionsBase).wiv_progress_bar_stimulate_right

/**
 * This ImageView stands alone, with no left or right twin. It is the only progress-bar view
 * declared without a paired side.
 */
private inline val AndroidExtensionsBase.wiv_progress_bar_center: ImageView
	get() = findViewByIdCached(this, R.id.wiv_progress_bar_center, ImageView::class.java)

public val Activity.wiv_progress_bar_center: ImageView
	get() = (this as AndroidExtensionsBase).wiv_progress_bar_center

public val Fragment.wiv_progress_bar_center: ImageView
	get() = (this as AndroidExtensionsBase).wiv_progress_bar_center

/**
 * This is a ConstraintLayout Group, not a drawable view. Setting its visibility applies that
 * visibility to every view the Group references in the layout, which is why it is exposed
 * separately from the progress views themselves.
 */
private inline val AndroidExtensionsBase.group_pk_progress: Group
	get() = findViewByIdCached(this, R.id.group_pk_progress, Group::class.java)

public val Activity.group_pk_progress: Group
	get() = (this as AndroidExtensionsBase).group_pk_progress

public val Fragment.group_pk_progress: Group
	get() = (this as AndroidExtensionsBase).group_pk_progress

/**
 * fl_bomb and fl_drinks are the final two ids. Both are FrameLayouts and follow the same
 * three-declaration pattern as every other entry.
 */
private inline val AndroidExtensionsBase.fl_bomb: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_bomb, FrameLayout::class.java)

public val Activity.fl_bomb: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_bomb

public val Fragment.fl_bomb: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_bomb

private inline val AndroidExtensionsBase.fl_drinks: FrameLayout
	get() = findViewByIdCached(this, R.id.fl_drinks, FrameLayout::class.java)

public val Activity.fl_drinks: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_drinks

/**
 * A Fragment that is not an AndroidExtensionsBase fails here with ClassCastException, as every
 * other Fragment getter in this file does.
 */
public val Fragment.fl_drinks: FrameLayout
	get() = (this as AndroidExtensionsBase).fl_drinks
