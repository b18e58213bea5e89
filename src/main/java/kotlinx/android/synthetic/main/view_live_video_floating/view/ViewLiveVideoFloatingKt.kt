/*
 * Typed lookups for the children of a floating live-video view, written as extension properties on
 * View. Each getter passes its resource id and the expected class to KaceViewUtils.findViewById,
 * searching from the receiver, and returns that class. The properties share no state and need no
 * call order. The getter runs on every read. @file:JvmName names the Java class holding them
 * ViewLiveVideoFloatingKt.
 */
@file:JvmName("ViewLiveVideoFloatingKt")

package kotlinx.android.synthetic.main.view_live_video_floating.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.global.live.room.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.video_floating_render_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.video_floating_render_container, FrameLayout::class.java)

val View.video_floating_wait_cover: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.video_floating_wait_cover, ImageView::class.java)

/**
 * Declared as plain View, so callers get only View members here and need a cast for anything more
 * specific.
 */
val View.video_floating_border: View
    get() = KaceViewUtils.findViewById(this, R.id.video_floating_border, View::class.java)

val View.tv_wait_msg: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_wait_msg, FilletTextView::class.java)

val View.tv_network_tip: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_network_tip, FilletTextView::class.java)

val View.video_network_status: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.video_network_status, FilletTextView::class.java)

val View.video_floating_close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.video_floating_close, ImageView::class.java)
