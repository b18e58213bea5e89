/*
 * Gives Activity and androidx Fragment receivers typed access to three views: an IndexLayout, a
 * title view and a FrameLayout. Each getter casts the receiver to AndroidExtensionsBase and
 * resolves a com.global.live.app.R id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_select_country

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.indexLayout: com.global.live.ui.picker.indexablerv.IndexLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.indexLayout, com.global.live.ui.picker.indexablerv.IndexLayout::class.java)

public val Activity.indexLayout: com.global.live.ui.picker.indexablerv.IndexLayout
    get() = (this as AndroidExtensionsBase).indexLayout

/**
 * Only androidx Fragment is extended, so a platform android.app.Fragment has no indexLayout
 * property. A fragment that is not an AndroidExtensionsBase fails this cast at runtime.
 */
public val Fragment.indexLayout: com.global.live.ui.picker.indexablerv.IndexLayout
    get() = (this as AndroidExtensionsBase).indexLayout

private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.app.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

/**
 * fl_more is typed as a plain FrameLayout, so callers get only FrameLayout's API. Each read calls
 * findViewByIdCached again, because no result is kept in this file.
 */
private inline val AndroidExtensionsBase.fl_more: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.fl_more, android.widget.FrameLayout::class.java)

public val Activity.fl_more: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_more

public val Fragment.fl_more: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_more
