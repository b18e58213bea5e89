/*
 * Exposes three views of a layout as properties on Activity and Fragment. Each id has a private
 * inline getter on AndroidExtensionsBase that calls findViewByIdCached with the id from
 * com.global.live.R and the expected class. Each id also has two public getters that cast the
 * receiver to AndroidExtensionsBase and delegate to that getter, so the result comes back already
 * typed.
 */
package kotlinx.android.synthetic.main.activity_voice_topic

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_back: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_back, com.global.live.widget.RtlImageView::class.java)

/**
 * The cast is unchecked until read time, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
public val Activity.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

public val Fragment.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

private inline val AndroidExtensionsBase.ll_content: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_content, android.widget.LinearLayout::class.java)

public val Activity.ll_content: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_content

private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = findViewByIdCached(this, com.global.live.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout
