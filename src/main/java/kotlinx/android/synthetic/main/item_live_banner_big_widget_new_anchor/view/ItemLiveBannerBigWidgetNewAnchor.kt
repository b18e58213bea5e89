/*
 * Gives any View typed properties for the same six child ids as the Activity and Fragment
 * bindings. Each is resolved by KaceViewUtils.findViewById starting from that view, so no receiver
 * cast is involved.
 */
package kotlinx.android.synthetic.main.item_live_banner_big_widget_new_anchor.view

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.iv_icon: AppCompatImageView get() = KaceViewUtils.findViewById(this, R.id.iv_icon, AppCompatImageView::class.java)

val View.iv_text_bg: AppCompatImageView get() = KaceViewUtils.findViewById(this, R.id.iv_text_bg, AppCompatImageView::class.java)

val View.tv_text: FilletTextView get() = KaceViewUtils.findViewById(this, R.id.tv_text, FilletTextView::class.java)

/**
 * Returns ProgressBar, the same type its Activity counterpart declares.
 */
val View.progress_bar: ProgressBar get() = KaceViewUtils.findViewById(this, R.id.progress_bar, ProgressBar::class.java)

val View.v_red_dot: FilletTextView get() = KaceViewUtils.findViewById(this, R.id.v_red_dot, FilletTextView::class.java)

val View.v_red_dot_text: FilletTextView get() = KaceViewUtils.findViewById(this, R.id.v_red_dot_text, FilletTextView::class.java)
