/*
 * Pages through the user's friends with UserApi.attentionMyFriend and keeps the ticked ones in a
 * separate list. The first page loads while the sheet is built. Later pages are requested when the
 * list is scrolled to its end, while more is true and no request is running. The ticked state
 * lives in chosen, not in the rows, so it survives paging and recycling. Rows test membership with
 * contains, which relies on MemberJson's equality.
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
import com.global.live.api.user.UserApi
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.view.AvatarView
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Picks the friends to mention (@) in a post: lists the user's friends, the ones in [selected]
 * ticked; a tap ticks or unticks one. Done hands the ticked friends, in list order, to the
 * finish listener and closes the sheet. More friends load at the end of the list.
 */
class ChooseAtFriendSheet(activity: Activity, selected: ArrayList<MemberJson>?) : BaseBottomSheet(activity) {
    private val friends = ArrayList<MemberJson>()
    /**
     * A copy of the caller's list, so ticking leaves that list unchanged; null starts with none
     * ticked.
     */
    private val chosen = ArrayList<MemberJson>(selected.orEmpty())
    private val adapter = FriendAdapter()
    private var finishLister: ((ArrayList<MemberJson>) -> Unit)? = null
    /**
     * Null for the first page; afterwards it holds the offset the server returned, which is sent
     * back to fetch the next page.
     */
    private var offset: Int? = null
    private var more = true
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.sheet_choose_at_friend

    init {
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the end is reached; the loading flag
                    // stops repeated scroll events from starting a second request for the same
                    // page.
                    if (more && !loading && !rv.canScrollVertically(1)) load()
                }
            })
        }
        findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // The listener gets a copy, so it cannot change chosen. Its order is the preselected
            // friends first, then the others in the order they were tapped.
            finishLister?.invoke(ArrayList(chosen))
            dismiss()
        }
        load()
    }

    fun setFinishLister(lister: ((ArrayList<MemberJson>) -> Unit)?) {
        finishLister = lister
    }

    private fun load() {
        loading = true
        UserApi().attentionMyFriend(null, offset)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(this))
            .subscribe({
                loading = false
                // A missing offset becomes null, so a further request would ask for the first page
                // again.
                offset = it?.offset?.toInt()
                // Only an explicit true keeps paging; a null response or field ends it.
                more = it?.more == true
                it?.list?.let { list -> friends.addAll(list) }
                adapter.notifyDataSetChanged()
            }, {
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    private inner class FriendAdapter : RecyclerView.Adapter<FriendHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendHolder =
            FriendHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_at_friend, parent, false))

        override fun onBindViewHolder(holder: FriendHolder, position: Int) {
            val member = friends[position]
            holder.avatarView.setAvatar(member)
            holder.tvName.text = member.name
            // Recomputed on every bind, because a recycled row may carry another member's tick.
            holder.itemView.isSelected = chosen.contains(member)
            holder.itemView.setOnClickListener {
                // remove returns false when the member was not ticked, so this single line toggles
                // the tick.
                if (!chosen.remove(member)) chosen.add(member)
                // Only this row is redrawn; position is the one bound, and paging only appends, so
                // it still points at the same member.
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = friends.size
    }

    private class FriendHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
