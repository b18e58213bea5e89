/*
 * Pages through the muted members of RoomInstance's room using LiveApi.shutUpList, driven by a
 * BaseSmartRefreshLoadLayout. Pulling to refresh resets the offset, and load-more sends the saved
 * one. After each response the layout's refresh and load-more states are ended. The empty view
 * then shows empty, error or nothing, depending on the adapter's item count.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.base.BaseParent2Activity
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.json.account.MemberJson
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.view.AvatarView

/**
 * The room's blocked (muted) members, opened from the room settings: loaded page by page from
 * LiveApi.shutUpList; tapping a member opens their page.
 */
class ShutListActivity : BaseParent2Activity() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, ShutListActivity::class.java))
        }
    }

    private val liveApi by lazy { LiveApi() }
    /**
     * Lazy, so the adapter is created when initView hands it to the layout.
     */
    private val adapter by lazy { ShutListAdapter(this) }
    private lateinit var refreshLayout: BaseSmartRefreshLoadLayout
    /**
     * The server's offset string for the next page; null asks for the first page.
     */
    private var offset: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_shut_list

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                load(true)
            }

            override fun onLoadMore() {
                load(false)
            }
        })
        // The first page loads right away instead of waiting for a pull.
        load(true)
    }

    // Asked for in onCreate before initView runs, so looked up here.
    override fun isNeedLec(): View? = findViewById(R.id.refreshLayout)

    private fun load(isRefresh: Boolean) {
        // A refresh resets the offset so the request starts from the first page.
        if (isRefresh) offset = null
        liveApi.shutUpList(RoomInstance.getInstance().roomId, offset).mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({
                // Updated on refresh too, so the next load-more continues after the page just
                // shown.
                offset = it?.offset
                // A null list counts as empty, so a refresh with no data clears the adapter.
                if (isRefresh) adapter.setData(it?.list.orEmpty()) else adapter.addData(it?.list.orEmpty())
                refreshLayout.finishRefresh()
                // When more is true, load-more stays available; otherwise the layout goes into its
                // no-more-data state.
                if (it?.more == true) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
                // Empty or not is judged after the new page has been merged into the adapter.
                if (adapter.itemCount == 0) getEmptyView()?.showEmpty() else getEmptyView()?.hideEmpty()
            }, error = {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                if (adapter.itemCount == 0) getEmptyView()?.showError()
            })
    }

    /**
     * Has a single view type; each row binds the member's avatar and name.
     */
    private class ShutListAdapter(context: Context) : HeaderAdapter<MemberJson>(context) {
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberJson> =
            object : BaseViewHolder<MemberJson>(parent, R.layout.item_shut_list) {
                override fun bind(item: MemberJson?, position: Int) {
                    itemView.findViewById<AvatarView>(R.id.avatar_view).setAvatar(item)
                    itemView.findViewById<TextView>(R.id.tv_name).text = item?.name
                    // A null member or id opens the user page with id 0.
                    itemView.setOnClickListener { HiyaBase.openUserActivity(itemView.context, item?.id ?: 0, 8) }
                }
            }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<MemberJson>?, position: Int) {
            // The holder is nullable in this signature, and a null holder is skipped.
            holder?.bind(mDataList[position], position)
        }

        /**
         * Every row uses the same type, 0.
         */
        override fun getViewType(position: Int): Int = 0
    }
}
