/*
 * Exposes two views of one layout, a BaseSmartRefreshLoadLayout and a CommonTitleView, as
 * read-only properties on any Activity or androidx Fragment. Each is found by its
 * com.global.live.app.R id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_no_reply

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

/**
 * The cast gives the receiver the static type AndroidExtensionsBase, so the call resolves to the
 * private extension above rather than to this getter. An Activity that is not an
 * AndroidExtensionsBase throws ClassCastException here.
 */
public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.app.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView
