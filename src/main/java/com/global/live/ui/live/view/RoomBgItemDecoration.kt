package com.global.live.ui.live.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.ext.dp

/**
 * Even gaps between the cells of the decoration grid: 8dp between columns, 8dp between rows.
 */
class RoomBgItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val gap = 8.dp.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same share of the gaps, so all columns keep the same width.
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
        outRect.bottom = gap
    }
}
