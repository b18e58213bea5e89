/*
 * Gives any View the same named lookups as the Activity and Fragment properties. Each one calls
 * KaceViewUtils.findViewById with this view as the root, the layout's R.id and the expected class.
 * Unlike the Activity and Fragment forms, there is no cast and no AndroidExtensionsBase
 * requirement, and this file keeps nothing between calls.
 */
package kotlinx.android.synthetic.main.layout_microphone_parent.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Guideline

import com.global.live.room.R
import com.global.live.ui.live.mic.PkCountdownView
import com.global.live.widget.FlowLayout
import com.kanyun.kace.KaceViewUtils

val View.`ll_microphone_host`
        get() = KaceViewUtils.findViewById(this, R.id.ll_microphone_host, LinearLayout::class.java)

val View.`fl_cp_link_container`
        get() = KaceViewUtils.findViewById(this, R.id.fl_cp_link_container, FrameLayout::class.java)

val View.`fl_god`
        get() = KaceViewUtils.findViewById(this, R.id.fl_god, FlowLayout::class.java)

val View.`ll_pk_countdown`
        get() = KaceViewUtils.findViewById(this, R.id.ll_pk_countdown, PkCountdownView::class.java)

/**
 * Typed as plain View, so a caller that needs a subclass must cast the result itself.
 */
val View.`view_progress_bar_top`
        get() = KaceViewUtils.findViewById(this, R.id.view_progress_bar_top, View::class.java)

val View.`view_progress_bar_anchor`
        get() = KaceViewUtils.findViewById(this, R.id.view_progress_bar_anchor, View::class.java)

/**
 * Returns the ConstraintLayout Guideline object, which callers use for its position rather than
 * for any drawn content.
 */
val View.`guideline_pk_center`
        get() = KaceViewUtils.findViewById(this, R.id.guideline_pk_center, Guideline::class.java)

val View.`ll_bossSeatViewLeft`
        get() = KaceViewUtils.findViewById(this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java)

val View.`ll_bossSeatViewRight`
        get() = KaceViewUtils.findViewById(this, R.id.ll_bossSeatViewRight, LinearLayout::class.java)
