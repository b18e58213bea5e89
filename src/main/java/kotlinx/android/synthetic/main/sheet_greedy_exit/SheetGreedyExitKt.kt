/*
 * Exposes the greedy-exit sheet's views to an Activity, a Fragment or any View, with all ids from
 * com.global.live.app.R. Four of them, the two ProtoTextView labels, the time label and the cover
 * image, get host variants that cast the receiver to AndroidExtensionsBase and call
 * findViewByIdCached through a private inline property. The last two exist only as View
 * extensions.
 */
package kotlinx.android.synthetic.main.sheet_greedy_exit

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.KaceViewUtils

private inline val AndroidExtensionsBase.tv_bottom_text: com.global.live.widget.ProtoTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_bottom_text, com.global.live.widget.ProtoTextView::class.java)

/**
 * The `as` cast is not checked at compile time and throws ClassCastException when the Activity
 * does not implement AndroidExtensionsBase, so this property only works inside hosts that do.
 */
public val Activity.tv_bottom_text: com.global.live.widget.ProtoTextView
    get() = (this as AndroidExtensionsBase).tv_bottom_text

/**
 * The same cast rule applies to the Fragment receiver.
 */
public val Fragment.tv_bottom_text: com.global.live.widget.ProtoTextView
    get() = (this as AndroidExtensionsBase).tv_bottom_text

private inline val AndroidExtensionsBase.tv_greedy_time: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_greedy_time, android.widget.TextView::class.java)

public val Activity.tv_greedy_time: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_greedy_time

public val Fragment.tv_greedy_time: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_greedy_time

private inline val AndroidExtensionsBase.tv_top_text: com.global.live.widget.ProtoTextView
    get() = findViewByIdCached(this, com.global.live.app.R.id.tv_top_text, com.global.live.widget.ProtoTextView::class.java)

public val Activity.tv_top_text: com.global.live.widget.ProtoTextView
    get() = (this as AndroidExtensionsBase).tv_top_text

public val Fragment.tv_top_text: com.global.live.widget.ProtoTextView
    get() = (this as AndroidExtensionsBase).tv_top_text

private inline val AndroidExtensionsBase.wiv_cover: com.global.live.widget.WebImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.wiv_cover, com.global.live.widget.WebImageView::class.java)

public val Activity.wiv_cover: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_cover

public val Fragment.wiv_cover: com.global.live.widget.WebImageView
    get() = (this as AndroidExtensionsBase).wiv_cover

/**
 * From here on the properties take a View receiver and call KaceViewUtils.findViewById directly on
 * it, with nothing kept between reads.
 */
public val android.view.View.tv_bottom_text: com.global.live.widget.ProtoTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_bottom_text, com.global.live.widget.ProtoTextView::class.java)

public val android.view.View.tv_greedy_time: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_greedy_time, android.widget.TextView::class.java)

public val android.view.View.tv_top_text: com.global.live.widget.ProtoTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_top_text, com.global.live.widget.ProtoTextView::class.java)

public val android.view.View.wiv_cover: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.wiv_cover, com.global.live.widget.WebImageView::class.java)

/**
 * ll_greedy_leave and tv_greedy_cancel have no Activity or Fragment variant, so code in a host has
 * to reach them through a View receiver, such as the sheet's root.
 */
public val android.view.View.ll_greedy_leave: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_greedy_leave, android.widget.LinearLayout::class.java)

public val android.view.View.tv_greedy_cancel: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.tv_greedy_cancel, android.widget.TextView::class.java)
