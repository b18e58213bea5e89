/*
 * Waits for the pager to stop scrolling, finds the view the snap helper aligns to, and passes that
 * view's position to the fragment's updateIndicator.
 */
package com.global.live.ui.live.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells the decoration page which preview page the pager settled on, so its page dots follow.
 */
class RoomPreviewScrollListener(
    private val snapHelper: SnapHelper,
    private val recyclerView: RecyclerView,
    private val fragment: LiveRoomBackgroundFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        // Only the idle state is handled, so the indicator changes once per settle, not during a
        // drag or fling.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION) {
            fragment.updateIndicator(position)
        }
    }
}
