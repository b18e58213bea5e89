/*
 * Lists the room's current admins, each row showing avatar, name and ID next to a remove button.
 * The button reports the row's member to the onRemove callback. The list is private: setData
 * replaces it wholesale, while remove drops a single entry by member ID so only that row is
 * animated out.
 */
package com.global.live.ui.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.MemberDataJson
import com.global.live.room.databinding.ItemLiveRoomAdminBinding

class LiveRoomAdminAdapter(
    private val onRemove: (MemberDataJson) -> Unit
) : RecyclerView.Adapter<LiveRoomAdminAdapter.Holder>() {

    private val items = ArrayList<MemberDataJson>()

    fun setData(data: List<MemberDataJson>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first entry whose mid matches, and returns false without changing anything
     * when none does. onRemove itself removes nothing, so the owner must call this to drop the
     * row.
     */
    fun remove(mid: Long): Boolean {
        val index = items.indexOfFirst { it.mid == mid }
        if (index < 0) return false
        items.removeAt(index)
        notifyItemRemoved(index)
        return true
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemLiveRoomAdminBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class Holder(
        private val binding: ItemLiveRoomAdminBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MemberDataJson) {
            binding.ivAvatar.setAvatar(item.member)
            binding.tvName.text = item.member?.name
            binding.tvId.text = "ID: ${item.mid}"
            // The listener captures this item, so it is set again on each bind to follow recycled
            // rows.
            binding.tvRemove.setOnClickListener { onRemove(item) }
        }
    }
}
