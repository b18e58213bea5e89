package kotlinx.android.synthetic.main.view_lucky_big_gift_win_prize.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.global.live.room.R
import com.global.live.widget.pag.PAGPlayerView
import com.global.live.widget.user.GradientHorizenTextView
import com.global.live.widget.user.GradientVerticalTextView
import com.kanyun.kace.KaceViewUtils

/**
 * Accessing [View]s from R.id
 *
 * This file contains simple methods to access [View]
 * views from [View] synthetic extensions by id
 */


val View.pag_bg: PAGPlayerView
    get() = KaceViewUtils.findViewById(this, R.id.pag_bg, PAGPlayerView::class.java)

/**
 * This uses KaceViewUtils with no AndroidExtensionsBase cast, so any View can be the receiver. The
 * same names exist in the view_lucky_gift_win_prize view package, so importing both clashes.
 */
val View.tv_time: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time, AppCompatTextView::class.java)

val View.tv_total: GradientHorizenTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_total, GradientHorizenTextView::class.java)

val View.tv_add: GradientVerticalTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_add, GradientVerticalTextView::class.java)
