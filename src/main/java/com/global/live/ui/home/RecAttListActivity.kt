/*
 * Opened through open(context). The adapter holds no copy: every access reads the list straight
 * from LiveConstants. Following a member calls RoomHeartManager and removes it from that shared
 * list itself, so anything else reading the list sees the removal.
 */
package com.global.live.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.live.R
import com.global.live.base.BaseActivity
import com.global.live.json.RecAttJson
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.utils.LiveConstants
import com.global.live.ui.live.view.AvatarView

/**
 * Every member the hot tab recommends to a new user (the shared LiveConstants list, of which the
 * hot tab's card shows the first); following one removes it from the list, as on the card.
 */
class RecAttListActivity : BaseActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, RecAttListActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_rec_att_list

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RecAttAdapter()
    }

    private inner class RecAttAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A getter, so each access re-reads LiveConstants; when the shared list is null every read
         * returns a fresh empty list, giving a count of 0.
         */
        private val items: MutableList<RecAttJson> get() = LiveConstants.getRecAttListJson()?.list ?: mutableListOf()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rec_att, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<AvatarView>(R.id.avatarView).setAvatar(item.member)
            holder.itemView.findViewById<TextView>(R.id.tv_nick).text = item.member?.name
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = item.text
            holder.itemView.findViewById<View>(R.id.tv_follow).setOnClickListener {
                // A null member sends id 0; the true argument and the source tag are passed
                // through as given.
                RoomHeartManager.getInstance().clickFollow(item.member?.id ?: 0L, true, "newsier_module")
                // remove drops the first element equal to item from the shared list.
                items.remove(item)
                // A full refresh is needed because every row after the removed one moves up a
                // position.
                notifyDataSetChanged()
            }
        }
    }
}
