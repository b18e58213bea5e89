/*
 * Gives typed access by id, from com.global.live.R, to three views of the pick-a-question sheet.
 * Activity and Fragment receivers cast themselves to AndroidExtensionsBase and share a private
 * findViewByIdCached getter. View receivers instead call KaceViewUtils.findViewById under that
 * view, so they need no AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.sheet_pick_a_question

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.KaceViewUtils

/**
 * Private and inline, so each public Activity or Fragment getter below expands to this one lookup.
 * If the view's class changes, the id, the class literal and the declared type must all change
 * together.
 */
private inline val AndroidExtensionsBase.ic_sheet_close: android.widget.ImageView
    get() = findViewByIdCached(this, com.global.live.R.id.ic_sheet_close, android.widget.ImageView::class.java)

/**
 * Throws ClassCastException if the activity does not implement AndroidExtensionsBase; the Fragment
 * getters carry the same requirement.
 */
public val Activity.ic_sheet_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).ic_sheet_close

public val Fragment.ic_sheet_close: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).ic_sheet_close

private inline val AndroidExtensionsBase.ll_change: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_change, android.widget.LinearLayout::class.java)

public val Activity.ll_change: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_change

public val Fragment.ll_change: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_change

private inline val AndroidExtensionsBase.recyclerViewRules: com.global.live.widget.maxHeight.MaxHeightRecyclerView
    get() = findViewByIdCached(this, com.global.live.R.id.recyclerViewRules, com.global.live.widget.maxHeight.MaxHeightRecyclerView::class.java)

public val Activity.recyclerViewRules: com.global.live.widget.maxHeight.MaxHeightRecyclerView
    get() = (this as AndroidExtensionsBase).recyclerViewRules

public val Fragment.recyclerViewRules: com.global.live.widget.maxHeight.MaxHeightRecyclerView
    get() = (this as AndroidExtensionsBase).recyclerViewRules

/**
 * Searches under the receiver view, such as an inflated sheet root.
 */
public val android.view.View.ic_sheet_close: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ic_sheet_close, android.widget.ImageView::class.java)

public val android.view.View.ll_change: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_change, android.widget.LinearLayout::class.java)

public val android.view.View.recyclerViewRules: com.global.live.widget.maxHeight.MaxHeightRecyclerView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.recyclerViewRules, com.global.live.widget.maxHeight.MaxHeightRecyclerView::class.java)
