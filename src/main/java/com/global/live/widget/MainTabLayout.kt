/*
 * Lays out tab views in a horizontal row of equal widths and tracks which one is selected by
 * index, with -1 meaning none. Clicking a tab, or calling select, asks the listener first. A false
 * return marks that tab selected, clears the previous one and reports it as unselected. A true
 * return, or no listener, leaves the selection unchanged. Clearing the tabs resets the index.
 */
package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class MainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    var position = -1

    fun addTab(view: View) {
        // Zero width with weight 1 splits the row evenly, so three tabs each get a third.
        addView(view, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        view.setOnClickListener(this)
    }

    fun getTab(position: Int): View {
        return getChildAt(position)
    }

    fun select(position: Int) {
        this.getChildAt(position).performClick()
    }

    fun removeAllTabs() {
        removeAllViews()
        position = -1
    }

    override fun onClick(v: View?) {
        // A click on the tab that is already selected does nothing, so the listener is not called
        // again.
        if (v != null && v.isSelected) return

        val itemCount: Int = this.childCount
        for (position in 0 until itemCount) {
            val child: View = this.getChildAt(position)
            if (child != v) {
                continue
            }
            val listener = onTabSelectedListener
            if (listener != null) {
                // Only a false return commits the change. The old tab is unselected and reported
                // only after the new one is marked.
                if (!listener.onTabSelected(child, position)) {
                    child.setSelected(true)
                    if (this.position >= 0) {
                        this.getChildAt(this.position).isSelected = false
                        val listener = onTabSelectedListener
                        if (listener != null) {
                            listener.onTabUnselected(this.getChildAt(this.position), this.position)
                        }
                    }
                    // The loop variable shadows the field, so this stores the clicked index as the
                    // new selection.
                    this.position = position
                }
            }
            return
        }
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tab: View, position: Int): Boolean
        fun onTabUnselected(tab: View, position: Int)
    }
}
