/*
 * Lists members who can be made room admins, reusing the admin row layout. Each row's button
 * reports its member to onAdd and is disabled once that member holds role 2. setData replaces the
 * list, addData appends a page with a range insert, and markAdded changes one member's role in
 * place so only that row rebinds. A row's look depends only on role, so a role change is redrawn
 * only through markAdded or a fresh setData.
 */
package com.global.live.ui.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.MemberDataJson
import com.global.live.room.databinding.ItemLiveRoomAdminBinding
import com.global.resource.R

class LiveRoomAdminCandidateAdapter(
    private val onAdd: (MemberDataJson) -> Unit
) : RecyclerView.Adapter<LiveRoomAdminCandidateAdapter.Holder>() {

    private val items = ArrayList<MemberDataJson>()

    fun setData(data: List<MemberDataJson>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<MemberDataJson>) {
        // The insert starts at the old size. For example, with 10 items and a page of 5, rows 10
        // to 14 are announced.
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    fun markAdded(mid: Long): Boolean {
        val index = items.indexOfFirst { it.mid == mid }
        // Returns false for an unknown mid or for a member already at role 2, so repeated calls
        // notify nothing.
        if (index < 0 || items[index].role == 2) return false
        // This mutates the MemberDataJson object itself, which the caller's list also references,
        // so the caller sees role 2 as well.
        items[index].role = 2
        notifyItemChanged(index)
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
            // Role 2 selects the first string, CT_4 text and CT_6 fill. Any other role selects the
            // second string, CM text and CM_08 fill.
            val isAdmin = item.role == 2
            binding.tvRemove.apply {
                setText(
                    if (isAdmin) {
                        R.string.md5_e11f1a83aca64df1c94c04be72a63f33
                    } else {
                        R.string.md5_da8d7a74ef3dd061ed5d6beb8494225b
                    }
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isAdmin) R.color.CT_4 else R.color.CM
                    )
                )
                filletViewModel.setFillColor(
                    ContextCompat.getColor(
                        context,
                        if (isAdmin) R.color.CT_6 else R.color.CM_08
                    )
                )
                // A disabled button ignores clicks, so onAdd fires only for members not at role 2.
                // The listener is still set on every bind so it follows the item when the row is
                // reused.
                isEnabled = !isAdmin
                setOnClickListener { onAdd(item) }
            }
        }
    }
}
