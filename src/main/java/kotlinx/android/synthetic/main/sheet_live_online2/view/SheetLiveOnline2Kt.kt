/*
 * Mirrors the sheet_live_online2 Activity and Fragment properties as View extensions, for code
 * that holds the inflated sheet view rather than its host. Each getter calls
 * KaceViewUtils.findViewById starting from the receiver, so no AndroidExtensionsBase cast is
 * involved.
 */
package kotlinx.android.synthetic.main.sheet_live_online2.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.global.live.room.R
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.KaceViewUtils

val View.dim_view: View
  get() = KaceViewUtils.findViewById(this, R.id.dim_view, View::class.java)

/**
 * This uses the same id and FilletLinearLayout type as the Activity and Fragment versions, so both
 * access paths expect the same view class.
 */
val View.layout_sheet_dialog: FilletLinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_sheet_dialog, FilletLinearLayout::class.java)

val View.fl_indicator_container: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_indicator_container, FrameLayout::class.java)

val View.indicator: MagicIndicator
  get() = KaceViewUtils.findViewById(this, R.id.indicator, MagicIndicator::class.java)

val View.v_indicator_divider: View
  get() = KaceViewUtils.findViewById(this, R.id.v_indicator_divider, View::class.java)

val View.iv_rule: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_rule, AppCompatImageView::class.java)

val View.viewpager2: ViewPager2
  get() = KaceViewUtils.findViewById(this, R.id.viewpager2, ViewPager2::class.java)
