/*
 * Adds seven View properties that resolve ids from com.global.live.room.R through
 * KaceViewUtils.findViewById. They cover LinearLayout and FrameLayout containers, two TextViews,
 * an ImageView and a PAGImageView. The receiver is a plain View, so the properties apply to
 * whatever view holds these children, with no cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.layout_first_charge_pendant.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.ll_first_closed_box: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_first_closed_box, android.widget.LinearLayout::class.java)

public val android.view.View.fl_close_first_charge: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_close_first_charge, android.widget.FrameLayout::class.java)

public val android.view.View.tv_first_charge_close_time: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_first_charge_close_time, android.widget.TextView::class.java)

public val android.view.View.fl_first_charge_inner: android.widget.FrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.fl_first_charge_inner, android.widget.FrameLayout::class.java)

/**
 * The type here is org.libpag.PAGImageView from the libpag library rather than an android.widget
 * class, so this file compiles only with that library available.
 */
public val android.view.View.piv_first_charge: org.libpag.PAGImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.piv_first_charge, org.libpag.PAGImageView::class.java)

public val android.view.View.iv_first_charge_jump: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_first_charge_jump, android.widget.ImageView::class.java)

public val android.view.View.tv_first_charge_time: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_first_charge_time, android.widget.TextView::class.java)
