/*
 * Gives typed access to the views of the parent-world microphone layout as extension properties on
 * any View. Each getter asks KaceViewUtils.findViewById to look up one R.id under the receiver,
 * passing the class that the property returns.
 */
package kotlinx.android.synthetic.main.layout_microphone_parent_world.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.global.live.room.R
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.RatioLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Extension properties cannot hold a field, so each read of this or any sibling property runs the
 * lookup again. The receiver must be a view whose subtree holds the id.
 */
val View.ll_container: FilletLinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_container, FilletLinearLayout::class.java)
    }

val View.ll_top_layout: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_top_layout, LinearLayout::class.java)
    }

val View.iv_change: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_change, ImageView::class.java)
    }

val View.iv_exit: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_exit, ImageView::class.java)
    }

val View.fl_web: RatioLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.fl_web, RatioLayout::class.java)
    }

val View.ll_mic_container: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_mic_container, LinearLayout::class.java)
    }
