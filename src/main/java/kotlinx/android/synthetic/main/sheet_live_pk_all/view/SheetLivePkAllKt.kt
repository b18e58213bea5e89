/*
 * Provides the same sheet views as properties on any View, so they can be read from an inflated
 * root without an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with the
 * receiver, the id and the expected class. The getters hold no state and need no
 * AndroidExtensionsBase receiver.
 */
package kotlinx.android.synthetic.main.sheet_live_pk_all.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.dim_view: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.dim_view, android.view.View::class.java)

/**
 * The class passed here must match the view that has this id in the layout, because it fixes the
 * ConstraintLayout return type.
 */
public val android.view.View.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.ll_vip_enter: com.global.live.widget.fillet.FilletLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_vip_enter, com.global.live.widget.fillet.FilletLayout::class.java)

public val android.view.View.ll_learn_more: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_learn_more, android.widget.LinearLayout::class.java)

public val android.view.View.ll_pk: com.global.live.widget.fillet.RoundClipLinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_pk, com.global.live.widget.fillet.RoundClipLinearLayout::class.java)

public val android.view.View.indicator: com.global.live.widget.indicator.MagicIndicator
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.indicator, com.global.live.widget.indicator.MagicIndicator::class.java)

public val android.view.View.viewpager: androidx.viewpager.widget.ViewPager
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.viewpager, androidx.viewpager.widget.ViewPager::class.java)
