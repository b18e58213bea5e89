/*
 * Provides the four layout_empty_error properties on any View, each resolved under that view by
 * KaceViewUtils.findViewById. Because the receiver is a View, calls on an inflated view reach
 * these rather than the Activity and Fragment versions in the parent package.
 */
package kotlinx.android.synthetic.main.layout_empty_error.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.base.R
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

public val View.ll_error: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_error, LinearLayout::class.java)

public val View.iv_empty_no_net: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_empty_no_net, ImageView::class.java)

public val View.tv_error: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_error, TextView::class.java)

public val View.tv_refresh: FilletTextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_refresh, FilletTextView::class.java)
