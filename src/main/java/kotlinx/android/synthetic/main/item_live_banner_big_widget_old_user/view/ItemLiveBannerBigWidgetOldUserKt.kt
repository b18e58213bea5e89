/*
 * Exposes the item_live_banner_big_widget_old_user child views as read-only properties on any
 * View. Each getter passes the receiver, an R.id from com.global.live.app and the expected class
 * to KaceViewUtils.findViewById. Nothing is stored, so the lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.item_live_banner_big_widget_old_user.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.iv_light: AppCompatImageView
    get() = KaceViewUtils.findViewById( this, R.id.iv_light, AppCompatImageView::class.java)


val View.iv_icon: AppCompatImageView
    get() = KaceViewUtils.findViewById( this, R.id.iv_icon, AppCompatImageView::class.java)


val View.iv_text_bg: AppCompatImageView
    get() = KaceViewUtils.findViewById( this, R.id.iv_text_bg, AppCompatImageView::class.java)


val View.tv_text: FilletTextView
    get() = KaceViewUtils.findViewById( this, R.id.tv_text, FilletTextView::class.java)


val View.iv_lock: AppCompatImageView
    get() = KaceViewUtils.findViewById( this, R.id.iv_lock, AppCompatImageView::class.java)


/**
 * v_red_dot and v_red_dot_text are both declared as FilletTextView, the same class as tv_text.
 */
val View.v_red_dot: FilletTextView
    get() = KaceViewUtils.findViewById( this, R.id.v_red_dot, FilletTextView::class.java)


val View.v_red_dot_text: FilletTextView
    get() = KaceViewUtils.findViewById( this, R.id.v_red_dot_text, FilletTextView::class.java)
