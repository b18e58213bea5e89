/*
 * Exposes the six custom preview views on any View by passing the receiver, the resource ID and
 * the expected class to KaceViewUtils.findViewById; unlike the Activity and Fragment getters, no
 * AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.view_store_product_preview_custom.view

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

public val View.tv_custom_title: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_custom_title, FakeBoldTextView::class.java)

public val View.scroll_content: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scroll_content, NestedScrollView::class.java)

public val View.ll_groups: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_groups, LinearLayout::class.java)

/**
 * fl_button is fetched as a LinearLayout here too, matching the Activity and Fragment getters for
 * the same ID.
 */
public val View.fl_button: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_button, LinearLayout::class.java)

public val View.btn_send: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_send, FilletTextView::class.java)

/**
 * Every read repeats the lookup, since these getters have no backing field.
 */
public val View.btn_buy: FilletLabelTextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_buy, FilletLabelTextView::class.java)
