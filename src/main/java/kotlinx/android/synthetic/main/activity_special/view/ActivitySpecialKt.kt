/*
 * Exposes child views of a layout as typed extension properties on any View. Each getter calls
 * KaceViewUtils.findViewById with the receiver, an id from com.global.live.app.R, and the class
 * its property is declared to return. The getters are inline and hold no state, so every read is
 * expanded at the call site as a fresh lookup call. Callers that use a view repeatedly may keep it
 * in a local.
 */
package kotlinx.android.synthetic.main.activity_special.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

import com.global.live.app.R
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.KaceViewUtils

public inline val View.ll_special_content: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_special_content, LinearLayout::class.java)

/**
 * Declared as RtlImageView rather than ImageView, so if the widget class in the layout changes,
 * the return type and the class literal must change together.
 */
public inline val View.iv_left: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_left, RtlImageView::class.java)

public inline val View.indicator: MagicIndicator
  get() = KaceViewUtils.findViewById(this, R.id.indicator, MagicIndicator::class.java)

public inline val View.fl_special_back: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_special_back, FrameLayout::class.java)

public inline val View.iv_special_back: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_special_back, ImageView::class.java)

public inline val View.tv_special_back_red: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_special_back_red, FilletTextView::class.java)

/**
 * iv_right is declared as a plain ImageView while iv_left is an RtlImageView, so the two sides do
 * not share one type.
 */
public inline val View.iv_right: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java)

public inline val View.viewpager: ViewPager2
  get() = KaceViewUtils.findViewById(this, R.id.viewpager, ViewPager2::class.java)

public inline val View.tv_apply_special: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_apply_special, AppCompatTextView::class.java)

public inline val View.tv_extend: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_extend, AppCompatTextView::class.java)
