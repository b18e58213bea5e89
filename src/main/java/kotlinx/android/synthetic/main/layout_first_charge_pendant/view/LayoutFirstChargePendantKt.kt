package kotlinx.android.synthetic.main.layout_first_charge_pendant.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.ll_first_closed_box: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_first_closed_box, android.widget.LinearLayout::class.java)
