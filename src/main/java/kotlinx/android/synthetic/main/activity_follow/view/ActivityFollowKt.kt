/*
 * Gives every View typed properties for the widgets of one layout: a search bar with cancel
 * button, a tab strip with an indicator and a pager, a search-result container, a list and a send
 * button. Each getter passes its receiver, an id from com.global.live.app.R and the expected class
 * to KaceViewUtils.findViewById, so the result is already cast to the declared type.
 */
package kotlinx.android.synthetic.main.activity_follow.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.global.live.app.R
import com.global.live.widget.CleanableEditText
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.indicator.MagicIndicator
import com.kanyun.kace.KaceViewUtils

/**
 * The getter makes the KaceViewUtils call again on every read and stores nothing, so keep the
 * result in a local when one method uses it repeatedly.
 */
internal val View.iv_arrow_left: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_arrow_left, RtlImageView::class.java)

internal val View.tv_title: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java)

internal val View.layout_search: FilletLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_search, FilletLayout::class.java)

internal val View.et_search: CleanableEditText
  get() = KaceViewUtils.findViewById(this, R.id.et_search, CleanableEditText::class.java)

internal val View.tv_cancel: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_cancel, FakeBoldTextView::class.java)

internal val View.layout_tabs: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_tabs, LinearLayout::class.java)

internal val View.indicator: MagicIndicator
  get() = KaceViewUtils.findViewById(this, R.id.indicator, MagicIndicator::class.java)

/**
 * If a widget's class changes in the layout, update both the property type and the class argument,
 * because the call uses that argument to type its result.
 */
internal val View.viewpager: ViewPager
  get() = KaceViewUtils.findViewById(this, R.id.viewpager, ViewPager::class.java)

internal val View.layout_search_result: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.layout_search_result, FrameLayout::class.java)

internal val View.rv_selected: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_selected, RecyclerView::class.java)

internal val View.btn_send: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.btn_send, FilletTextView::class.java)
