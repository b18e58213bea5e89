package com.global.live.ui.post.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.account.MoodDataJson
import com.global.live.app.R
import com.global.live.ui.live.utils.GlideLoader

/**
 * The moods a post can carry: a tap selects one (or clears it when tapped again) and tells the
 * listener the old and the new mood. [select] starts as the mood the post was opened with.
 */
class PostMoodAdapter(val context: Context, private var select: MoodDataJson?) : RecyclerView.Adapter<PostMoodAdapter.Holder>() {

    interface MoodChangeLister {
        fun Change(oldMood: MoodDataJson?, newMood: MoodDataJson?)
    }

    private val list = ArrayList<MoodDataJson>()
    private var listener: MoodChangeLister? = null

    fun setListener(listener: MoodChangeLister?) {
        this.listener = listener
    }

    fun setData(data: List<MoodDataJson>?) {
        list.clear()
        data?.let { list.addAll(it) }
    }

    /** Marks [mood] as the selected one (null: none), without telling the listener. */
    fun changeSelect(mood: MoodDataJson?) {
        select = mood
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_choose_mood, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mood = list[position]
        GlideLoader.loadWebP(holder.ivMood, mood.gif)
        holder.tvName.text = mood.name
        holder.itemView.isSelected = mood.id != null && mood.id == select?.id
        holder.itemView.setOnClickListener {
            val old = select
            select = if (holder.itemView.isSelected) null else mood
            notifyDataSetChanged()
            listener?.Change(old, select)
        }
    }

    override fun getItemCount(): Int = list.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMood: ImageView = itemView.findViewById(R.id.iv_mood)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
