/*
 * Gives any View a typed fl_big_widget_container property, resolved by KaceViewUtils.findViewById
 * starting from that view.
 */
package kotlinx.android.synthetic.main.item_live_banner_big_widget.view

import android.view.View
import android.widget.FrameLayout

import com.global.live.app.R
import com.kanyun.kace.KaceViewUtils

val View.fl_big_widget_container: FrameLayout get() = KaceViewUtils.findViewById(this, R.id.fl_big_widget_container, FrameLayout::class.java)
