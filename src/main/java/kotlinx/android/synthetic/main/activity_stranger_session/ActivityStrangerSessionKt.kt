/*
 * Offers a back image, a refresh layout and a clear image from one layout as properties on
 * Activity and androidx Fragment. Each getter casts to AndroidExtensionsBase and looks up a
 * com.global.live.app.R id via findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_stranger_session

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * RtlImageView is both the class token and the declared type. Both must name the class the layout
 * actually uses for iv_back.
 */
private inline val AndroidExtensionsBase.iv_back: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_back, com.global.live.widget.RtlImageView::class.java)

public val Activity.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

public val Fragment.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = findViewByIdCached(this, com.global.live.app.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.iv_clean: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.app.R.id.iv_clean, android.widget.ImageView::class.java)

/**
 * The compiler accepts this cast for any Activity. One that does not implement
 * AndroidExtensionsBase fails with ClassCastException on the first read of iv_clean.
 */
public val Activity.iv_clean: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_clean

public val Fragment.iv_clean: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).iv_clean
