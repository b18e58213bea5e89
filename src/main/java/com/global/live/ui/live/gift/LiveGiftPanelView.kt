package com.global.live.ui.live.gift

import android.content.Context
import android.widget.GridLayout
import com.global.base.json.live.GiftJson

/**
 * One page of the gift sheet's pager: two rows of four LiveGiftView cells. Page p shows the
 * gifts p * 8 until p * 8 + 7; cells past the list's end are hidden. Each cell posts its own
 * click.
 */
class LiveGiftPanelView(context: Context) : GridLayout(context) {
    private val cells = List(PAGE_SIZE) { LiveGiftView(context) }

    init {
        columnCount = 4
        rowCount = 2
        cells.forEach { cell ->
            addView(cell, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply { width = 0; height = 0 })
        }
    }

    fun setData(giftList: ArrayList<GiftJson>, pageIndex: Int) {
        cells.forEachIndexed { i, cell ->
            val gift = giftList.getOrNull(pageIndex * PAGE_SIZE + i)
            if (gift == null) {
                cell.visibility = INVISIBLE
            } else {
                cell.visibility = VISIBLE
                cell.setData(gift, pageIndex * PAGE_SIZE + i, pageIndex)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
