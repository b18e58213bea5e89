/*
 * Lists members as rows of avatar, name and checkbox, and hands each tap to the two callbacks
 * passed in, which decide what picking and dropping do. setSelectMember fills the id set that bind
 * reads to tick each box and to choose which callback a tap calls. It does not notify the adapter,
 * so rows already on screen keep their old ticks until they are bound again.
 */
package com.global.live.ui.group.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.global.live.app.R
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.view.AvatarView

/**
 * The members that AddMemberActivity (and its search) offer. A tap on a row picks the member
 * (addMember) or, when it is already picked, drops it (removeMember); for a mention (type 2) a
 * tap always picks. The row with id -1 stands for all members.
 */
class AddMemberAdapter(
    context: Context,
    private val addMember: (MemberJson?) -> Unit,
    private val removeMember: (MemberJson?) -> Unit,
    private val type: Int
) : HeaderAdapter<MemberJson>(context) {

    /**
     * Ids of the picked members; being a set of Long, an id that appears twice in the list counts
     * once.
     */
    private val selectIds = HashSet<Long>()

    fun setSelectMember(list: List<MemberJson?>?) {
        // Cleared first so the set mirrors only the latest list; a null list leaves nothing
        // picked.
        selectIds.clear()
        // Null members and members with a null id are skipped, so they can never show as picked.
        list?.forEach { it?.id?.let { id -> selectIds.add(id) } }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> =
        MemberHolder(parent)

    override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>, position: Int) {
        holder.bind(mDataList[position], position)
    }

    private inner class MemberHolder(parent: ViewGroup) : BaseViewHolder<MemberJson>(parent, R.layout.item_add_member) {
        private val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val cbSelect: CheckBox = itemView.findViewById(R.id.cb_select)

        override fun bind(item: MemberJson?, position: Int) {
            // The all-members row shows a blank avatar and the localized All label instead of
            // member data.
            val isAll = item?.id == -1L
            if (isAll) {
                avatarView.setAvatar(null as MemberJson?)
                tvName.setText(com.global.resource.R.string.All)
            } else {
                avatarView.setAvatar(item)
                tvName.text = item?.name
            }
            // Captured at bind time and read by the click listener below, so a tap acts on the
            // state of the last bind: with id 5 in the set, a tap calls removeMember, otherwise
            // addMember.
            val selected = item?.id != null && selectIds.contains(item.id)
            // With type 2 the box is hidden and the tap branch below ignores selected, so
            // addMember is the only outcome.
            cbSelect.visibility = if (type == 2) android.view.View.GONE else android.view.View.VISIBLE
            cbSelect.isChecked = selected
            itemView.setOnClickListener {
                if (type != 2 && selected) removeMember(item) else addMember(item)
            }
        }
    }
}
