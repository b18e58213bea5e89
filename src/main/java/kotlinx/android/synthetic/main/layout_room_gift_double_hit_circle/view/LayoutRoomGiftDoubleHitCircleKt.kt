/*
 * Looks up the combo TextView by its id under any View receiver on each property read.
 */
package kotlinx.android.synthetic.main.layout_room_gift_double_hit_circle.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.tv_gift_batter_combo: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_gift_batter_combo, android.widget.TextView::class.java)
