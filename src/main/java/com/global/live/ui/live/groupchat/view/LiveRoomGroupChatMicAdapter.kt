/*
 * Holds the mic rows for a horizontal list and redraws them only when the new list differs on
 * display. Every row click goes to one shared callback, which gets no position or item.
 */
package com.global.live.ui.live.groupchat.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LiveRoomGroupChatMicAdapter : RecyclerView.Adapter<LiveRoomGroupChatMicAdapter.MicHolder>() {

    var onItemClickListener: (() -> Unit)? = null

    private val items = ArrayList<GroupChatMicItem>()

    /**
     * Compares item by item with sameDisplayAs. An equal-length list that matches on display is
     * dropped, so the stored items keep their old objects and no redraw happens.
     */
    fun submitList(newItems: List<GroupChatMicItem>) {
        val same = items.size == newItems.size &&
            items.indices.all { items[it].sameDisplayAs(newItems[it]) }
        if (same) return
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class MicHolder(val itemView: GroupChatMicrophoneItemView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicHolder {
        val micView = GroupChatMicrophoneItemView(parent.context)
        return MicHolder(micView)
    }

    override fun onBindViewHolder(holder: MicHolder, position: Int) {
        val item = items[position]
        holder.itemView.bind(item.micJson, item.isSpeaking)
        holder.itemView.setOnClickListener { onItemClickListener?.invoke() }
    }

    override fun getItemCount(): Int = items.size
}
