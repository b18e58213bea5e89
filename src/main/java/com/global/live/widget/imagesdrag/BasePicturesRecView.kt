/*
 * Shows a list of LocalMedia pictures in a three-column grid, with an adapter and a drag callback
 * that both read and reorder the same pictures list. Changes made through addData, removePicture
 * and setPictures go through changed(), which puts the add tile back at the end, refreshes the
 * adapter and then calls onUpdate for the subclass. Dragging reorders items in place with swaps
 * and reports onUpdate once when the drag ends. Subclasses choose the add tile and delete mark and
 * handle clicks.
 */
package com.global.live.widget.imagesdrag

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.glideLoad
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.global.live.R
import java.util.Collections

/**
 * A grid of square pictures (pictures) that a long press drags into another order. With an add tile,
 * the last cell is a LocalMedia marked is_default while fewer than _maxPictureCount pictures are
 * held; tapping it picks more (selectPictures, answered to the activity with requestCodeChoose).
 */
abstract class BasePicturesRecView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The cap counts real pictures; the add tile never counts toward it.
     */
    var _maxPictureCount = 9
    var requestCodeChoose = MatisseHelper.DEFAULT_REQUEST_CODE
    protected val pictures = ArrayList<LocalMedia>()

    /** Whether the grid ends in an add tile, and whether a picture shows its delete mark. */
    protected abstract val hasAddTile: Boolean
    protected abstract val hasDeleteMark: Boolean

    protected abstract fun onUpdate()
    protected abstract fun onPictureClick(item: LocalMedia?, position: Int)
    protected open fun onPictureDelete(item: LocalMedia?, position: Int) {}

    private val spanCount = 3

    init {
        layoutManager = GridLayoutManager(context, spanCount)
        adapter = PicturesAdapter()
        ItemTouchHelper(DragCallback()).attachToRecyclerView(this)
        updateAddTile()
    }

    /**
     * Real pictures only, with the add tile excluded.
     */
    fun getPictureCount(): Int = pictures.count { !it.is_default }

    fun selectPictures() {
        val activity = context as? Activity ?: return
        // Asks only for what still fits: with a cap of 9 and 4 held, at most 5 more. A context
        // that is not an Activity does nothing.
        val limit = _maxPictureCount - getPictureCount()
        if (limit > 0) {
            MatisseHelper.openForOnlyImageSelect(activity, limit, requestCodeChoose)
        }
    }

    fun addData(list: List<LocalMedia>?) {
        // The add tile is taken out first so new pictures are appended before it. Pictures beyond
        // the cap are dropped: with 7 held and 4 given, the first 2 are kept.
        pictures.removeAll { it.is_default }
        list?.forEach { if (getPictureCount() < _maxPictureCount) pictures.add(it) }
        changed()
    }

    fun removePicture(position: Int) {
        // The add tile and positions out of range are ignored.
        if (position in pictures.indices && !pictures[position].is_default) {
            pictures.removeAt(position)
            changed()
        }
    }

    protected fun setPictures(list: List<LocalMedia>) {
        pictures.clear()
        addData(list)
    }

    protected fun changed() {
        // The tile is in place before the adapter counts items, and onUpdate sees the final list.
        updateAddTile()
        adapter?.notifyDataSetChanged()
        onUpdate()
    }

    private fun updateAddTile() {
        // Removing and then re-adding keeps at most one add tile, at the end, and none at the cap.
        pictures.removeAll { it.is_default }
        if (hasAddTile && pictures.size < _maxPictureCount) {
            pictures.add(LocalMedia().apply { is_default = true })
        }
    }

    private inner class PicturesAdapter : Adapter<ViewHolder>() {
        override fun getItemCount(): Int = pictures.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drag_picture, parent, false)
            // Square cells: the grid's inner width divided by three, so 330 wide with 15 padding
            // on each side gives 100.
            view.layoutParams.height = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = pictures[position]
            val image = holder.itemView.findViewById<ImageView>(R.id.iv_drag_picture)
            val add = holder.itemView.findViewById<View>(R.id.tv_drag_picture_add)
            val delete = holder.itemView.findViewById<TextView>(R.id.tv_drag_picture_delete)
            add.visibility = if (item.is_default) VISIBLE else GONE
            delete.visibility = if (!item.is_default && hasDeleteMark) VISIBLE else GONE
            if (item.is_default) image.setImageDrawable(null) else image.glideLoad(item.path)
            holder.itemView.setOnClickListener {
                // Read at click time, since a drag moves items without rebinding and the bound
                // position can be stale.
                val at = holder.bindingAdapterPosition
                if (at == NO_POSITION) return@setOnClickListener
                if (pictures[at].is_default) selectPictures() else onPictureClick(pictures[at], at)
            }
            delete.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at != NO_POSITION) onPictureDelete(pictures[at], at)
            }
        }
    }

    private inner class DragCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val position = viewHolder.bindingAdapterPosition
            // The add tile cannot be dragged; the swipe flags are 0, so swiping is off.
            if (position == NO_POSITION || pictures[position].is_default) return 0
            val flags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(flags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // Dropping onto the add tile is refused, so the tile stays last.
            if (from == NO_POSITION || to == NO_POSITION || pictures[to].is_default) return false
            Collections.swap(pictures, from, to)
            adapter?.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Reported once when the drag ends, not after every swap.
            onUpdate()
        }
    }
}
