/*
 * Provides the same four ids as View extensions, resolved with KaceViewUtils.findViewById from the
 * receiver. They can therefore be used on any inflated View that holds this layout.
 */
package kotlinx.android.synthetic.main.view_capture_share_render.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.global.base.R
import com.kanyun.kace.KaceViewUtils

val View.iv_capture: AppCompatImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_capture, AppCompatImageView::class.java)
val View.fl_bg: FrameLayout
        get() = KaceViewUtils.findViewById(this, R.id.fl_bg, FrameLayout::class.java)
val View.tv_desc: AppCompatTextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_desc, AppCompatTextView::class.java)
val View.iv_qr_code: AppCompatImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_qr_code, AppCompatImageView::class.java)
