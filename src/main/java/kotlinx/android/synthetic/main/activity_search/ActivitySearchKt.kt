/*
 * Maps three views of a search layout to properties on Activity and androidx Fragment: a
 * CleanableEditText, a refresh layout and a FakeBoldTextView. Every getter casts its receiver to
 * AndroidExtensionsBase and passes a com.global.live.R id and the expected class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is inline, so its lookup is copied into both public getters below. The class token
 * and the declared type are both CleanableEditText, and they must change together if the layout's
 * view changes.
 */
private inline val AndroidExtensionsBase.et_search: com.global.live.widget.CleanableEditText
    get() = findViewByIdCached(this, com.global.live.R.id.et_search, com.global.live.widget.CleanableEditText::class.java)

public val Activity.et_search: com.global.live.widget.CleanableEditText
    get() = (this as AndroidExtensionsBase).et_search

public val Fragment.et_search: com.global.live.widget.CleanableEditText
    get() = (this as AndroidExtensionsBase).et_search

/**
 * The id comes from com.global.live.R here, while activity_no_reply reads refreshLayout from
 * com.global.live.app.R. Importing both packages' refreshLayout into one file makes the name
 * ambiguous unless one import is renamed with as.
 */
private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = findViewByIdCached(this, com.global.live.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.tv_search: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_search, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.tv_search: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_search

public val Fragment.tv_search: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_search
