/*
 * Loads the contribution ranking page by page into items, which the inline adapter reads directly.
 * Loading starts at construction and again whenever the list cannot scroll further down. The
 * loading and hasMore flags make load do nothing while a request is running or after the last
 * page. Each reply appends its page, moves the offset cursor and refreshes the adapter. It also
 * shows or hides the viewer's own row and the empty text.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.net.json.MemberDataJson
import com.global.live.utils.NumberUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The room's gift contribution ranking (RoomApi.liveContributionList, paged by offset while more
 * is 1): place, member and contribution, with the viewer's own row (my_rank) under the list.
 * No caller names a ranking type, so the list asks for type 0.
 */
class LiveContributionSheet(activity: Activity) : BaseBottomSheet(activity) {

    private val roomApi by lazy { RoomApi() }
    private val items = ArrayList<MemberDataJson>()
    private var offset: String? = null
    /**
     * Starts true so the first load runs. Each reply then sets it from more == 1.
     */
    private var hasMore = true
    /**
     * Stops repeated onScrolled calls at the bottom from sending overlapping requests for the same
     * offset.
     */
    private var loading = false

    override fun getLayoutResId(): Int = R.layout.sheet_live_contribution

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_game_score_rank_item, parent, false)) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindRow(holder.itemView, items[position])
    }

    init {
        findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.rs_pk_contribution)
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false both at the bottom and when the list is too
                // short to scroll.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
        load()
    }

    private fun bindRow(row: View, item: MemberDataJson) {
        // A rank of 0, below 0 or missing shows as "-".
        row.findViewById<TextView>(R.id.tv_rank).text = item.rank?.takeIf { it > 0 }?.toString() ?: "-"
        row.findViewById<TextView>(R.id.tv_name).text = item.member?.name
        // contribution is cut toward zero to a whole number before formatting, so 12.9 becomes 12.
        row.findViewById<TextView>(R.id.tv_score).text = NumberUtils.getTwoStepStr((item.contribution ?: 0.0).toLong())
    }

    private fun load() {
        if (loading || !hasMore) return
        loading = true
        roomApi.liveContributionList(RoomInstance.getInstance().roomId, offset, 0)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({
                loading = false
                it?.list?.let { page -> items.addAll(page) }
                offset = it?.offset
                // Any value other than 1, including a null reply, stops further loads.
                hasMore = it?.more == 1
                adapter.notifyDataSetChanged()
                val own = findViewById<View>(R.id.item_own)
                val mine = it?.my_rank
                own.visibility = if (mine != null) View.VISIBLE else View.GONE
                if (mine != null) bindRow(own, mine)
                findViewById<View>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }, {
                // hasMore and offset stay as they were, so the next scroll to the bottom retries
                // the same page.
                loading = false
                ToastUtil.showLENGTH_SHORT(it)
            })
    }
}
