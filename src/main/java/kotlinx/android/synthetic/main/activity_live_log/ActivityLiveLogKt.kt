/*
 * Exposes three views as typed properties on Activity and Fragment. Each has a private inline
 * getter on AndroidExtensionsBase that calls findViewByIdCached, plus public getters that cast the
 * receiver to AndroidExtensionsBase before using it.
 */
package kotlinx.android.synthetic.main.activity_live_log

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Ids here come from com.global.live.room.R, not com.global.live.R, so each id must exist in that
 * module's resources.
 */
private inline val AndroidExtensionsBase.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.refreshLayout, com.global.live.base.refresh.BaseSmartRefreshLoadLayout::class.java)

public val Activity.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: com.global.live.base.refresh.BaseSmartRefreshLoadLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

/**
 * Typed as the app's AppSwitch; the class literal and the declared type must change together.
 */
private inline val AndroidExtensionsBase.switch_live_connection: com.global.live.widget.AppSwitch
    get() = findViewByIdCached(this, com.global.live.room.R.id.switch_live_connection, com.global.live.widget.AppSwitch::class.java)

public val Activity.switch_live_connection: com.global.live.widget.AppSwitch
    get() = (this as AndroidExtensionsBase).switch_live_connection

public val Fragment.switch_live_connection: com.global.live.widget.AppSwitch
    get() = (this as AndroidExtensionsBase).switch_live_connection

/**
 * Same declaration as in activity_live_log_details; the import decides which package's titleView a
 * call site uses.
 */
private inline val AndroidExtensionsBase.titleView: com.global.live.widget.CommonTitleView
    get() = findViewByIdCached(this, com.global.live.room.R.id.titleView, com.global.live.widget.CommonTitleView::class.java)

public val Activity.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: com.global.live.widget.CommonTitleView
    get() = (this as AndroidExtensionsBase).titleView
