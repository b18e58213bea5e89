/*
 * onViewCreated reads the family id, builds the adapter and list, and wires pull-to-refresh,
 * load-more and the empty view's retry to getData before loading the first page. getData sends a
 * null offset on refresh and the stored offset for more. Each result ends the refresh or load-more
 * state and switches the empty view to loading, empty, error or hidden, depending on whether the
 * adapter holds rows. offset and adapter are shared by these callbacks and by the paging listener.
 */
package com.global.live.ui.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.base.ext.glideLoad
import com.global.live.R
import com.global.live.api.family.FamilyApi
import com.global.live.app.databinding.ItemFamilyRoomBinding
import com.global.live.base.BaseFragment
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.base.refresh.OnBHRefreshListener
import com.global.live.json.family.FamilHomeItemJson
import com.global.live.ui.live.ext.mainThread
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.EmptyView

/**
 * Paged list of one family's rooms, filled from familyApi.homepage (kind 1) and reloaded on
 * pull-to-refresh or from the empty view's retry; a tap opens the room.
 */
class FamilyRoomFragment : BaseFragment() {
    /**
     * Null until onViewCreated, then 0 when no id was passed.
     */
    var family_id: Long? = null
    val familyApi = FamilyApi()
    /**
     * Cursor from the last page stored; a refresh ignores it and sends null.
     */
    var offset: Long? = null
    var adapter: FamilyRoomAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_family_medal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always stores a value, so 0 here means no id was given.
        family_id = arguments?.getLong("family_id", 0L) ?: 0L
        adapter = FamilyRoomAdapter()
        val refreshLayout = view.findViewById<BaseLoadLayout>(R.id.refreshLayout)
        refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        refreshLayout.setAdapter(adapter)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnBHRefreshListener(object : OnBHRefreshListener {
            override fun onRefresh() {
                getData(true)
            }

            override fun onLoadMore() {
                getData(false)
            }
        })
        // Retry from the empty view reloads from the first page, as a pull does.
        view.findViewById<EmptyView>(R.id.empty_view)?.setOnRefreshClick { getData(true) }
        getData(true)
    }

    fun getData(refresh: Boolean) {
        // The loading state appears only while no rows exist, so a refresh or load-more over a
        // filled list keeps its rows on screen.
        if (adapter?.data.isNullOrEmpty()) {
            view?.findViewById<EmptyView>(R.id.empty_view)?.showLoading()
        }
        // kind 1 for the rooms, as FamilyMedalFragment asks kind 2 for the medals: guessed from caller
        familyApi.homepage(family_id, if (refresh) null else offset, 1)
            .mainThread()
            .compose(bindUntilEvent())
            .subscribe({ json ->
                val refreshLayout = view?.findViewById<BaseLoadLayout>(R.id.refreshLayout) ?: return@subscribe
                // Updated on both refresh and load-more. When the view is already gone, the
                // callback has returned before this line and offset keeps its old value.
                offset = json?.offset
                if (refresh) {
                    refreshLayout.finishRefresh()
                    // A refresh replaces the rows, while load-more appends to them.
                    adapter?.setData(json?.list)
                } else {
                    adapter?.addData(json?.list)
                }
                // A more flag that is false or missing marks the list as having no more data.
                // Otherwise load-more stays available.
                if (json?.more == true) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
                // Checked after setData or addData. An empty first page shows the no-data state,
                // and any page that leaves rows hides the empty view.
                if (adapter?.data.isNullOrEmpty()) {
                    view?.findViewById<EmptyView>(R.id.empty_view)?.showEmpty(getString(R.string.No_more_data), R.drawable.ic_empty_no_data_notifications)
                } else {
                    view?.findViewById<EmptyView>(R.id.empty_view)?.hideEmpty()
                }
            }, { throwable ->
                ToastUtil.showLENGTH_SHORT(throwable)
                // Only a refresh has a refresh state to end. The load-more error state is set in
                // both cases.
                if (refresh) view?.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.finishRefresh()
                view?.findViewById<BaseLoadLayout>(R.id.refreshLayout)?.finishLoadmoreWithError()
                // When rows are already shown, a failure keeps them and only shows a toast.
                if (adapter?.data.isNullOrEmpty()) {
                    view?.findViewById<EmptyView>(R.id.empty_view)?.showError()
                }
            })
    }

    /** One row a room: its cover, title and member count. */
    inner class FamilyRoomAdapter : HeaderAdapter<FamilHomeItemJson>(requireContext()) {
        /**
         * Each holder keeps its own binding, so bind writes straight into that row's views.
         */
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FamilHomeItemJson> {
            val binding = ItemFamilyRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<FamilHomeItemJson>(binding.root) {
                override fun bind(item: FamilHomeItemJson?, position: Int) {
                    val room = item?.room_info
                    binding.wivCover.glideLoad(room?.cover)
                    binding.tvTitle.text = room?.title
                    // A missing member count shows as 0.
                    binding.tvCount.text = (room?.member_cnt ?: 0L).toString()
                    binding.root.setOnClickListener {
                        // A row without room info or room id opens room 0.
                        OpenRoomUtils.openRoom(it.context, room?.room_id ?: 0L, "family_room")
                    }
                }
            }
        }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<FamilHomeItemJson>, position: Int) {
            holder.bind(data[position], position)
        }
    }

    companion object {
        /**
         * A null id is stored as 0.
         */
        fun newInstance(family_id: Long?): FamilyRoomFragment {
            val fragment = FamilyRoomFragment()
            val bundle = Bundle()
            bundle.putLong("family_id", family_id ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }
}
