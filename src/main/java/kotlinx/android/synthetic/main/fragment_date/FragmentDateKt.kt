/*
 * Provides refreshLayout and ll_circle_bg on Activity and Fragment receivers, resolving ids from
 * com.global.live.R through findViewByIdCached after casting the receiver to
 * AndroidExtensionsBase. The sibling view package offers the same names on plain View receivers,
 * plus iv_bg, for code that holds the inflated root instead of the host.
 */
package kotlinx.android.synthetic.main.fragment_date

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = findViewByIdCached(this, com.global.live.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.ll_circle_bg: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_circle_bg, android.widget.LinearLayout::class.java)

public val Activity.ll_circle_bg: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_circle_bg

public val Fragment.ll_circle_bg: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_circle_bg
