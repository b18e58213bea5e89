/*
 * Exposes a JsonRecyclerView and a CommonTitleView as typed properties on Activity and Fragment.
 * Each is looked up through findViewByIdCached with an id from com.global.live.room.R, after the
 * receiver is cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_live_log_details

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * rv_json is typed as the jsonviewer library's JsonRecyclerView, so its API is usable without a
 * cast.
 */
private inline val AndroidExtensionsBase.rv_json: com.yuyh.jsonviewer.library.JsonRecyclerView
    get() = findViewByIdCached(this, com.global.live.room.R.id.rv_json, com.yuyh.jsonviewer.library.JsonRecyclerView::class.java)

public val Activity.rv_json: com.yuyh.jsonviewer.library.JsonRecyclerView
    get() = (this as AndroidExtensionsBase).rv_json

public val Fragment.rv_json: com.yuyh.jsonviewer.library.JsonRecyclerView
    get() = (this as AndroidExtensionsBase).rv_json

private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.room.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView
