/*
 * Exposes six views of the live room screen as typed, read-only properties on any Activity or
 * Fragment, with every id taken from com.global.live.room.R. Each view has a private inline
 * accessor on AndroidExtensionsBase that passes the receiver, the id and the expected view class
 * to findViewByIdCached. The public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and then read that accessor. The compiler does not check this cast, so
 * reading any of these properties on a host that does not implement AndroidExtensionsBase throws
 * ClassCastException at run time.
 */
package kotlinx.android.synthetic.main.activity_live_room

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private and inline, so its body is copied into both public getters below and has
 * no call site of its own. The declared type and the class argument name the same view class, and
 * both must be changed together if the layout changes the view's type.
 */
private inline val AndroidExtensionsBase.fl_content: com.global.live.widget.FlowLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.fl_content, com.global.live.widget.FlowLayout::class.java)

/**
 * This is a plain, non-inline getter with no backing field, so every read runs the inlined lookup
 * again instead of keeping the view in a property of its own.
 */
public val Activity.fl_content: com.global.live.widget.FlowLayout
    get() = (this as AndroidExtensionsBase).fl_content

/**
 * The Fragment form goes through the same cast, so it only works once the fragment class itself
 * implements AndroidExtensionsBase.
 */
public val Fragment.fl_content: com.global.live.widget.FlowLayout
    get() = (this as AndroidExtensionsBase).fl_content

private inline val AndroidExtensionsBase.fl_guide: com.global.live.ui.live.view.LiveGuideView
    get() = findViewByIdCached(this, com.global.live.room.R.id.fl_guide, com.global.live.ui.live.view.LiveGuideView::class.java)

public val Activity.fl_guide: com.global.live.ui.live.view.LiveGuideView
    get() = (this as AndroidExtensionsBase).fl_guide

public val Fragment.fl_guide: com.global.live.ui.live.view.LiveGuideView
    get() = (this as AndroidExtensionsBase).fl_guide

private inline val AndroidExtensionsBase.fl_keep_and_exit: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.room.R.id.fl_keep_and_exit, android.widget.FrameLayout::class.java)

public val Activity.fl_keep_and_exit: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_keep_and_exit

public val Fragment.fl_keep_and_exit: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_keep_and_exit

private inline val AndroidExtensionsBase.loadingProgressBar: android.widget.ProgressBar
    get() = findViewByIdCached(this, com.global.live.room.R.id.loadingProgressBar, android.widget.ProgressBar::class.java)

public val Activity.loadingProgressBar: android.widget.ProgressBar
    get() = (this as AndroidExtensionsBase).loadingProgressBar

public val Fragment.loadingProgressBar: android.widget.ProgressBar
    get() = (this as AndroidExtensionsBase).loadingProgressBar

private inline val AndroidExtensionsBase.view_time: com.global.live.ui.live.view.TimeWaterMarkingView
    get() = findViewByIdCached(this, com.global.live.room.R.id.view_time, com.global.live.ui.live.view.TimeWaterMarkingView::class.java)

public val Activity.view_time: com.global.live.ui.live.view.TimeWaterMarkingView
    get() = (this as AndroidExtensionsBase).view_time

public val Fragment.view_time: com.global.live.ui.live.view.TimeWaterMarkingView
    get() = (this as AndroidExtensionsBase).view_time

private inline val AndroidExtensionsBase.liveBgView: com.global.live.ui.live.view.LiveBgView
    get() = findViewByIdCached(this, com.global.live.room.R.id.liveBgView, com.global.live.ui.live.view.LiveBgView::class.java)

public val Activity.liveBgView: com.global.live.ui.live.view.LiveBgView
    get() = (this as AndroidExtensionsBase).liveBgView

public val Fragment.liveBgView: com.global.live.ui.live.view.LiveBgView
    get() = (this as AndroidExtensionsBase).liveBgView
