/*
 * A RecyclerView LayoutManager that splits items into pages of rows by columns cells. Each page is
 * one padded width wide, and the pages scroll as one horizontal strip tracked by offsetX.
 * onLayoutChildren and scrollHorizontallyBy update offsetX and call fill, which lays out only the
 * pages overlapping the viewport, with fixed cell sizes. When scrolling goes idle,
 * onScrollStateChanged smooth-scrolls to the nearest page start and, once there, selects that page
 * and notifies the listener.
 */
package com.global.live.widget.pagergridlayoutmanager

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Lays items out in horizontal pages of rows x columns (position 0 at the top left of page 0, row
 * by row) and settles each scroll on a whole page. The listener hears of the selected page
 * (during the scroll too when changeSelectInScrolling is set) and of the page count.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {

    interface PagerChangedListener {
        fun onPagerCountChanged(pagerCount: Int)

        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int)
    }

    /**
     * Cells per page: 2 rows by 4 columns gives 8, so item 13 falls on page 1 in slot 5, which is
     * row 1, column 1.
     */
    private val perPage = rows * columns
    private var recyclerView: RecyclerView? = null
    private var listener: PagerChangedListener? = null
    private var maxScrollOnFlingDuration = 200
    private var millisecondPreInch = 70f
    private var changeSelectInScrolling = false
    /**
     * Horizontal scroll of the strip in px, from 0 to maxOffset; page p starts at p times
     * pageWidth.
     */
    private var offsetX = 0
    private var pagerCount = 0
    /**
     * The width used at the last layout, so a resize can move offsetX to keep the current page
     * aligned.
     */
    private var lastPageWidth = 0

    var currentPagerIndex = 0
        private set

    val maxPagerIndex: Int
        get() = maxOf(0, pagerCount - 1)

    private val pageWidth: Int
        get() = width - paddingLeft - paddingRight

    fun setMaxScrollOnFlingDuration(duration: Int) {
        maxScrollOnFlingDuration = duration
    }

    /** The settle speed: milliseconds to move one inch. */
    fun setMillisecondPreInch(ms: Float) {
        millisecondPreInch = ms
    }

    fun setChangeSelectInScrolling(change: Boolean) {
        changeSelectInScrolling = change
    }

    fun setPagerChangedListener(listener: PagerChangedListener?) {
        this.listener = listener
    }

    fun getPagerIndexByPosition(position: Int): Int = position / perPage

    fun scrollToPagerIndex(pagerIndex: Int) {
        // Clamped to the existing pages. The offset jumps with no animation, and the requested
        // layout draws the new position.
        val index = pagerIndex.coerceIn(0, maxPagerIndex)
        offsetX = index * pageWidth
        selectPager(index)
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun canScrollHorizontally(): Boolean = true

    /** A height that is not fixed is rows times the height of the first item at a cell's width. */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // Fixed heights and empty lists use the default measuring; otherwise item 0 sets the row
        // height.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val width = View.MeasureSpec.getSize(widthSpec)
        // Item 0 is measured at one cell's width with free height: 400px minus 40px of padding
        // over 4 columns gives 90px. Two rows of a 100px item then give 200 plus the vertical
        // padding.
        val view = recycler.getViewForPosition(0)
        view.measure(
            View.MeasureSpec.makeMeasureSpec((width - paddingLeft - paddingRight) / columns, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var height = view.measuredHeight * rows + paddingTop + paddingBottom
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST) {
            height = minOf(height, View.MeasureSpec.getSize(heightSpec))
        }
        // The measuring view goes back to the pool so that fill can reuse it.
        recycler.recycleView(view)
        setMeasuredDimension(width, height)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty adapter resets the strip: all views are removed, the offset becomes 0 and a
        // page count of 0 is reported.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            updatePagerCount(0)
            return
        }
        // Ceiling division: 9 items at 8 per page give 2 pages.
        updatePagerCount((itemCount + perPage - 1) / perPage)
        // After items are removed, the selection falls back to the last page that still exists.
        if (currentPagerIndex > maxPagerIndex) selectPager(maxPagerIndex)
        // On the first layout or after a resize, offsetX is realigned to the start of the current
        // page.
        if (pageWidth != lastPageWidth) {
            lastPageWidth = pageWidth
            offsetX = currentPagerIndex * pageWidth
        }
        offsetX = offsetX.coerceIn(0, maxOffset())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0
        // The move is clamped to the strip. Returning less than dx tells RecyclerView that an edge
        // was reached.
        val target = (offsetX + dx).coerceIn(0, maxOffset())
        val consumed = target - offsetX
        offsetX = target
        fill(recycler)
        if (changeSelectInScrolling && pageWidth > 0) {
            // Rounding picks the page that fills most of the view: offset 550 over width 400 is
            // 1.375, which rounds to page 1.
            selectPager((offsetX.toFloat() / pageWidth).roundToInt())
        }
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Acts only on reaching idle, whether after a drag, a fling or the settling scroll that
        // this method starts itself.
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageWidth <= 0) return
        val nearest = (offsetX.toFloat() / pageWidth).roundToInt().coerceIn(0, maxPagerIndex)
        // For example, offset 550 with width 400 rounds to page 1, so dx is -150 and the strip
        // scrolls back 150px.
        val dx = nearest * pageWidth - offsetX
        if (dx != 0) {
            val rv = recyclerView ?: return
            val pixelsPerInch = rv.resources.displayMetrics.xdpi
            // The duration is the distance in inches, using the screen's horizontal dpi, times
            // millisecondPreInch, clamped to 1 through maxScrollOnFlingDuration. 300px at 400 dpi
            // and 70 ms per inch gives 53 ms.
            val duration = (abs(dx) * millisecondPreInch / pixelsPerInch).roundToInt()
                .coerceIn(1, maxScrollOnFlingDuration.coerceAtLeast(1))
            // When this scroll ends, the state goes idle again with dx 0, and the else branch
            // selects the page.
            rv.smoothScrollBy(dx, 0, DecelerateInterpolator(), duration)
        } else {
            selectPager(nearest)
        }
    }

    private fun maxOffset(): Int = maxPagerIndex * pageWidth

    private fun selectPager(index: Int) {
        // Selecting the page that is already current sends no callback.
        if (index == currentPagerIndex) return
        val pre = currentPagerIndex
        currentPagerIndex = index
        listener?.onPagerIndexSelected(pre, index)
    }

    private fun updatePagerCount(count: Int) {
        if (count == pagerCount) return
        pagerCount = count
        listener?.onPagerCountChanged(count)
    }

    /** Lays out the items of the pages in view at the current offset; the others are recycled. */
    private fun fill(recycler: RecyclerView.Recycler) {
        // All views are scrapped first. Views laid out again are taken back from scrap, and those
        // still in scrap at the end are recycled.
        detachAndScrapAttachedViews(recycler)
        val itemWidth = pageWidth / columns
        val itemHeight = (height - paddingTop - paddingBottom) / rows
        // Before the view has a size, no cell is laid out and every scrapped view is recycled.
        if (itemWidth > 0 && itemHeight > 0) {
            val firstPage = offsetX / pageWidth
            // At most two pages overlap the viewport: offset 550 with width 400 gives pages 1 and
            // 2, and offset 400 gives only page 1.
            val lastPage = minOf(maxPagerIndex, (offsetX + pageWidth - 1) / pageWidth)
            // The range stops at itemCount, so a partly filled last page leaves its later cells
            // empty.
            for (position in firstPage * perPage until minOf(itemCount, (lastPage + 1) * perPage)) {
                val page = position / perPage
                val slot = position % perPage
                // For item 13 with 8 per page, 4 columns and 90px cells on a 360px page, x is
                // paddingLeft + 360 + 90 - offsetX.
                val left = paddingLeft + page * pageWidth + (slot % columns) * itemWidth - offsetX
                val top = paddingTop + (slot / columns) * itemHeight
                val view: View = recycler.getViewForPosition(position)
                addView(view)
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
                )
                layoutDecorated(view, left, top, left + itemWidth, top + itemHeight)
            }
        }
        // toList copies the list, because recycling a scrapped view removes it from scrap while
        // the loop runs.
        for (holder in recycler.scrapList.toList()) {
            removeAndRecycleView(holder.itemView, recycler)
        }
    }
}
