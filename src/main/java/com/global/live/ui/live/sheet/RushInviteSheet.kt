package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.json.live.RushInviteJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.ItemRushInviteBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The rush room's invitation list (rushInviteList, 20 a page, the next page when the end is
 * reached while more is 1): each member with the last time they were invited and a button that
 * invites them into this room (rushInvite); an invited row's button goes grey.
 */
class RushInviteSheet(activity: Activity) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }
    private val items = ArrayList<RushInviteJson>()
    private val invited = HashSet<Long>()
    private var offset: Int? = 0
    private var hasMore = true
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.sheet_rush_invite

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemRushInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = ItemRushInviteBinding.bind(holder.itemView)
            val mid = item.member?.id
            binding.avatarView.setAvatar(item.member)
            binding.tvUsername.text = item.member?.name
            binding.tvInviteTime.text = item.last_invite_time
            binding.tvInvite.text = context.getString(R.string.rs_invite)
            val done = mid != null && invited.contains(mid)
            binding.llInvite.isEnabled = !done
            binding.llInvite.alpha = if (done) 0.4f else 1f
            binding.llInvite.setOnClickListener {
                if (mid == null) return@setOnClickListener
                roomApi.rushInvite(mid, RoomInstance.getInstance().roomId)
                    .mainThread()
                    .compose(bindUntilEvent())
                    .subscribe({
                        invited.add(mid)
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }, { ToastUtil.showLENGTH_SHORT(it) })
            }
        }
    }

    init {
        val list = findViewById<RecyclerView>(R.id.rv_rush_invite)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
        load()
    }

    private fun load() {
        if (loading || !hasMore) return
        loading = true
        roomApi.rushInviteList(RoomInstance.getInstance().roomId, offset)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({
                loading = false
                it?.list?.let { page -> items.addAll(page) }
                offset = it?.offset
                hasMore = it?.more == 1
                adapter.notifyDataSetChanged()
                findViewById<View>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }, {
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
