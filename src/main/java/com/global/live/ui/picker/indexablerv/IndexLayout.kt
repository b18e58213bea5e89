/*
 * Flattens the header adapters and the main adapter's items into one list of rows and keeps a map
 * from index letter to first row, which both the side bar and scrolling use. rebuild fills rows
 * and sections and remakes the bar. It runs when the adapter is set, when a header is added or
 * removed, and when IndexableAdapter.setData changes the data. setCompareMode and
 * setOverlayStyle_Center only store a flag, and the compare mode takes effect at the next rebuild.
 * RowAdapter shows each row with the main adapter's holders and sends a click to the owning header
 * or to the main adapter.
 */
package com.global.live.ui.picker.indexablerv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list grouped by first letter, with the header adapters' entries on top and an index bar at
 * the side: touching a letter scrolls to its group (and, with the centre overlay on, shows the
 * letter in the middle). Compare mode 2 keeps each group in the given order; the others sort a
 * group by its text.
 */
class IndexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context)
    private val indexBar = LinearLayout(context)
    private val overlay = TextView(context)
    /**
     * Null until setLayoutManager is called; until then, touches on the bar find their row but do
     * not scroll.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var compareMode = 0
    private var showOverlay = false
    private var adapter: IndexableAdapter<*>? = null
    private val headers = ArrayList<SimpleHeaderAdapter<*>>()
    /**
     * A row's index here is its adapter position in the RecyclerView.
     */
    private val rows = ArrayList<Row>()
    /**
     * Letter to first row of its section; insertion order is the order the letters appear on the
     * bar.
     */
    private val sections = LinkedHashMap<String, Int>()

    /**
     * position is the entry's index in its header's datas or in the main adapter's items, and -1
     * for titles; header is set only for header entries and decides where their clicks go.
     */
    private class Row(val type: Int, val title: String?, val item: Any?, val header: SimpleHeaderAdapter<*>?, val position: Int)

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indexBar.orientation = LinearLayout.VERTICAL
        indexBar.gravity = Gravity.CENTER
        addView(indexBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        overlay.textSize = 36f
        overlay.setTextColor(Color.WHITE)
        overlay.setBackgroundColor(Color.parseColor("#99000000"))
        overlay.gravity = Gravity.CENTER
        overlay.visibility = View.GONE
        val size = (72 * resources.displayMetrics.density).toInt()
        addView(overlay, LayoutParams(size, size, Gravity.CENTER))
        // Returning true keeps the bar receiving the move events of a drag.
        indexBar.setOnTouchListener { _, event -> onIndexTouch(event); true }
        recyclerView.adapter = RowAdapter()
    }

    fun setLayoutManager(manager: LinearLayoutManager) {
        layoutManager = manager
        recyclerView.layoutManager = manager
    }

    fun setCompareMode(mode: Int) {
        compareMode = mode
    }

    fun setOverlayStyle_Center() {
        showOverlay = true
    }

    fun <T : IndexableEntity> setAdapter(adapter: IndexableAdapter<T>) {
        this.adapter = adapter
        adapter.layout = this
        rebuild()
    }

    fun addHeaderAdapter(header: SimpleHeaderAdapter<*>) {
        headers.add(header)
        rebuild()
    }

    fun removeHeaderAdapter(header: SimpleHeaderAdapter<*>) {
        headers.remove(header)
        rebuild()
    }

    internal fun rebuild() {
        rows.clear()
        sections.clear()
        headers.forEach { header ->
            header.index?.let { sections.putIfAbsent(it, rows.size) }
            header.indexTitle?.let { rows.add(Row(TYPE_TITLE, it, null, null, -1)) }
            header.datas.forEachIndexed { i, item -> rows.add(Row(TYPE_CONTENT, null, item, header, i)) }
        }
        val entries = adapter?.items ?: emptyList()
        // withIndex keeps each entry's position in the given list, so a click can still report it
        // after sorting.
        val groups = entries.withIndex().groupBy { letterOf(it.value.fieldIndexBy) }
        // Letters sort alphabetically with "#" last: the first key is false for every letter and
        // true for "#", and false sorts first.
        groups.keys.sortedWith(compareBy({ it == "#" }, { it })).forEach { letter ->
            var group = groups.getValue(letter)
            // sortedBy is stable and compares lowercased text, so "apple" and "Apple" sit together
            // and equal texts keep their given order.
            if (compareMode != 2) group = group.sortedBy { it.value.fieldIndexBy?.lowercase() ?: "" }
            sections.putIfAbsent(letter, rows.size)
            rows.add(Row(TYPE_TITLE, letter, null, null, -1))
            group.forEach { rows.add(Row(TYPE_CONTENT, null, it.value, null, it.index)) }
        }
        recyclerView.adapter?.notifyDataSetChanged()
        indexBar.removeAllViews()
        sections.keys.forEach { letter ->
            indexBar.addView(TextView(context).apply {
                text = letter
                textSize = 11f
                setTextColor(Color.GRAY)
                setPadding(12, 2, 12, 2)
            })
        }
    }

    private fun letterOf(text: String?): String {
        // Null or blank text and any first character outside A-Z, such as a digit or an accented
        // letter, fall into "#".
        val c = text?.trim()?.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (c in 'A'..'Z') c.toString() else "#"
    }

    private fun onIndexTouch(event: MotionEvent) {
        val count = indexBar.childCount
        if (count == 0) return
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            overlay.visibility = View.GONE
            return
        }
        val top = indexBar.getChildAt(0).top
        val span = indexBar.getChildAt(count - 1).bottom - top
        // Maps the touch height linearly onto the letters: with 20 letters spanning y 10 to 410, y
        // = 215 gives 205 / 400 * 20 = 10.25, so letter 10. The clamp keeps drags above or below
        // the bar on the first or last letter.
        val i = ((event.y - top) / span * count).toInt().coerceIn(0, count - 1)
        val letter = (indexBar.getChildAt(i) as TextView).text.toString()
        // Offset 0 puts the section's first row, its title or header entry, at the top of the
        // list.
        sections[letter]?.let { layoutManager?.scrollToPositionWithOffset(it, 0) }
        if (showOverlay) {
            overlay.text = letter
            overlay.visibility = View.VISIBLE
        }
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = rows[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Holders can only be created once a main adapter is set, since header entries are
            // drawn by it as well.
            val a = adapter ?: throw IllegalStateException("IndexLayout has no adapter")
            return if (viewType == TYPE_TITLE) a.onCreateTitleViewHolder(parent) else a.onCreateContentViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val a = adapter ?: return
            if (row.type == TYPE_TITLE) {
                a.onBindTitleViewHolder(holder, row.title)
                holder.itemView.setOnClickListener(null)
                return
            }
            a.bindContentAny(holder, row.item)
            holder.itemView.setOnClickListener { v ->
                val p = holder.bindingAdapterPosition
                if (p == RecyclerView.NO_POSITION) return@setOnClickListener
                val r = rows[p]
                // A header entry reports its index in that header's datas; a main entry reports
                // its index in the given list and its shown row.
                if (r.header != null) r.header.click(v, r.position) else a.clickContent(v, r.position, p, r.item)
            }
        }
    }

    companion object {
        private const val TYPE_TITLE = 1
        private const val TYPE_CONTENT = 2
    }
}
