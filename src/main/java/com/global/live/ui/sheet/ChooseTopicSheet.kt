/*
 * Loads the recommended topics once in init into topics, which the inner adapter renders. Taps
 * edit chosen, which is matched to rows by id, and the done button hands a copy of chosen to
 * addLister before dismissing. A failed load only shows a toast, so no row can be ticked, but
 * preset topics still reach the listener on done.
 */
package com.global.live.ui.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.live.api.post.PostApi
import com.global.live.app.R
import com.global.live.json.post.SimpleTopicJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Picks the topics of a post from the recommended ones: those in [selected] (same id) start
 * ticked; a tap ticks or unticks one. Done hands the ticked topics to the add listener and
 * closes the sheet.
 */
class ChooseTopicSheet(activity: Activity, selected: ArrayList<SimpleTopicJson>?) : BaseBottomSheet(activity) {
    private val topics = ArrayList<SimpleTopicJson>()
    /**
     * The sheet keeps its own copy, so ticking never edits the caller's list; a null selection
     * starts empty.
     */
    private val chosen = ArrayList<SimpleTopicJson>(selected.orEmpty())
    private val adapter = TopicAdapter()
    private var addLister: ((ArrayList<SimpleTopicJson>?) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.sheet_choose_topic

    init {
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // A fresh copy, so a listener that keeps the list is not changed by later taps; with
            // no listener set, the choice is dropped.
            addLister?.invoke(ArrayList(chosen))
            dismiss()
        }
        PostApi().recommendTopicList()
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .subscribe({
                // Clearing first makes a reply replace the list rather than add to it; a null
                // reply or a null list leaves the sheet empty.
                topics.clear()
                it?.list?.let { list -> topics.addAll(list) }
                adapter.notifyDataSetChanged()
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }

    fun setAddLister(lister: ((ArrayList<SimpleTopicJson>?) -> Unit)?) {
        addLister = lister
    }

    /**
     * Matched by id, so a preset topic counts as ticked even when it is not the same object as the
     * loaded one.
     */
    private fun isChosen(topic: SimpleTopicJson) = chosen.any { it.id == topic.id }

    private inner class TopicAdapter : RecyclerView.Adapter<TopicHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder =
            TopicHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_topic, parent, false))

        override fun onBindViewHolder(holder: TopicHolder, position: Int) {
            val topic = topics[position]
            // A null name shows just "#".
            holder.tvName.text = "#${topic.name.orEmpty()}"
            holder.itemView.isSelected = isChosen(topic)
            holder.itemView.setOnClickListener {
                // Unticking removes every entry with that id, so if the preset list holds id 5
                // twice, one tap clears both; ticking adds the loaded object.
                if (isChosen(topic)) chosen.removeAll { it.id == topic.id } else chosen.add(topic)
                // Only this row rebinds, since a tap changes only its own selected state.
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = topics.size
    }

    private class TopicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
