/*
 * Declares View-receiver versions of the four VIP honor history accessors. Each one resolves its
 * id through KaceViewUtils.findViewById on the receiver at every read, with no field storing the
 * result.
 */
package kotlinx.android.synthetic.main.fragment_vip_honor_history.view

import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.global.live.app.R
import com.global.live.widget.EmptyView
import com.kanyun.kace.KaceViewUtils

public inline val View.fl_vip_honor_history_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_vip_honor_history_container, FrameLayout::class.java)

public inline val View.rv_vip_honor_list: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_vip_honor_list, RecyclerView::class.java)

public inline val View.scroll_view_container: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scroll_view_container, NestedScrollView::class.java)

/**
 * This getter has the same id and type as the Activity and Fragment emptyView, and the call site's
 * import picks which one applies.
 */
public inline val View.emptyView: EmptyView
    get() = KaceViewUtils.findViewById(this, R.id.emptyView, EmptyView::class.java)
