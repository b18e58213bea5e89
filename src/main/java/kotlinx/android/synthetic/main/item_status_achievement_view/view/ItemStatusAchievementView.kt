/*
 * Covers the same four ids as the Activity and Fragment accessors, but takes any View as the
 * receiver and calls KaceViewUtils.findViewById on each read. Which receiver these names bind to
 * depends on which package is imported.
 */
package kotlinx.android.synthetic.main.item_status_achievement_view.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

val View.iv_bg:AppCompatImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)

val View.iv_tag:AppCompatImageView
	inline get()=KaceViewUtils.findViewById(this, R.id.iv_tag, AppCompatImageView::class.java)

val View.tv_name:FakeBoldTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_name, FakeBoldTextView::class.java)

val View.tv_red_dot:FilletTextView
	inline get()=KaceViewUtils.findViewById(this, R.id.tv_red_dot, FilletTextView::class.java)
