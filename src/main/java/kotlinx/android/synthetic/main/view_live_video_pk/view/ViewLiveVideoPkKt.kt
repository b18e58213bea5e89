/*
 * Typed lookups for the children of a live-video PK layout, written as extension properties on
 * View. Each getter passes its resource id and the expected class to KaceViewUtils.findViewById,
 * starting from the receiver, and returns a non-null value of that class. The types range from
 * platform FrameLayout, ImageView and LinearLayout to ConstraintLayout's Group and app views such
 * as PkProgressBarTextView and LiveVideoPKTitleView. No state is shared and no call order is
 * required. Most properties come in host/pk or left/right pairs that differ only in id.
 * @file:JvmName makes Java callers see them as static members of ViewLiveVideoPkKt.
 */
@file:JvmName("ViewLiveVideoPkKt")

package kotlinx.android.synthetic.main.view_live_video_pk.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Group

import com.global.live.room.R
import com.global.live.ui.live.mic.PkProgressBarTextView
import com.global.live.ui.live.view.videopk.LiveVideoPKTitleView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * Host and pk sides each resolve their own FrameLayout id, so renaming one id changes only that
 * side's lookup.
 */
val View.host_video_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.host_video_container, FrameLayout::class.java)

val View.pk_video_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.pk_video_container, FrameLayout::class.java)

/**
 * Returns the app's LiveVideoPKTitleView type directly, so callers can reach its own members
 * without a cast.
 */
val View.view_pk_title: LiveVideoPKTitleView
    get() = KaceViewUtils.findViewById(this, R.id.view_pk_title, LiveVideoPKTitleView::class.java)

val View.ll_host_name: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_host_name, FilletLinearLayout::class.java)

val View.tv_host_name: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_host_name, FilletTextView::class.java)

val View.iv_host_atted: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_host_atted, ImageView::class.java)

val View.iv_host_win: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_host_win, ImageView::class.java)

val View.ll_pk_name: FilletLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pk_name, FilletLinearLayout::class.java)

val View.tv_pk_name: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pk_name, FilletTextView::class.java)

val View.iv_pk_atted: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pk_atted, ImageView::class.java)

val View.iv_pk_win: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pk_win, ImageView::class.java)

val View.fl_boss_seat_layout: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_boss_seat_layout, FrameLayout::class.java)

val View.fl_extend_layout: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_extend_layout, FrameLayout::class.java)

val View.iv_extend_arrow: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_extend_arrow, ImageView::class.java)

/**
 * Left and right progress parts are resolved in parallel, a FrameLayout and an ImageView per side.
 * The matching text views further down are typed as PkProgressBarTextView.
 */
val View.fl_pk_progress_bar_left: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_pk_progress_bar_left, FrameLayout::class.java)

val View.iv_progress_bar_left: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_progress_bar_left, ImageView::class.java)

val View.fl_pk_progress_bar_right: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_pk_progress_bar_right, FrameLayout::class.java)

val View.iv_progress_bar_right: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_progress_bar_right, ImageView::class.java)

/**
 * Typed as LinearLayout, unlike the FrameLayout used for fl_boss_seat_layout. The class passed
 * here is the type callers receive, so it has to agree with the view the layout declares under
 * this id.
 */
val View.ll_boss_seat_view_left: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_boss_seat_view_left, LinearLayout::class.java)

val View.ll_boss_seat_view_right: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_boss_seat_view_right, LinearLayout::class.java)

val View.fl_pk_buff_left: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_pk_buff_left, FrameLayout::class.java)

val View.iv_pk_buff_left: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pk_buff_left, ImageView::class.java)

val View.tv_progress_bar_left: PkProgressBarTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_progress_bar_left, PkProgressBarTextView::class.java)

val View.wiv_progress_bar_stimulate_left: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_progress_bar_stimulate_left, ImageView::class.java)

val View.fl_pk_buff_right: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_pk_buff_right, FrameLayout::class.java)

val View.iv_pk_buff_right: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pk_buff_right, ImageView::class.java)

val View.tv_progress_bar_right: PkProgressBarTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_progress_bar_right, PkProgressBarTextView::class.java)

val View.wiv_progress_bar_stimulate_right: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_progress_bar_stimulate_right, ImageView::class.java)

/**
 * The centre image has no left/right twin, unlike the stimulate images just above it.
 */
val View.wiv_progress_bar_center: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.wiv_progress_bar_center, ImageView::class.java)

/**
 * As a ConstraintLayout Group, a visibility change on this view is applied to every view it
 * references, so one call shows or hides that set together.
 */
val View.group_pk_progress: Group
    get() = KaceViewUtils.findViewById(this, R.id.group_pk_progress, Group::class.java)

val View.fl_bomb: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_bomb, FrameLayout::class.java)

/**
 * fl_bomb and fl_drinks are plain FrameLayouts with no paired side, looked up the same way as the
 * rest.
 */
val View.fl_drinks: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_drinks, FrameLayout::class.java)
