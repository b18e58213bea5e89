/*
 * The picked state lives on each ReviewTagJson as isSelect. select builds the id array from those
 * flags again on every read. A tap flips the flag only when selectable allows it, redraws that
 * row, and reports through onSelectChange whether any tag is now picked.
 */
package com.global.live.ui.user.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.accont.AccountManager
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.user.ReviewTagJson
import com.global.live.utils.UIUtils
import org.json.JSONArray

/**
 * The impression tags of member [uid], each with its count. Another user who has not reviewed yet
 * picks tags by tapping them; [onSelectChange] hears whether any tag is picked.
 */
class ReviewsAdapter(
    context: Context?,
    private val uid: Long,
    private val isReviewed: Boolean,
    private val onSelectChange: (Boolean) -> Unit
) : HeaderAdapter<ReviewTagJson>(context) {

    /** The ids of the picked tags, in the order of the list. */
    val select: JSONArray
        get() {
            val array = JSONArray()
            // Picked tags with no id are left out; for example, picked tags with ids 5 and 9 give
            // [5,9].
            mDataList.forEach { if (it?.isSelect == true && it.id != null) array.put(it.id) }
            return array
        }

    private val selectable: Boolean
        get() = !isReviewed && !AccountManager.getInstance().isSelf(uid)

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ReviewTagJson> {
        val view = TextView(parent.context)
        val margin = UIUtils.dpToPx(4f)
        // The tag fills the width of its cell at 32 dp high, with 4 dp margins on every side.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(32f)).apply {
            setMargins(margin, margin, margin, margin)
        }
        view.gravity = Gravity.CENTER
        view.textSize = 12f
        view.maxLines = 1
        return TagHolder(view)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<ReviewTagJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private inner class TagHolder(private val view: TextView) : BaseViewHolder<ReviewTagJson>(view) {
        override fun bind(item: ReviewTagJson?, position: Int) {
            item ?: return
            // The count shows only when it is positive; for example "Funny 3" with 3, but just
            // "Funny" with 0 or null.
            view.text = if ((item.cnt ?: 0) > 0) "${item.name} ${item.cnt}" else item.name
            val selected = item.isSelect == true
            // Picked tags get white text on a solid purple fill. Unpicked tags get purple text on
            // the same purple with alpha 0x1A.
            view.setTextColor(if (selected) Color.WHITE else Color.parseColor("#FF7B3FF2"))
            view.background = GradientDrawable().apply {
                cornerRadius = UIUtils.dpToPx(16f).toFloat()
                setColor(if (selected) Color.parseColor("#FF7B3FF2") else Color.parseColor("#1A7B3FF2"))
            }
            view.setOnClickListener {
                if (!selectable) return@setOnClickListener
                // selected was read at bind time. notifyItemChanged rebinds the row, so the next
                // tap sees the new state.
                item.isSelect = !selected
                // adapterPosition is the holder's current place, which stays correct after rows
                // move.
                notifyItemChanged(adapterPosition)
                // The whole selection is rebuilt here, so the callback gets true whenever at least
                // one tag with an id is picked.
                onSelectChange(select.length() > 0)
            }
        }
    }
}
